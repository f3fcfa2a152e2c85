package de.landavik.app.features.order.summary.model

import de.landavik.app.arch.domain.product.model.ProductAddon

/** The addon as the summary screens show it; the price is the additional price as text ("2.99"). */
fun ProductAddon.toUi() = ProductAddonUi(
    localizedName = localizedName,
    localizedDescription = localizedDescription,
    localizedDescriptionTitle = "",
    price = additionalPrice.price.toPlainString(),
    info = compatibility?.localizedUserMessage.orEmpty(),
    media = media,
    foodInformation = foodInformation,
    optionCode = code,
)
