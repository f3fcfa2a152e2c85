package de.landavik.app.features.order.summary.model

import de.landavik.app.arch.domain.product.model.ProductAddonFoodInformation
import de.landavik.app.arch.domain.product.model.ProductMedia

/**
 * An add-on as the summary and home screens show it: texts and an already formatted price.
 */
data class ProductAddonUi(
    val localizedName: String,
    val localizedDescription: String,
    val localizedDescriptionTitle: String,
    val price: String,
    val info: String,
    val media: List<ProductMedia>,
    val foodInformation: ProductAddonFoodInformation,
    /** The addon's code, as selected and uploaded; "" where no selection is made (home tiles). */
    val optionCode: String = "",
) {
    /** The first image of the add-on's media; empty when it has none. */
    val imageUrl: String
        get() = media.firstOrNull { it.type == ProductMedia.Type.IMAGE }?.url ?: ""
}
