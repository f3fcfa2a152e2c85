/*
 * Runs each payment processor against the test backend that the class rule provides, and checks
 * the outcome that its listener reports. Before each test, Koin gets a PaymentApi built on that
 * backend. order() uploads a postcard and builds a checked CheckoutBuilder at the backend's price.
 * pay() hands that builder to a processor, starts the payment and polls the main looper until the
 * listener answers.
 */
package de.landavik.app.checkout

import android.os.Looper
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.arch.data.payment.network.PaymentApi
import de.landavik.app.payment.BraintreeCardProcessor
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.payment.CouponProcessor
import de.landavik.app.payment.FreeProcessor
import de.landavik.app.payment.OnPaymentListener
import de.landavik.app.payment.PaymentProcessor
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Checkout V3: the payment processors pay an uploaded order through the backend's handlers. */
@RunWith(RobolectricTestRunner::class)
class CheckoutProcessorTest {

    @Before
    fun pointPaymentApiAtBackend() {
        // Any PaymentApi resolved through Koin after this point talks to the test backend rather
        // than a real server.
        loadKoinModules(module { single<PaymentApi> { CheckoutBackend.api(PaymentApi::class.java) } })
    }

    /**
     * The price comes back with the builder so that a test can pay exactly that amount or a
     * smaller one.
     */
    private fun order(): Pair<CheckoutBuilder, String> {
        val (jobId, price) = CheckoutBackend.uploadPostcard()
        return CheckoutBuilder().setCheckoutName("Postcard").setProductCode("J9GCU").setJobID(jobId)
            .setProduct(PaymentHelper.Product.Postcard).setRecipientAmount(1).setPrice(price).buildAndCheck() to price
    }

    /** Pays and answers "done" or the error code. */
    private fun pay(processor: PaymentProcessor, checkout: CheckoutBuilder): String {
        var outcome: String? = null
        processor.setCheckoutDetails(checkout)
        processor.pay(object : OnPaymentListener {
            override fun onPaymentStart() {}
            override fun onPaymentDone() { outcome = "done" }
            // A null error code becomes "", which keeps outcome non-null so the polling loop still
            // stops.
            override fun onPaymentError(errorCode: String?) { outcome = errorCode ?: "" }
        })
        // The loop runs at most 300 rounds of idling plus a 20 ms sleep, so it waits about 6
        // seconds before it gives up. The sleep gives work off the main thread time to post its
        // result.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // repeat and let are inline, so this return leaves pay() itself.
            outcome?.let { return it }
            Thread.sleep(20)
        }
        return "timeout"
    }

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun cardPaysTheOrderOnce() {
        val (checkout, price) = order()
        assertEquals("done", pay(BraintreeCardProcessor(context, "nonce-card", price, "EUR"), checkout))
        // A fresh processor pays the same job a second time, and the backend refuses it.
        assertEquals("already_paid", pay(BraintreeCardProcessor(context, "nonce-card", price, "EUR"), checkout))
    }

    @Test
    fun cardAmountBelowThePriceIsRefused() {
        val (checkout, _) = order()
        assertEquals("amount_too_low", pay(BraintreeCardProcessor(context, "nonce-card", "0.10", "EUR"), checkout))
    }

    @Test
    fun onlyAFreeOrderGoesWithoutPayment() {
        val (checkout, _) = order()
        assertEquals("not_free", pay(FreeProcessor(context), checkout))
        // A free amount equal to the full price brings the order down to zero, so CouponProcessor
        // can complete it.
        checkout.setCouponFreeAmount("FREECARD", checkout.getPrice(String::class.java)).calculateDiscount()
        assertEquals("done", pay(CouponProcessor(context), checkout))
    }

    companion object {
        @ClassRule
        @JvmField
        val backend = CheckoutBackend.classRule()
    }
}
