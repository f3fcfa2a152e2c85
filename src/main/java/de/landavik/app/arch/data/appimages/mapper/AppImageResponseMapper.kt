/*
 * Converts a parsed image-configuration response into the domain AppImages model, one field at a
 * time. The three plain url maps are reduced to key-to-url strings. The top slider list and the
 * small, medium and large homescreen maps go through a shared ImageDataUrlDomainMapper, so each
 * entry keeps its type and identifier data. Keys of the sized maps become HomeScreenImageType
 * values through a private string extension.
 */
package de.landavik.app.arch.data.appimages.mapper

import de.landavik.app.arch.data.appimages.network.AppImagesResponse
import de.landavik.app.arch.data.mapper.ObjectMapper
import de.landavik.app.arch.domain.appimages.model.AppImages

class AppImageResponseMapper : ObjectMapper<AppImagesResponse, AppImages> {

    /**
     * A single converter instance is reused for every slider item and every sized-homescreen
     * entry.
     */
    private val imageDataUrlMapper = ImageDataUrlDomainMapper()

    /**
     * Matching is exact and case-sensitive, so a key such as "Poster" or "calendarA5" falls to
     * Unknown; several keys differ from their type names, for example "foldingcard" gives
     * GreetingCard and "store" gives Designs.
     */
    private fun String.toHomeScreenImageType(): AppImages.HomeScreenImageType {
        return when (this) {
            "customTile" -> AppImages.HomeScreenImageType.CustomTile
            "photobox" -> AppImages.HomeScreenImageType.PhotoBox
            "buyCredit" -> AppImages.HomeScreenImageType.BuyCredit
            "poster" -> AppImages.HomeScreenImageType.Poster
            "photobook" -> AppImages.HomeScreenImageType.PhotoBook
            "foldingcard" -> AppImages.HomeScreenImageType.GreetingCard
            "supersize" -> AppImages.HomeScreenImageType.SuperSize
            "inviteFriend" -> AppImages.HomeScreenImageType.Referral
            "set" -> AppImages.HomeScreenImageType.Set
            "xxl" -> AppImages.HomeScreenImageType.XXL
            "stamp" -> AppImages.HomeScreenImageType.Stamp
            "store" -> AppImages.HomeScreenImageType.Designs
            "umbra" -> AppImages.HomeScreenImageType.Umbra
            "audiocard" -> AppImages.HomeScreenImageType.AudioCard
            "calendarA4" -> AppImages.HomeScreenImageType.Calendar
            "postcard" -> AppImages.HomeScreenImageType.Postcard
            "framedPrints" -> AppImages.HomeScreenImageType.FramedPrints
            "videocard" -> AppImages.HomeScreenImageType.VideoCard
            else -> AppImages.HomeScreenImageType.Unknown
        }
    }

    /**
     * Empty lists and maps in the response produce empty collections here, so no null handling is
     * needed.
     */
    override fun mapFrom(from: AppImagesResponse): AppImages =
        AppImages(
            topSlider = from.topSliderItems.map {
                imageDataUrlMapper.mapFrom(it)
            },
            homeScreen = from.homescreenImages.entries.associate { it.key to it.value.url },
            homeScreenAb = from.homescreenAbImages.entries.associate { it.key to it.value.url },
            productInfo = from.productInfoImages.entries.associate { it.key to it.value.url },
            homeScreenSmall = from.smallHomescreenImages.entries.associate {
                it.key.toHomeScreenImageType() to imageDataUrlMapper.mapFrom(it.value)
            },
            homeScreenMedium = from.mediumHomescreenImages.entries.associate {
                it.key.toHomeScreenImageType() to imageDataUrlMapper.mapFrom(it.value)
            },
            homeScreenLarge = from.largeHomescreenImages.entries.associate {
                it.key.toHomeScreenImageType() to imageDataUrlMapper.mapFrom(it.value)
            },
        )

    override fun mapTo(to: AppImages): AppImagesResponse {
        TODO("Not yet implemented")
    }
}
