package de.landavik.app.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.Configuration
import androidx.work.WorkManager
import de.landavik.app.AppRun
import de.landavik.app.R
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.features.order.payment.PaymentActivity
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

// The checkout and payment screens as the checkout tests (CheckoutJobsTest, CardPaymentTest) drive them.

/** Opens the checkout of a postcard uploaded for [recipients] recipients, then enters [code] (if any); answers it, the job and the texts it showed first. */
internal fun checkout(code: String?, recipients: Int = 1): Triple<ActivityController<CheckoutActivity>, String, List<String>> {
    val main = AppRun.launch(Intent()).get()
    CheckoutBackend.url = SharedPreferencesManager.getBaseUrl()
    val (jobId, price) = CheckoutBackend.uploadPostcard(recipients)
    // As the upload hands it on: the price by the recipient, multiplied by buildAndCheck.
    val unitPrice = java.math.BigDecimal(price).divide(java.math.BigDecimal(recipients)).toPlainString()
    val builder = CheckoutBuilder().setCheckoutName("Postcard").setProductCode("J9GCU").setJobID(jobId)
        .setProduct(PaymentHelper.Product.Postcard).setRecipientAmount(recipients).setPrice(unitPrice).buildAndCheck()
    val controller = Robolectric.buildActivity(CheckoutActivity::class.java,
        Intent(main, CheckoutActivity::class.java).putExtra(CheckoutActivity.PAYMENT_MODEL, builder)).setup()
    settle(2000)
    val root = controller.get().window.decorView
    fun shows(texts: List<String>) = texts.any { it.contains(price.replace('.', ',')) || it.contains(price) }
    repeat(20) { if (!shows(AppRun.visibleTexts(root))) settle(500) } // a first start takes a while
    val texts = AppRun.visibleTexts(root)
    assertTrue("$price in $texts ${roots().map { AppRun.visibleTexts(it) }}", shows(texts))
    if (code != null) enterCode(controller.get(), code)
    return Triple(controller, jobId, texts)
}

/** Enters [code] in the [checkout]'s promo code row and redeems it. */
internal fun enterCode(checkout: CheckoutActivity, code: String) {
    val root = checkout.window.decorView
    node(root) { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(code))
    settle(300)
    click(root, checkout.getString(R.string.drawer_redeem))
    settle(2000)
}

/** Taps [button] on the checkout and runs the payment screen it starts; returns it and its intent. */
internal fun startPayment(checkout: CheckoutActivity, button: Int): Pair<ActivityController<PaymentActivity>, Intent> {
    click(checkout.window.decorView, checkout.getString(button))
    return showPayment(checkout)
}

/** Runs the payment screen [from] started last (the checkout, the credit recharge); returns it and its intent. */
internal fun showPayment(from: Activity): Pair<ActivityController<PaymentActivity>, Intent> {
    // What androidx.startup's initializer does on a device; the Braintree client needs it
    if (!WorkManager.isInitialized()) WorkManager.initialize(from.applicationContext, Configuration.Builder().build())
    settle(500)
    val started = shadowOf(from).nextStartedActivityForResult.intent
    assertEquals(PaymentActivity::class.java.name, started.component?.className)
    // setup() would idle the looper, which the payment sheet's popup keeps busy: the same steps, then shown as visible() does.
    val controller = Robolectric.buildActivity(PaymentActivity::class.java, started).create().start().postCreate(null).resume().postResume()
    val payment = controller.get()
    shadowOf(Looper.getMainLooper()).runPaused {
        payment.window.attributes.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION
        ReflectionHelpers.setField(payment, "mDecor", payment.window.decorView)
        ReflectionHelpers.callInstanceMethod<Any>(payment, "makeVisible")
    }
    settle(3000)
    return controller to started
}

/** Types into the Compose text fields labelled with the keys (their test tag). */
internal fun fill(fields: Map<String, String>) = fields.forEach { (label, text) ->
    node(null, last = true) { it.config.getOrNull(SemanticsProperties.TestTag) == label }
        .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    settle(100)
}

/** The root views of all open windows (activities, dialogs, sheets), oldest first. */
@Suppress("UNCHECKED_CAST")
internal fun roots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}

/** Clicks the Compose node showing [text] (or its nearest clickable parent), in [view] or else in any window. */
internal fun click(view: View?, text: String, last: Boolean = false) {
    var node: SemanticsNode? = node(view, last) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

internal fun node(view: View?, last: Boolean = false, match: (SemanticsNode) -> Boolean): SemanticsNode {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    fun nodes(v: View): List<SemanticsNode> =
        (if (v is ViewRootForTest) all(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) } else emptyList())
    val found = if (view != null) nodes(view) else roots().flatMap { nodes(it) }
    return if (last) found.last(match) else found.first(match)
}

/**
 * Runs the main looper's tasks one at a time, each at its own time on the looper's clock: Compose and Lottie
 * animations keep posting frames, so idle() and idleFor() would not return.
 */
internal fun settle(millis: Long) {
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        repeat(50) { looper.runOneTask() }
        Thread.sleep(10)
    }
}
