package de.landavik.app.features.order.summary.model

import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductAddonFoodInformation
import de.landavik.app.arch.domain.product.model.ProductMedia

/**
 * An addon as the summary screens show it; [price] is the additional price as text ("2.99"),
 * [imageUrl] the first image of its media unless given.
 */
data class ProductAddonUi(
    val localizedName: String,
    val localizedDescription: String,
    val localizedDescriptionTitle: String,
    val price: String,
    val info: String,
    val media: List<ProductMedia>,
    val foodInformation: ProductAddonFoodInformation,
    val optionCode: String = "",
    val imageUrl: String = media.firstOrNull { it.type == ProductMedia.Type.IMAGE }?.url ?: "",
)

fun ProductAddon.toUi() = ProductAddonUi(
    localizedName = localizedName,
    localizedDescription = localizedDescription,
    localizedDescriptionTitle = "",
    price = additionalPrice.price.toPlainString(),
    info = compatibility?.localizedUserMessage.orEmpty(),
    media = media,
    foodInformation = foodInformation,
    optionCode = code,
    imageUrl = imageUrl.ifEmpty { media.firstOrNull { it.type == ProductMedia.Type.IMAGE }?.url.orEmpty() },
)
