/*
 * Checks that PosterFrameViewModel prices the frame upsell as the framed size's price less the
 * unframed one. A stub repository fails every call except getProductPrices, which returns one
 * poster row with A3, framed A3, A2 and framed A2 options. The test sets the shared card model's
 * option and calls refresh, and an observer keeps the last LiveData value for the assertion.
 */
package de.landavik.app.otherproducts

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductOption
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.model.PostCardFactory
import de.landavik.app.viewmodels.PosterFrameViewModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Poster frame: the frame's extra price is the framed size's price less the poster's. */
@RunWith(RobolectricTestRunner::class)
class PosterFrameTest {

    /**
     * Builds an option with only its type and price set and the other amounts zero.
     */
    private fun option(type: ProductOptionType, price: String) =
        LegacyProductOption(type, "", "", "", BigDecimal(price), BigDecimal.ZERO, BigDecimal.ZERO, false)

    private val prices = object : PriceRepository {
        override suspend fun getPostcardProductPrices(credentials: Map<String, String>?, abTestVariable: String?, typeIdent: String?, storeId: String?) =
            Either.Left(Failure.Network)
        override suspend fun getPostcardProducts(isLoggedIn: Boolean, banderoleVersion: String?, source: String?, couponCode: String?) =
            Either.Left(Failure.Network)
        override suspend fun getStartingPrices() = Either.Left(Failure.Network)
        override suspend fun getProductPrices(userLoggedIn: Boolean, version: String?, productType: ProductType?, folder: String?, productOptionType: String?) =
            Either.Right(listOf(LegacyProductPrice(
                ProductType.Poster, "F92kP", BigDecimal("19.90"), BigDecimal("3.90"), BigDecimal("6.90"),
                listOf(option(ProductOptionType.A3(), "19.90"), option(ProductOptionType.FramedA3(), "34.90"),
                    option(ProductOptionType.A2(), "29.90"), option(ProductOptionType.FramedA2(), "49.90")),
                emptyList(),
            )))
    }

    @Test
    fun theUpsellFollowsThePosterSizeFramedOrNot() {
        // The view model reads the option from this shared model at refresh, so changing it later
        // changes the result.
        PostCardFactory.getCardModel().apply { type = ProductType.Poster; option = ProductOptionType.FramedA2() }
        val viewModel = PosterFrameViewModel(prices)
        var upsell: BigDecimal? = null
        // observeForever needs no lifecycle owner. The lambda keeps each value emitted.
        viewModel.frameUpsellPrice.observeForever { upsell = it }

        viewModel.refresh()
        // Framed A2 at 49.90 less A2 at 29.90 gives 20.00, and BigDecimal equality also compares
        // the scale.
        assertEquals(BigDecimal("20.00"), upsell)

        // Standard is neither A2 nor framed A2, so the expected 15.00 is framed A3 at 34.90 less
        // A3 at 19.90.
        PostCardFactory.getCardModel().option = ProductOptionType.Standard()
        viewModel.refresh()
        assertEquals(BigDecimal("15.00"), upsell) // any other option counts as A3
    }
}
