package de.landavik.app.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.features.creditrecharge.CreditRechargeFragmentActivity
import de.landavik.app.features.order.payment.PaymentActivity
import de.landavik.app.features.order.payment.PaymentActivityContract
import de.landavik.app.model.AuthFactory
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.SharedPreferencesManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Orders and credit paid by card: the payment sheet's card goes through the Braintree SDK to its stand-in in the
 * backend replacement (client token, configuration, tokenisation, the 3-D Secure lookup of payments of
 * VariableManager.threeDSecureTriggerAmount or more, with the Cardinal SDK stand-in) and the backend charges the nonce.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the checkout's list composes its promo code row.
@Config(application = CardApplication::class, qualifiers = "w411dp-h1500dp")
class CardPaymentTest {

    private var paymentController: ActivityController<PaymentActivity>? = null

    @After
    fun closeSheetAndLogOut() {
        paymentController?.pause()?.stop()?.destroy() // closes its sheet, whose popup would keep the looper busy
        AuthFactory.getInstance().logout()
        // Runs the frames the closed screens still asked for: a frame left pending when the test ends is lost, and
        // Compose's main-thread dispatcher then waits for it in every later test of this JVM.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Fills the card form of the payment sheet with [number] and taps "Pay now". */
    private fun payByCard(payment: PaymentActivity, number: String) {
        fill(mapOf(payment.getString(R.string.label_cc_name) to "Ann Test", payment.getString(R.string.label_cc_number) to number,
            payment.getString(R.string.label_cc_cvv_cvc) to "123", payment.getString(R.string.label_cc_expiry) + " (" +
            payment.getString(R.string.bt_month) + " / " + payment.getString(R.string.bt_year) + ")" to "1230"))
        click(null, payment.getString(R.string.label_pay_now), last = true)
        repeat(20) { if (!payment.isFinishing) settle(500) }
    }

    private fun post(path: String, form: Map<String, String>): JSONObject {
        val body = FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
        return OkHttpClient().newCall(Request.Builder().url(SharedPreferencesManager.getBaseUrl() + path).post(body).build())
            .execute().use { JSONObject(it.body!!.string()) }
    }

    private fun statusOf(jobId: String): String =
        post("mobile/orders.php", mapOf("action" to "status", "jobid" to jobId)).getJSONArray("job_status").getJSONObject(0).getString("status")

    /**
     * A card number too short to be one is refused at the card form, which marks the number, and the order stays unpaid;
     * with the number mended, the order is paid by card through 3-D Secure (at or above VariableManager.threeDSecureTriggerAmount,
     * a Leanplum variable of 10.00 by default: seven postcards, 13.93) and the backend has it paid.
     * The recharge screen's preselected 25.00 package (its credit and price shown as money) is paid by card (3-D Secure); the balance gets it with its 10 % bonus.
     * That card, saved as "Save card" is on, typed in again for a second package is refused as already saved
     * (the Braintree client's token is now the user's, not the guest's of the order before); with the switch off it is
     * paid, and the user's saved cards hold it once.
     */
    @Test
    fun cardPaysAnOrderThroughThreeDSecureAndARechargeButNoShortNumber() = AppRun.withBackend {
        try {
            val (checkout, jobId) = checkout(null, 7) // 13.93, above VariableManager.threeDSecureTriggerAmount (10.00)
            val (controller, started) = startPayment(checkout.get(), R.string.label_go_to_checkout).also { paymentController = it.first }
            assertTrue(started.getParcelableExtra<CheckoutBuilder>(PaymentActivityContract.CHECKOUT_BUILDER_EXTRA)!!.isThreeDSecureRequired)
            val payment = controller.get()
            click(null, payment.getString(R.string.label_credit_or_debit_card))
            settle(1000)
            payByCard(payment, "41111111")
            assertFalse(payment.isFinishing)
            assertTrue(roots().flatMap { AppRun.visibleTexts(it) }.contains(payment.getString(R.string.label_invalid_number)))
            assertEquals("draft", statusOf(jobId))

            payByCard(payment, "4111111111111111")
            assertTrue(payment.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
            assertEquals("processing", statusOf(jobId))
        } finally {
            paymentController?.pause()?.stop()?.destroy()
            paymentController = null
        }

        val email = "card.${System.nanoTime()}@example.org"
        RegisterViewModel().registerClick(email, "secret12", "Ann", "Test", null, true, false)
        repeat(100) { if (!AuthFactory.getInstance().userLoggedIn()) settle(100) }
        val main = AppRun.launch(Intent()).get()
        main.startActivity(Intent(main, CreditRechargeFragmentActivity::class.java)) // as the menu's OpenCreditRechargeAction does
        val recharge = Robolectric.buildActivity(CreditRechargeFragmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val charge = recharge.getString(R.string.label_charge)
        repeat(20) { if (charge !in AppRun.visibleTexts(recharge.window.decorView)) settle(500) } // once the packages came
        val shown = AppRun.visibleTexts(recharge.window.decorView) // the package's credit and price as money
        assertTrue(shown.toString(), shown.containsAll(listOf("27.50", "25.00").map { java.text.NumberFormat.getCurrencyInstance().format(java.math.BigDecimal(it)) }))
        click(recharge.window.decorView, charge)
        val (controller, started) = showPayment(recharge).also { paymentController = it.first }
        assertEquals("25.00", started.getParcelableExtra<CheckoutBuilder>(PaymentActivityContract.CHECKOUT_BUILDER_EXTRA)!!.getPrice(String::class.java))
        val payment = controller.get()
        click(null, payment.getString(R.string.label_credit_or_debit_card))
        settle(1000)
        payByCard(payment, "5555555555554444")
        assertTrue(payment.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
        val login = mapOf("email" to email, "password" to "secret12")
        assertEquals("27.50", post("mobile/login.php", login).getString("balance"))

        paymentController?.pause()?.stop()?.destroy()
        click(recharge.window.decorView, charge)
        val again = showPayment(recharge).also { paymentController = it.first }.first.get()
        click(null, again.getString(R.string.label_show_all_payments)) // the saved card is preselected
        settle(500)
        click(null, again.getString(R.string.label_credit_or_debit_card))
        settle(1000)
        payByCard(again, "5555555555554444")
        assertFalse(again.isFinishing)
        assertTrue(roots().flatMap { AppRun.visibleTexts(it) }.contains(again.getString(R.string.label_cc_already_exists)))
        assertEquals("27.50", post("mobile/login.php", login).getString("balance"))
        click(null, again.getString(R.string.diag_button_ok_long), last = true)
        settle(500)
        node(null, last = true) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } // "Save card"
            .config[SemanticsActions.OnClick].action!!.invoke()
        payByCard(again, "5555555555554444")
        assertTrue(again.isFinishing)
        assertEquals("55.00", post("mobile/login.php", login).getString("balance"))
        val saved = post("system/braintree_handler.php", login).getJSONArray("payment_methods")
        assertEquals(1, (0 until saved.length()).count { saved.getJSONObject(it).getString("description").endsWith("4444") })
    }
}
