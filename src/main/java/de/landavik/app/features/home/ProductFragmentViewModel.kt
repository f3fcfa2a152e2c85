/*
 * Builds the home screen's product tile list and its top slider from the config map in
 * VariableManager.product_cta_order and the images fetched through AppImagesRepository. The first
 * tile list is built at construction from a default AppImages, before any request. loadImages then
 * rebuilds the tiles with the fetched images and sets the slider, with the loading flag around the
 * request. A failed request leaves tiles and slider as they were. Tiles and the slider switch read
 * the config at call time, so a config change shows only after the next build.
 */
package de.landavik.app.features.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.appimages.AppImagesRepository
import de.landavik.app.arch.domain.appimages.model.AppImages
import de.landavik.app.arch.domain.appimages.model.AppImages.HomeScreenImageType
import de.landavik.app.arch.domain.appimages.model.ImageDataUrl
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.repository.ProductRepository
import de.landavik.app.features.home.model.ProductTileData
import de.landavik.app.features.home.model.ProductTileData.Type
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The home screen's catalogue: the tiles of VariableManager.product_cta_order in their position
 * order, with the images of `app_images.php` (falling back to the tile's own imageURL), and the
 * top slider.
 */
class ProductFragmentViewModel(
    private val appImagesRepository: AppImagesRepository,
    private val productRepository: ProductRepository,
) : ViewModel() {

    /**
     * Built while the ViewModel is constructed, so observers get a list even before loadImages
     * runs; it holds whatever product_cta_order contains at that moment.
     */
    private val _tiles = MutableStateFlow(buildTiles(AppImages()))
    val tiles: StateFlow<List<ProductTileData>> = _tiles.asStateFlow()

    private val _topSlider = MutableStateFlow<List<ImageDataUrl>>(emptyList())
    val topSlider: StateFlow<List<ImageDataUrl>> = _topSlider.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Runs in viewModelScope, so the request is cancelled with the ViewModel; on Left only the
     * loading flag changes.
     */
    fun loadImages() {
        viewModelScope.launch {
            _loading.value = true
            when (val result = appImagesRepository.getProductFragmentImages(VariableManager.appImagesRequestParam)) {
                is Either.Right -> {
                    _tiles.value = buildTiles(result.b)
                    // The slider shows only when the "Top Slider" config entry has enabled set to
                    // the Boolean true; a missing entry or missing config gives an empty slider.
                    _topSlider.value = if (isEnabled(TOP_SLIDER)) result.b.topSlider else emptyList()
                }
                is Either.Left -> Unit
            }
            _loading.value = false
        }
    }

    companion object {
        const val TOP_SLIDER = "Top Slider"

        /** product_cta_order key → tile type and app image type. */
        val TILE_KEYS: Map<String, Pair<Type, HomeScreenImageType>> = linkedMapOf(
            "Postcard" to (Type.Postcard to HomeScreenImageType.Postcard),
            "Greetcard" to (Type.GreetingCard to HomeScreenImageType.GreetingCard),
            "Set" to (Type.Set to HomeScreenImageType.Set),
            "XXL" to (Type.XXL to HomeScreenImageType.XXL),
            "SuperSize" to (Type.SuperSize to HomeScreenImageType.SuperSize),
            "Walldecor" to (Type.WallDecor to HomeScreenImageType.WallDecor),
            "Poster" to (Type.Poster to HomeScreenImageType.Poster),
            "Frame" to (Type.FramedPrints to HomeScreenImageType.FramedPrints),
            "UmbraA6" to (Type.Umbra to HomeScreenImageType.Umbra),
            "Audiocard" to (Type.AudioCard to HomeScreenImageType.AudioCard),
            "Photobox" to (Type.PhotoBox to HomeScreenImageType.PhotoBox),
            "Calendar" to (Type.Calendar to HomeScreenImageType.Calendar),
            "Stamp" to (Type.Stamp to HomeScreenImageType.Stamp),
            "StoreTile" to (Type.DesignStore to HomeScreenImageType.Designs),
            "Credit" to (Type.Credit to HomeScreenImageType.BuyCredit),
            "Referral" to (Type.Referral to HomeScreenImageType.Referral),
            "Photobook" to (Type.PhotoBook to HomeScreenImageType.PhotoBook),
            "CustomTile" to (Type.CustomTile to HomeScreenImageType.CustomTile),
        )

        /**
         * Compares an Any? with true, so only a Boolean true counts; a string "true" or the number
         * 1 means disabled.
         */
        private fun isEnabled(key: String) = VariableManager.product_cta_order?.get(key)?.get("enabled") == true

        /**
         * The enabled tiles in position order. Entries missing from the config are left out.
         */
        fun buildTiles(images: AppImages): List<ProductTileData> {
            // Without a config there are no tiles at all, not a default set.
            val config = VariableManager.product_cta_order ?: return emptyList()
            return TILE_KEYS.mapNotNull { (key, types) ->
                val entry = config[key] ?: return@mapNotNull null
                // Same strict check as isEnabled: the entry must hold the Boolean true.
                if (entry["enabled"] != true) return@mapNotNull null
                // Case-insensitive, with Large as the default: "MEDIUM" gives Medium, while
                // "tiny", a number or a missing style gives Large.
                val style = when ((entry["style"] as? String)?.lowercase()) {
                    "small" -> ProductTileData.Style.Small
                    "medium" -> ProductTileData.Style.Medium
                    else -> ProductTileData.Style.Large
                }
                // Looks the tile's image type up in the image map that matches its style; when
                // there is no image for that type, the entry's imageURL is used, or an
                // ImageDataUrl with an empty url when that is missing too.
                val image = when (style) {
                    ProductTileData.Style.Small -> images.homeScreenSmall
                    ProductTileData.Style.Medium -> images.homeScreenMedium
                    ProductTileData.Style.Large -> images.homeScreenLarge
                }[types.second] ?: ImageDataUrl(url = entry["imageURL"] as? String ?: "")
                // A numeric position is truncated by toInt (2.7 becomes 2); a missing or
                // non-numeric one becomes Int.MAX_VALUE, which sorts the tile last.
                ProductTileData(
                    type = types.first,
                    title = entry["title"] as? String ?: "",
                    position = (entry["position"] as? Number)?.toInt() ?: Int.MAX_VALUE,
                    style = style,
                    enabled = true,
                    imageDataUrl = image,
                    showProductInfo = entry["showProductInfo"] == true,
                )
            }.sortedBy { it.position }
        }
    }
}
