package de.landavik.app.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.features.order.checkout.activity.PaymentSuccessActivity
import de.landavik.app.features.order.payment.PaymentActivity
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * Checkout and payment from the app's start: the checkout the upload opens (F3), the payment screen it
 * starts (F4), the success screen after it (F5) and the cashback sheets (F6).
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the checkout's list composes its promo code row.
@Config(application = CardApplication::class, qualifiers = "w411dp-h1500dp")
class CheckoutJobsTest {

    private fun checkout(code: String): Pair<ActivityController<CheckoutActivity>, String> {
        val main = AppRun.launch(Intent()).get()
        CheckoutBackend.url = SharedPreferencesManager.getBaseUrl()
        val (jobId, price) = CheckoutBackend.uploadPostcard()
        val builder = CheckoutBuilder().setCheckoutName("Postcard").setProductCode("J9GCU").setJobID(jobId)
            .setProduct(PaymentHelper.Product.Postcard).setRecipientAmount(1).setPrice(price)
        val controller = Robolectric.buildActivity(CheckoutActivity::class.java,
            Intent(main, CheckoutActivity::class.java).putExtra(CheckoutActivity.PAYMENT_MODEL, builder)).setup()
        settle(2000)
        val root = controller.get().window.decorView
        val texts = AppRun.visibleTexts(root)
        assertTrue("$price in $texts", texts.any { it.contains(price.replace('.', ',')) || it.contains(price) })
        node(root) { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(code))
        settle(300)
        click(root, controller.get().getString(R.string.drawer_redeem))
        settle(2000)
        return controller to jobId
    }

    /** Taps "send now for free" on the checkout and runs the payment screen it starts; returns it and its intent. */
    private fun payFree(checkout: CheckoutActivity): Pair<PaymentActivity, Intent> {
        click(checkout.window.decorView, checkout.getString(R.string.send_now_for_free))
        // What androidx.startup's initializer does on a device; the Braintree client needs it
        if (!WorkManager.isInitialized()) WorkManager.initialize(checkout.applicationContext, Configuration.Builder().build())
        settle(500)
        val started = shadowOf(checkout).nextStartedActivityForResult.intent
        assertEquals(PaymentActivity::class.java.name, started.component?.className)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, started).setup().get()
        settle(3000)
        return payment to started
    }

    /** F3: the checkout lists the uploaded order's total; a free-card code makes it free. */
    @Test
    fun f3_checkoutShowsTheOrderAndTakesAPromoCode() = AppRun.withBackend {
        val (controller, _) = checkout("FREECARD")
        val texts = AppRun.visibleTexts(controller.get().window.decorView)
        assertTrue(texts.toString(), texts.contains(controller.get().getString(R.string.send_now_for_free)))
    }

    /** F4: the checkout's send starts the payment screen, which pays the order the code made free through coupon_handler.php. */
    @Test
    fun f4_paymentScreenPaysTheOrderAndReturnsToTheCheckout() = AppRun.withBackend {
        val (controller, _) = checkout("FREECARD")
        val (payment, _) = payFree(controller.get())
        assertTrue(payment.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
    }

    /** F5: after the payment the checkout opens the success screen; its "send again" goes back to the main screen. */
    @Test
    fun f5_afterThePaymentTheSuccessScreenLeadsBackToCreating() = AppRun.withBackend {
        val (controller, jobId) = checkout("FREECARD")
        val checkout = controller.get()
        val (payment, started) = payFree(checkout)
        shadowOf(checkout).nextStartedActivity // the payment screen is also in the plain started list
        shadowOf(checkout).receiveResult(started, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        settle(1000)
        val done = shadowOf(checkout).nextStartedActivity
        assertEquals(PaymentSuccessActivity::class.java.name, done.component?.className)
        assertEquals(jobId, done.getParcelableExtra<CheckoutBuilder>(CheckoutActivity.PAYMENT_MODEL)?.jobID)
        assertTrue(checkout.isFinishing)
        val success = Robolectric.buildActivity(PaymentSuccessActivity::class.java, done).setup().get()
        settle(2000)
        // RevenueCat (its stand-in in the backend replacement) knows no premium subscription: the PDF download is locked.
        val locked = success.findViewById<View>(R.id.layout_download_card_disabled)
        repeat(30) { if (locked.visibility != View.VISIBLE) settle(500) }
        assertEquals(View.VISIBLE, locked.visibility)
        success.findViewById<View>(R.id.txt_send_again).performClick()
        settle(500)
        val next = shadowOf(success).nextStartedActivity
        assertEquals(MPCAMainActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra(PaymentSuccessActivity.CONTINUE_CREATION, false))
    }

    /** F6: a cashback code at the checkout explains the cashback and, for a guest, its login requirement. */
    @Test
    fun f6_cashbackCodeShowsTheCashbackSheets() = AppRun.withBackend {
        val (controller, _) = checkout("CASH10")
        val fragments = controller.get().supportFragmentManager
        assertTrue(fragments.findFragmentByTag("cashbackAccountNeeded") is DialogFragment)
        assertTrue(SharedPreferencesManager.hasCashbackHowItWorksShown())
    }

    /** Clicks the Compose node showing [text] (or its nearest clickable parent). */
    private fun click(view: View, text: String) {
        var node: SemanticsNode? = node(view) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun node(view: View, match: (SemanticsNode) -> Boolean): SemanticsNode {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        fun nodes(v: View): List<SemanticsNode> =
            (if (v is ViewRootForTest) all(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) } else emptyList())
        return nodes(view).first(match)
    }

    /**
     * Runs the main looper's tasks one at a time, each at its own time on the looper's clock: Compose and Lottie
     * animations keep posting frames, so idle() and idleFor() would not return.
     */
    private fun settle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            repeat(50) { looper.runOneTask() }
            Thread.sleep(10)
        }
    }
}
