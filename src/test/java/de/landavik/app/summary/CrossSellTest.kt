/*
 * Runs CrossSellViewModel with a real ProductRepositoryImpl on the CheckoutBackend API, a
 * recording upload use case, a save use case that echoes the order's local id, and a contact
 * repository that is never touched. The test sets a postcard with one recipient as the current
 * card, loads product data, picks the first option with a positive price, and checks that the
 * total rises by exactly that price. It then checks that the upload gets that option code and that
 * the resulting CheckoutBuilder carries the job id the upload returned.
 */
package de.landavik.app.summary

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.arch.data.product.ProductRepositoryImpl
import de.landavik.app.arch.data.network.product.api.ProductApi
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.orders.CalendarOrder
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderFile
import de.landavik.app.arch.domain.model.orders.StampOrder
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.arch.domain.usecase.SaveOrderUseCase
import de.landavik.app.arch.domain.usecase.UploadOrderUseCase
import de.landavik.app.checkout.CheckoutBackend
import de.landavik.app.features.order.summary.viewmodel.CrossSellViewModel
import de.landavik.app.model.CardModel
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import de.landavik.app.payment.CheckoutBuilder
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Answers [jobId] for the card upload and keeps the option/addon codes it was given (the upselling tests use it too). */
internal class RecordingUpload(private val jobId: String) : UploadOrderUseCase {
    /**
     * Stays null until the card upload runs. After that it holds the productCodes of the last
     * call.
     */
    var productCodes: List<String>? = null
    /**
     * Only this overload is used for the card upload. It records the codes and always answers
     * Right(jobId).
     */
    override suspend fun invoke(order: Order, supportRegistered: Boolean, productCodes: List<String>, recipients: String, returnAddress: Address?): Either<Failure, String> {
        this.productCodes = productCodes
        return Either.Right(jobId)
    }
    /**
     * The stamp, calendar and file overloads always answer Left(Failure.Unknown), so any path that
     * reaches them fails.
     */
    override suspend fun invoke(order: Order, payment: StampOrder, isUserLoggedIn: Boolean, files: List<OrderFile>, jsonData: String, ftpServer: String?) = Either.Left(Failure.Unknown)
    override suspend fun invoke(order: Order, extraJobData: CalendarOrder, userIsLoggedIn: Boolean, personalizedStickers: List<String>, debugCalendarRecipients: String, mediaType: String?) = Either.Left(Failure.Unknown)
    override suspend fun invoke(order: Order, file: OrderFile, identity: Boolean, imageOrder: List<String>, tracingId: String, mediaType: String?) = Either.Left(Failure.Unknown)
}

/** The cross-selling screen offers the product's options, prices the chosen one and uploads the card with it. */
@RunWith(RobolectricTestRunner::class)
class CrossSellTest {

    /**
     * 300 rounds of idling with a 10 ms sleep, about 3 s. This gives time for work on other
     * threads to finish and post its results back to the main looper.
     */
    private fun idle() = repeat(300) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test
    fun optionRaisesThePriceAndGoesWithTheUpload() {
        // The view model reads the current card from PostCardFactory, so this must be set before
        // it is built.
        PostCardFactory.setCardModel(CardModel().apply {
            type = ProductType.Postcard
            recipientList = arrayListOf(RecipientData().apply { recipientName = "Ann" })
        })
        val upload = RecordingUpload("4711")
        val viewModel = CrossSellViewModel(
            productRepository = ProductRepositoryImpl(CheckoutBackend.api(ProductApi::class.java)),
            uploadOrderUseCase = upload,
            saveOrderUseCase = object : SaveOrderUseCase {
                override suspend fun invoke(order: Order) = Either.Right(order.localId)
            },
            contactRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContactRepository::class.java)) { _, _, _ ->
                error("not used")
            } as ContactRepository,
            context = ApplicationProvider.getApplicationContext(),
        )
        var checkout: CheckoutBuilder? = null
        // LiveData delivers values only while it has an observer. This one also keeps the latest
        // CheckoutBuilder for the last assertion.
        viewModel.paymentModel.observeForever { checkout = it }
        // An empty observer keeps totalPrice active so that its value updates.
        viewModel.totalPrice.observeForever { }

        viewModel.queryProductData()
        idle()
        val options = viewModel.productOptionGroups.value!!.values.flatten()
        assertTrue(options.isNotEmpty())
        // totalPrice is a decimal string. BigDecimal avoids floating-point rounding in the
        // comparison below.
        val basePrice = BigDecimal(viewModel.totalPrice.value)

        // Fails if no option has a price above zero. An option that costs nothing could not show a
        // price change.
        val premium = options.first { BigDecimal(it.price).signum() > 0 }
        viewModel.setSelectedOptionCode(premium.optionCode)
        // compareTo ignores scale, so a sum of "4.9" still matches a total of "4.90", which equals
        // would not. For example, a base of 1.80 plus 0.50 must give a total of 2.30.
        assertEquals(0, basePrice.add(BigDecimal(premium.price)).compareTo(BigDecimal(viewModel.totalPrice.value)))

        viewModel.uploadProduct()
        idle()
        // The upload must carry exactly the selected option code and nothing else.
        assertEquals(listOf(premium.optionCode), upload.productCodes)
        // The !! fails the test if no payment model was posted. The job id "4711" can only have
        // come from RecordingUpload.
        assertEquals("4711", checkout!!.jobID)
    }

    companion object {
        @ClassRule
        @JvmField
        val backend = CheckoutBackend.classRule()
    }
}
