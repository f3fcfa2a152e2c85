/*
 * Builds ProductInfoViewModel from three parts: a saved-state handle carrying a postcard
 * ProductInfoKey, a price repository whose only meaningful answer is getStartingPrices, and an
 * image repository with one productInfo entry. Neither test calls a load method; each idles the
 * main looper after construction and then reads uiState. The first test expects the postcard's
 * price to be picked from a map of several prices, along with the postcard image and a next target
 * built from SelectStyleKey. The second expects a failed price query to leave the price at zero
 * and keep the failure in exception.
 */
package de.landavik.app.b

import androidx.lifecycle.SavedStateHandle
import de.landavik.app.arch.domain.appimages.AppImagesRepository
import de.landavik.app.arch.domain.appimages.model.AppImages
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.features.productinfo.ProductInfoViewModel
import de.landavik.app.features.productinfo.navigation.ProductInfoKey
import de.landavik.app.fragments.keys.extension.SelectStyleKey
import de.landavik.app.navigation.FragmentKeyNavigationTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/** A product's info page shows its starting price and image and continues into its flow. */
@RunWith(RobolectricTestRunner::class)
class ProductInfoTest {

    /**
     * Returns the injected Either from getStartingPrices, while the legacy price queries answer
     * with null or empty lists.
     */
    private class Prices(val result: Either<Failure, Map<String, BigDecimal>>) : PriceRepository {
        override suspend fun getPostcardProductPrices(credentials: Map<String, String>?, abTestVariable: String?, typeIdent: String?, storeId: String?): Either<Failure, LegacyProductPrice?> = Either.Right(null)
        override suspend fun getPostcardProducts(isLoggedIn: Boolean, banderoleVersion: String?, source: String?, couponCode: String?): Either<Failure, List<LegacyProductPrice>> = Either.Right(emptyList())
        override suspend fun getProductPrices(userLoggedIn: Boolean, version: String?, productType: ProductType?, folder: String?, productOptionType: String?): Either<Failure, List<LegacyProductPrice>> = Either.Right(emptyList())
        override suspend fun getStartingPrices() = result
    }

    /**
     * getProductFragmentImages reuses getAppImages, so both paths give the same productInfo map
     * with its single postcard entry.
     */
    private object Images : AppImagesRepository {
        override suspend fun getAppImages(leanplumParam: String, refresh: Boolean) =
            AppImages(productInfo = mapOf("postcard" to "http://127.0.0.1/img/info_postcard.png"))
        override suspend fun getProductFragmentImages(leanplumParam: String): Either<Failure, AppImages> = Either.Right(getAppImages(leanplumParam))
    }

    private fun model(prices: Either<Failure, Map<String, BigDecimal>>): ProductInfoViewModel {
        // The destination and the next navigation target reach the view model only through the
        // fragmentKey entry of the saved state.
        val key = ProductInfoKey.create(ProductInfoKey.Destination.Postcard, FragmentKeyNavigationTarget(SelectStyleKey.create()))
        return ProductInfoViewModel(Prices(prices), Images, SavedStateHandle(mapOf("fragmentKey" to key)))
    }

    @Test
    fun postcardInfoShowsItsPriceAndImageAndContinuesToTheStyles() {
        // Two prices are offered and only the price_postcard one is expected in the state, so the
        // lookup must follow the Postcard destination.
        val model = model(Either.Right(mapOf("price_postcard" to BigDecimal("1.99"), "price_poster" to BigDecimal("9.99"))))
        ShadowLooper.idleMainLooper()

        val state = model.uiState.value
        assertFalse(state.isLoading)
        assertEquals(BigDecimal("1.99"), state.startingPrice)
        assertEquals("http://127.0.0.1/img/info_postcard.png", state.imageUrl)
        assertEquals(ProductInfoKey.Destination.Postcard, state.destinationKey)
        val next = state.nextNavigationTarget as FragmentKeyNavigationTarget
        // A fresh key from keyFactory is compared with a new SelectStyleKey.create(), so the check
        // relies on keys comparing by value.
        assertEquals(SelectStyleKey.create(), next.keyFactory())
    }

    @Test
    fun aFailedPriceQueryShowsNoPriceAndKeepsTheFailure() {
        val model = model(Either.Left(Failure.Network))
        ShadowLooper.idleMainLooper()

        // On a Left result the starting price is expected to be BigDecimal.ZERO rather than null,
        // and the failure is expected to be kept in exception.
        assertEquals(BigDecimal.ZERO, model.uiState.value.startingPrice)
        assertTrue(model.uiState.value.exception != null)
    }
}
