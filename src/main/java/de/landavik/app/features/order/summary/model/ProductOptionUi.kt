package de.landavik.app.features.order.summary.model

import de.landavik.app.arch.domain.product.model.ProductMedia
import de.landavik.app.arch.domain.product.model.ProductOption
import de.landavik.app.arch.domain.product.model.ProductOptionType

/** A product option as the summary screens show it; [price] is the additional price as text. */
data class ProductOptionUi(
    val optionCode: String,
    val localizedName: String,
    val localizedDescription: String,
    val price: String,
    val media: List<ProductMedia>,
    val imageUrl: String,
    val type: ProductOptionType,
) {
    /** An Umbra frame needs a frame colour chosen with it. */
    val isUmbraFrame: Boolean get() = type is ProductOptionType.UmbraFrame
}

fun ProductOption.toUi() = ProductOptionUi(
    optionCode = code,
    localizedName = localizedName,
    localizedDescription = localizedDescription,
    price = additionalPrice.price.toPlainString(),
    media = media,
    imageUrl = imageUrl.ifEmpty { media.firstOrNull { it.type == ProductMedia.Type.IMAGE }?.url.orEmpty() },
    type = type,
)
