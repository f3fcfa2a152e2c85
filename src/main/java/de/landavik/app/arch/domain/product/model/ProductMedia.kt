/*
 * Pairs a media URL with a type saying whether it is an image or a video.
 */
package de.landavik.app.arch.domain.product.model

data class ProductMedia(
    val type: Type,
    val url: String,
) {
    enum class Type { IMAGE, VIDEO }
}
