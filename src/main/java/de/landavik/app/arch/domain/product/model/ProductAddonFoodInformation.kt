/*
 * Holds an addon's food text, an information image URL and its name/value nutrition entries.
 */
package de.landavik.app.arch.domain.product.model

data class ProductAddonFoodInformation(
    val foodInformation: String,
    val informationImageUrl: String,
    val nutritionList: List<Nutrition>
) {

    data class Nutrition(
        val name: String,
        val value: String
    )

}
