@file:JvmName("WriteSideFeatures")

package de.landavik.app.features.shared.ext

import de.landavik.app.arch.domain.product.model.ProductType

/** Only audio cards carry a recorded voice message or music. */
fun audioRecordingAllowed(productType: ProductType?): Boolean = productType == ProductType.AudioCard

@JvmName("audioRecordingAllowedExt")
fun ProductType?.audioRecordingAllowed(): Boolean = audioRecordingAllowed(this)

/**
 * Single cards are addressed on their write side; sets get their addresses after the preview, and
 * wall products are not sent by post card.
 */
fun addressSupported(productType: ProductType?): Boolean = when (productType) {
    ProductType.Postcard, ProductType.GreetingCard, ProductType.AudioCard, ProductType.VideoCard, ProductType.SuperSize -> true
    else -> false
}

@JvmName("addressSupportedExt")
fun ProductType?.addressSupported(): Boolean = addressSupported(this)

/** The printed backside backgrounds exist for the postcard formats only. */
fun ProductType?.backgroundSelectionAllowed(): Boolean = when (this) {
    ProductType.Postcard, ProductType.PostcardSet, ProductType.AudioCard, ProductType.VideoCard, ProductType.SuperSize -> true
    else -> false
}
