/*
 * Holds the image data for the app's screens: a top-slider list, three string-keyed maps, and
 * three size-specific maps keyed by HomeScreenImageType. Every field defaults to empty, so a
 * default instance carries no images.
 */
package de.landavik.app.arch.domain.appimages.model

data class AppImages(
    val topSlider: List<ImageDataUrl> = emptyList(),
    val homeScreen: Map<String, String?> = emptyMap(),
    val homeScreenAb: Map<String, String?> = emptyMap(),
    val productInfo: Map<String, String?> = emptyMap(),
    val homeScreenSmall: Map<HomeScreenImageType, ImageDataUrl> = emptyMap(),
    val homeScreenMedium: Map<HomeScreenImageType, ImageDataUrl> = emptyMap(),
    val homeScreenLarge: Map<HomeScreenImageType, ImageDataUrl> = emptyMap()
) {
    /**
     * Keys of the three sized home-screen maps, so each size holds at most one ImageDataUrl per
     * type.
     */
    enum class HomeScreenImageType {
        Referral,
        Stamp,
        Postcard,
        GreetingCard,
        Designs,
        PhotoBox,
        Umbra,
        XXL,
        Set,
        FramedPrints,
        AudioCard,
        VideoCard,
        PhotoBook,
        WallDecor,
        Poster,
        SuperSize,
        BuyCredit,
        Calendar,
        CustomTile,
        Unknown
    }
}
