/*
 * Drives UploadViewModel against an in-memory price repository. The envelope option and the magnet
 * addon are added into the final price and written onto the shared card model, and their codes are
 * expected to reach the upload. Choosing the magnet without the envelope raises a compatibility
 * mismatch, which resolving fixes by selecting the envelope. setUp installs a fresh card model in
 * the PostCardFactory singleton, builds the view model, observes its LiveData so the prices load,
 * and idles the looper; each test relies on that having happened first.
 */
package de.landavik.app.summary

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.arch.data.mapper.ProductPriceMapperImpl
import de.landavik.app.arch.data.network.dto.NetworkProductOption
import de.landavik.app.arch.data.network.dto.NetworkProductPrice
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.arch.domain.usecase.SaveOrderUseCase
import de.landavik.app.features.order.summary.viewmodel.UploadViewModel
import de.landavik.app.model.CardModel
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import de.landavik.app.payment.CheckoutBuilder
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The upsell screen's options and the addon sheet price the card, clash-check the pair and upload it with both codes. */
@RunWith(RobolectricTestRunner::class)
class UpsellAddonTest {

    /** A postcard at 1.99 with an envelope option (0.70) and a magnet addon (2.00), as product_prices.php sends them. */
    private class Prices : PriceRepository {
        /**
         * The fixture is built with the real mapper, so the view model sees the same domain price
         * that the mapping produces.
         */
        val price = ProductPriceMapperImpl(ApplicationProvider.getApplicationContext()).mapFrom(
            NetworkProductPrice(
                typeIdentifier = "Postcard", code = "J9GCU", price = "1.99", postage = "0.00",
                options = linkedMapOf("Envelope" to NetworkProductOption("Envelope", "Postcard_Envelope", "ENV01", "0.70")),
                addons = mapOf("Magnet" to NetworkProductOption("Magnet", "Postcard_Magnet", "MAG01", "2.00")),
            )
        )
        /**
         * Only this call succeeds, and it ignores its arguments; the other three answer
         * Failure.Unknown, so the tests rely on the view model pricing from this list alone.
         */
        override suspend fun getProductPrices(userLoggedIn: Boolean, version: String?, productType: ProductType?, folder: String?, productOptionType: String?) =
            Either.Right(listOf(price))
        override suspend fun getPostcardProductPrices(credentials: Map<String, String>?, abTestVariable: String?, typeIdent: String?, storeId: String?): Either<Failure, LegacyProductPrice?> = Either.Left(Failure.Unknown)
        override suspend fun getPostcardProducts(isLoggedIn: Boolean, banderoleVersion: String?, source: String?, couponCode: String?): Either<Failure, List<LegacyProductPrice>> = Either.Left(Failure.Unknown)
        override suspend fun getStartingPrices(): Either<Failure, Map<String, BigDecimal>> = Either.Left(Failure.Unknown)
    }

    /**
     * Given the job ID 4712, which the checkout must carry after the upload; the first test reads
     * back its productCodes.
     */
    private val upload = RecordingUpload("4712")
    private lateinit var viewModel: UploadViewModel

    /**
     * Fifty idle rounds with 10 ms sleeps give background coroutines about half a second to post
     * their results to the main looper; a single idle() could run before they have finished.
     */
    private fun idle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Before
    fun setUp() {
        // The card model is global in PostCardFactory, so each test replaces it with a postcard
        // that has one recipient.
        PostCardFactory.setCardModel(CardModel().apply {
            type = ProductType.Postcard
            recipientList = arrayListOf(RecipientData().apply { recipientName = "Ann" })
        })
        viewModel = UploadViewModel(
            priceRepository = Prices(),
            uploadCard = upload,
            saveOrder = object : SaveOrderUseCase {
                // Saving succeeds by echoing the order's local ID, with nothing stored.
                override suspend fun invoke(order: Order) = Either.Right(order.localId)
            },
            contactRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContactRepository::class.java)) { _, _, _ ->
                error("not used")
            } as ContactRepository,
            context = ApplicationProvider.getApplicationContext(),
        )
        // The screen observes these; the prices and the option list only load while observed.
        viewModel.finalPrice.observeForever { }
        viewModel.availableProductOptions.observeForever { }
        viewModel.magnetAddon.observeForever { }
        idle()
    }

    @Test
    fun optionAndAddonArePricedAndUploaded() {
        var checkout: CheckoutBuilder? = null
        viewModel.paymentModel.observeForever { checkout = it }

        // single() also asserts that exactly one option, the envelope, is offered; it throws if
        // the list is empty or holds more than one.
        viewModel.setSelectedProductOption(viewModel.availableProductOptions.value!!.single())
        // The test activates the magnet and then applies it in a second call, as the addon sheet
        // would.
        viewModel.setActivatedAddon(ProductOptionType.Magnet::class)
        viewModel.applyActivatedAddon()

        // Expected 4.69 = 1.99 postcard + 0.70 envelope + 2.00 magnet, with postage 0.00; the
        // comparison is by value, so the scale does not matter.
        assertEquals(0, BigDecimal("4.69").compareTo(BigDecimal(viewModel.finalPrice.value)))
        assertEquals("MAG01", PostCardFactory.getCardModel().addon)
        assertTrue(PostCardFactory.getCardModel().hasEnvelope())

        viewModel.uploadProduct()
        idle()
        // The option's code must come before the addon's in the upload.
        assertEquals(listOf("ENV01", "MAG01"), upload.productCodes)
        // The checkout built for payment must carry the job ID that the upload returned.
        assertEquals("4712", checkout!!.jobID)
    }

    @Test
    fun magnetWithoutOptionIsResolvedWithTheEnvelope() {
        var mismatch: UploadViewModel.ProductCompatibilityMismatch? = null
        viewModel.compatibilityError.observeForever { mismatch = it }

        // No option is selected first here, so the magnet alone clashes with the card.
        viewModel.setActivatedAddon(ProductOptionType.Magnet::class)
        viewModel.applyActivatedAddon()
        assertEquals(UploadViewModel.ProductCompatibilityMismatch.Magnet, mismatch)

        // Resolving must select the envelope option and keep the magnet as the selected addon.
        viewModel.resolveCompatibilityConflict()
        assertTrue(viewModel.selectedProductOption.value?.type is ProductOptionType.Envelope)
        assertEquals("MAG01", viewModel.selectedProductAddon.value?.optionCode)
    }
}
