/*
 * Checks the home catalogue's tile list. ProductFragmentViewModel is built over a fixed image
 * repository and a product repository that never yields a product. Its tiles are compared with the
 * enabled entries of VariableManager.product_cta_order, sorted by their position. A backend tile
 * image is expected to replace the configured one. A second test turns one config entry off and
 * restores it in a finally block, because product_cta_order is shared global state that later
 * tests read. A third test checks how HomeFragment.dealTileOf maps codes and type paths to tile
 * types, with null for an unknown value.
 */
package de.landavik.app.b

import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.appimages.AppImagesRepository
import de.landavik.app.arch.domain.appimages.model.AppImages
import de.landavik.app.arch.domain.appimages.model.ImageDataUrl
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.Product
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.repository.ProductRepository
import de.landavik.app.features.home.HomeFragment
import de.landavik.app.features.home.ProductFragmentViewModel
import de.landavik.app.features.home.model.ProductTileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The home catalogue's tiles follow product_cta_order and use the backend's tile images. */
@RunWith(RobolectricTestRunner::class)
class HomeCatalogueTest {

    /**
     * Returns the same AppImages from both calls and ignores the parameter and the refresh flag,
     * so the view model sees identical images whichever path it loads through.
     */
    private class Images(val images: AppImages) : AppImagesRepository {
        override suspend fun getAppImages(leanplumParam: String, refresh: Boolean) = images
        override suspend fun getProductFragmentImages(leanplumParam: String): Either<Failure, AppImages> = Either.Right(images)
    }

    /**
     * Product repository that never produces a product: the V2 lookup throws, the plain lookup
     * returns a failure and the add-on lookups return empty lists, so every tile here must come
     * from images and configuration alone.
     */
    private object NoProducts : ProductRepository {
        override suspend fun getProductByTypeV2(productType: ProductType, selectedCodes: List<String>, loggedIn: Boolean, storeId: String?, abReqParam: String?): Product = throw UnsupportedOperationException()
        override suspend fun getProductByType(productType: ProductType, loggedIn: Boolean, twoSteps: Boolean, storeId: String?, abReqParam: String?): Either<Failure, Product> = Either.Left(Failure.Unknown)
        override suspend fun getProductAddonsByCode(codes: List<String>): Either<Failure, List<ProductAddon>> = Either.Right(emptyList())
        override suspend fun getProductAddonsByType(productType: ProductType, optionCode: String?, loggedIn: Boolean, twoSteps: Boolean, storeId: String?, abReqParam: String?): Either<Failure, List<ProductAddon>> = Either.Right(emptyList())
    }

    @Test
    fun tilesFollowTheConfiguredOrderWithBackendImages() {
        // The configuration is read live, so the expected order follows whatever product_cta_order
        // holds rather than a hard-coded list.
        val config = VariableManager.product_cta_order
        val postcardImage = ImageDataUrl(url = "http://127.0.0.1/img/postcard_large.png")
        // Only the Postcard tile gets a backend image, in homeScreenLarge, and the top slider gets
        // one slide, which the last assertion counts.
        val viewModel = ProductFragmentViewModel(
            Images(AppImages(
                topSlider = listOf(ImageDataUrl(url = "http://127.0.0.1/img/slide.png", type = "store")),
                homeScreenLarge = mapOf(AppImages.HomeScreenImageType.Postcard to postcardImage),
            )),
            NoProducts,
        )
        // loadImages works asynchronously; idling the main looper runs the queued work so that
        // tiles and topSlider hold their results before they are read.
        viewModel.loadImages()
        ShadowLooper.idleMainLooper()

        val tiles = viewModel.tiles.value
        // The expected order keeps the TILE_KEYS entries whose config has enabled == true, sorts
        // them by the config's Int position and takes the tile type from the first half of each
        // value's pair. For example, enabled keys with positions 3, 1 and 2 come out in the order
        // 1, 2, 3.
        val expected = ProductFragmentViewModel.TILE_KEYS
            .filter { (key, _) -> config[key]?.get("enabled") == true }
            .toList().sortedBy { (key, _) -> config[key]!!["position"] as Int }
            .map { it.second.first }
        assertEquals(expected, tiles.map { it.type })
        // Tile positions must already be ascending in list order, so the list order and each
        // tile's position field agree.
        assertEquals(tiles.map { it.position }.sorted(), tiles.map { it.position })
        val postcard = tiles.first { it.type == ProductTileData.Type.Postcard }
        // The backend image replaces the configured one, and an entry in homeScreenLarge is
        // expected to give the Large style.
        assertEquals(postcardImage, postcard.imageDataUrl)
        assertEquals(ProductTileData.Style.Large, postcard.style)
        // a tile without a backend image keeps the configured one
        val superSize = tiles.first { it.type == ProductTileData.Type.SuperSize }
        // Compared with the raw imageURL of the SuperSize config entry, so the test fails if that
        // entry or key is absent.
        assertEquals(config["SuperSize"]!!["imageURL"], superSize.imageDataUrl.url)
        assertEquals(1, viewModel.topSlider.value.size)
    }

    @Test
    fun disabledTilesAreLeftOut() {
        // Changes the shared config map in place; the finally block puts the old value back so
        // that other tests in the same process see the original order.
        val entry = VariableManager.product_cta_order["Calendar"]!!
        val before = entry["enabled"]
        entry["enabled"] = false
        try {
            // buildTiles is called directly with empty AppImages, so no repository and no looper
            // idling are needed.
            val tiles = ProductFragmentViewModel.buildTiles(AppImages())
            assertFalse(tiles.any { it.type == ProductTileData.Type.Calendar })
        } finally {
            // The !! makes the test fail here if the Calendar entry had no enabled value to
            // restore.
            entry["enabled"] = before!!
        }
    }

    @Test
    fun weeklyDealProductsStartTheirTile() {
        // dealTileOf accepts both plain codes and type paths, as the cases below show; a value it
        // does not know gives null.
        assertEquals(ProductTileData.Type.Postcard, HomeFragment.dealTileOf("J9GCU"))
        assertEquals(ProductTileData.Type.GreetingCard, HomeFragment.dealTileOf("postcard/folding"))
        assertEquals(ProductTileData.Type.XXL, HomeFragment.dealTileOf("postcard/xxl"))
        assertEquals(ProductTileData.Type.Set, HomeFragment.dealTileOf("set/folding"))
        assertEquals(ProductTileData.Type.DesignStore, HomeFragment.dealTileOf("eZ7yL"))
        assertEquals(null, HomeFragment.dealTileOf("nothing"))
    }
}
