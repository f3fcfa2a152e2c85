package de.syvalio.data.postage.model

/**
 * A data class representing the information for a postage.
 *
 * @property id the unique identifier of the postage.
 * @property iconUrl the URL of the images that represents this postage.
 * @property localizedName the name of this postage, which is localized.
 * @property amount the amount of this postage in the default currency.
 * @property isInternational goes this postage outside the country?
 */
data class Postage(
    val id: Int,
    val iconUrl: String,
    val localizedName: String,
    val amount: Double,
    val isInternational: Boolean
) {
    /**
     * Gets the total amount of this postage.
     *
     * @param stampQuantity the quantity of stamps.
     * @param productQuantity the quantity of products.
     */
    fun getTotalValue(stampQuantity: Int, productQuantity: Int): Double {
        // Both quantities multiply the unit amount; for example, 1.5 × 2 stamps × 3 products gives
        // 9.0. Either quantity at zero gives 0.0.
        return amount * stampQuantity * productQuantity
    }
}
