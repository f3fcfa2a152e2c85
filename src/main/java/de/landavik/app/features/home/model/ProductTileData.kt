package de.landavik.app.features.home.model

import de.landavik.app.arch.domain.appimages.model.ImageDataUrl

/**
 * One product tile of the home screen, built from its entry in VariableManager.product_cta_order.
 */
data class ProductTileData(
    val type: Type,
    val title: String,
    val position: Int,
    val style: Style,
    val enabled: Boolean,
    val imageDataUrl: ImageDataUrl,
    val showProductInfo: Boolean = false,
) {
    enum class Type {
        Postcard, GreetingCard, Set, XXL, SuperSize, WallDecor, Poster, FramedPrints, AudioCard, PhotoBox,
        Calendar, Stamp, DesignStore, Credit, Referral, PhotoBook, CustomTile, Umbra
    }

    enum class Style { Small, Medium, Large }
}
