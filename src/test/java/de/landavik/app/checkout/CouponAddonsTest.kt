package de.landavik.app.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.features.order.payment.PaymentActivity
import de.landavik.app.features.order.payment.PaymentActivityContract
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.SharedPreferencesManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A code of a fixed amount or of free cards leaves the add-ons at full price, in the checkout and in the backend;
 * each free card's share of a postage that doesn't split evenly is rounded to the cent in both.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the checkout's list composes its promo code row.
@Config(application = CardApplication::class, qualifiers = "w411dp-h1500dp")
class CouponAddonsTest {

    private var paymentController: ActivityController<PaymentActivity>? = null

    @After
    fun closeSheet() {
        paymentController?.pause()?.stop()?.destroy() // closes its sheet, whose popup would keep the looper busy
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Postcards (1.99) with a chocolate bar (2.49 each): TAKE3 takes its 3.00 off the one card, down to 0.00, and TWOFREE two
     * of three cards, one to Malmö (postage 0.80, a third of it 0.27); the checkout shows the bars to pay (2.49, and
     * 1.99 + 0.80 − 2 × 0.27 + 3 × 2.49 = 9.72), the code's message the saving the backend reckons, and the card payment
     * of that total is accepted.
     */
    @Test
    fun fixedAmountAndFreeCardsLeaveTheAddOnsToPay() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        CheckoutBackend.url = SharedPreferencesManager.getBaseUrl()
        for ((code, recipients, expected) in listOf(Triple("TAKE3", 1, "1.99" to "2.49"), Triple("TWOFREE", 3, "4.52" to "9.72"))) {
            val (saving, total) = expected
            val abroad = if (code == "TWOFREE") 1 else 0
            val (jobId, price) = CheckoutBackend.uploadPostcard(recipients, listOf("AD1choc"), abroad)
            // As the send step hands it on (BaseUploadViewModel.launchCheckout): the card's price and the add-on's, each by the recipient
            val builder = CheckoutBuilder().setCheckoutName("Postcard").setProductCode("J9GCU").setJobID(jobId)
                .setProduct(PaymentHelper.Product.Postcard).setRecipientAmount(recipients).setPrice("1.99")
                .setAddon("2.49", "Chocolate bar").apply { if (abroad > 0) setPostage("0.80") }.buildAndCheck()
            val screen = Robolectric.buildActivity(CheckoutActivity::class.java,
                Intent(main, CheckoutActivity::class.java).putExtra(CheckoutActivity.PAYMENT_MODEL, builder)).setup()
            val checkout = screen.get()
            repeat(20) { if (AppRun.visibleTexts(checkout.window.decorView).none { it.contains(price) }) settle(500) }
            enterCode(checkout, code)
            val shown = roots().flatMap { AppRun.visibleTexts(it) } // the checkout and the code's message
            assertTrue("$code: $shown", "You save $saving." in shown && shown.any { it.contains(total) })
            (checkout.supportFragmentManager.findFragmentByTag("DiscountDialog") as TextDialogFragment).requireView()
                .findViewById<View>(R.id.button_right).performClick()
            val (controller, started) = startPayment(checkout, R.string.label_go_to_checkout).also { paymentController = it.first }
            assertEquals(total, started.getParcelableExtra<CheckoutBuilder>(PaymentActivityContract.CHECKOUT_BUILDER_EXTRA)!!.getPrice(String::class.java))
            val payment = controller.get()
            click(null, payment.getString(R.string.label_credit_or_debit_card))
            settle(1000)
            fill(mapOf(payment.getString(R.string.label_cc_name) to "Ann Test", payment.getString(R.string.label_cc_number) to "4111111111111111",
                payment.getString(R.string.label_cc_cvv_cvc) to "123", payment.getString(R.string.label_cc_expiry) + " (" +
                payment.getString(R.string.bt_month) + " / " + payment.getString(R.string.bt_year) + ")" to "1230"))
            click(null, payment.getString(R.string.label_pay_now), last = true)
            repeat(20) { if (!payment.isFinishing) settle(500) }
            assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
            val status = FormBody.Builder().add("action", "status").add("jobid", jobId).build()
            assertEquals("processing", OkHttpClient().newCall(Request.Builder().url(SharedPreferencesManager.getBaseUrl() + "mobile/orders.php").post(status).build())
                .execute().use { JSONObject(it.body!!.string()) }.getJSONArray("job_status").getJSONObject(0).getString("status"))
            controller.pause().stop().destroy()
            paymentController = null
            screen.pause().stop().destroy()
        }
    }
}
