package de.landavik.app.checkout

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.KeyCharacterMap
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.account.settleUntil
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.activities.login.UserAccountActivity
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.dialogs.OrderDetailOptionsBottomSheet
import de.landavik.app.dialogs.OrderDetailRecipientOptionsBottomSheet
import de.landavik.app.dialogs.SelectPhotoFrameStyleBottomSheet
import de.landavik.app.dialogs.SupportRequestDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.features.order.archive.activity.OrderActivity
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.model.AuthFactory
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.SharedPreferencesManager
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * By touches at the drawn positions on the phone-size screen, from the app's start: the account's way to the
 * orders, the order sheet's "Watch video" and options, the app's text dialog (its delete question) and
 * the checkout's promo code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class OrderSheetByTouchTest {

    @After
    fun restore() {
        AuthFactory.getInstance().logout()
    }

    private val password = "secret12"

    /** Uploads a postcard to one recipient in Germany on the backend stub, for [email] (with a video) or for no one; answers (jobid, price). */
    private fun upload(email: String?): Pair<String, String> {
        val recipient = JSONObject().put("name", "Bea Test").put("addressOne", "Main St 1").put("zip", "10115").put("city", "Berlin").put("countryiso", "DE")
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .apply { if (email != null) addFormDataPart("email", email).addFormDataPart("password", password) else addFormDataPart("jwt", "0") }
            .addFormDataPart("json", JSONObject().put("fontName", "landavik_default").put("receipt", recipient).toString())
            .addFormDataPart("photo", "photo.jpg", ByteArray(16).toRequestBody("image/jpeg".toMediaType()))
            .apply { if (email != null) addFormDataPart("videofile", "video.mp4", ByteArray(16).toRequestBody("video/mp4".toMediaType())) }
            .build()
        val uploaded = OkHttpClient().newCall(Request.Builder().url(SharedPreferencesManager.getBaseUrl() + "mobile/upload_postcards.php").post(body).build())
            .execute().use { JSONObject(it.body!!.string()) }
        return uploaded.getString("jobid") to uploaded.getString("price")
    }

    /** A finger on [view], scrolled into its window as a finger would; the view lies wholly inside that window. */
    private fun touch(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        AppRun.settle(300)
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val drawn = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        assertTrue("$view drawn at $drawn in ${root.width}x${root.height}",
            view.isShown && !drawn.isEmpty && Rect(0, 0, root.width, root.height).contains(drawn))
        AppRun.tap(view)
    }

    /** From the app's start with an order of the user's (paid, with a video): My orders, then the order; answers the order list's activity and the order's sheet. */
    private fun orderSheet(): Pair<OrderActivity, Fragment> {
        val email = "h2.touch.${System.nanoTime()}@example.org"
        RegisterViewModel().registerClick(email, password, "Ann", "Test", null, true, false)
        settleUntil { AuthFactory.getInstance().userLoggedIn() }
        val (jobId, _) = upload(email) // ordered elsewhere (web, another phone), paid with a free card
        OkHttpClient().newCall(Request.Builder().url(SharedPreferencesManager.getBaseUrl() + "system/coupon_handler.php").post(FormBody.Builder()
            .add("email", email).add("password", password).add("jobid", jobId).add("coupon", "FREECARD").build()).build()).execute().close()
        val main = AppRun.launch(Intent()).get()
        touch(main.findViewById(R.id.layout_toggle)) // the toolbar's profile toggle
        val account = AppRun.follow(main, UserAccountActivity::class.java)
        touch(account.findViewById(R.id.btn_my_orders))
        val orders = AppRun.follow(account, OrderActivity::class.java)
        val list = orders.findViewById<RecyclerView>(R.id.recyclerView)
        settleUntil { list.findViewHolderForAdapterPosition(0) != null }
        touch(list.findViewHolderForAdapterPosition(0)!!.itemView)
        settleUntil { orders.supportFragmentManager.findFragmentByTag("orderDetail")?.view != null }
        AppRun.settle(1000)
        return orders to orders.supportFragmentManager.findFragmentByTag("orderDetail")!!
    }

    /** The order sheet's "Watch video" opens the video, its "Options" the options. */
    @Test
    fun orderSheetsVideoAndOptionsOpenByTouch() = AppRun.withBackend {
        val (orders, detail) = orderSheet()
        shadowOf(orders).clearNextStartedActivities()
        touch(detail.requireView().findViewById(R.id.btn_watch_video))
        assertTrue(shadowOf(orders).nextStartedActivity?.data.toString().contains("/files/"))

        touch(detail.requireView().findViewById(R.id.txt_options))
        settleUntil { detail.childFragmentManager.findFragmentByTag("orderOptions")?.view != null }
        assertTrue(detail.childFragmentManager.findFragmentByTag("orderOptions")!!.requireView().isShown)
    }

    /** The order's and a recipient's options, shown while the screen is recreated (a rotation), close instead of crashing the app. */
    @Test
    fun optionsSheetsShownWhileTheScreenIsRecreatedClose() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        OrderDetailOptionsBottomSheet(onUseAsTemplateClick = {}, onDeleteClick = {}, loadable = true).show(screen.get().supportFragmentManager, "orderOptions")
        OrderDetailRecipientOptionsBottomSheet(onContactSupportClick = {}, onEditRecipientClick = {}).show(screen.get().supportFragmentManager, "recipientOptionsSheet")
        AppRun.settle(300)
        screen.recreate()
        AppRun.settle(300)
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("orderOptions"))
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("recipientOptionsSheet"))
    }

    /** The account sheet, the frame style sheet and the app's text dialog, shown while the screen is recreated, close instead of crashing or losing their callers' actions. */
    @Test
    fun accountFrameStyleAndTextDialogShownWhileTheScreenIsRecreatedClose() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AccountBottomSheet { }.show(screen.get().supportFragmentManager, AccountBottomSheet.TAG)
        SelectPhotoFrameStyleBottomSheet { }.show(screen.get().supportFragmentManager, "frameStyle")
        TextDialogFragment().withTag("deleteOrder").withTitle("Delete?").show(screen.get().supportFragmentManager)
        SupportRequestDialogFragment(null).withTag("support").withTitle("How can we help?").show(screen.get().supportFragmentManager)
        AppRun.settle(300)
        screen.recreate()
        AppRun.settle(300)
        for (tag in listOf(AccountBottomSheet.TAG, "frameStyle", "deleteOrder")) assertNull(tag, screen.get().supportFragmentManager.findFragmentByTag(tag))
        val support = screen.get().supportFragmentManager.findFragmentByTag("support") as SupportRequestDialogFragment
        assertEquals("How can we help?", support.requireView().findViewById<TextView>(R.id.text_title).text.toString())
    }

    /** The options' delete asks in the app's text dialog, whose right-hand button lies inside its window and deletes the order. */
    @Test
    fun deleteAsksInATextDialogWhoseButtonsAreInsideIt() = AppRun.withBackend {
        val (orders, detail) = orderSheet()
        touch(detail.requireView().findViewById(R.id.txt_options))
        settleUntil { detail.childFragmentManager.findFragmentByTag("orderOptions")?.view != null }
        touch(detail.childFragmentManager.findFragmentByTag("orderOptions")!!.requireView().findViewById(R.id.layout_delete))
        settleUntil { detail.childFragmentManager.findFragmentByTag("deleteOrder")?.view != null }
        val ask = detail.childFragmentManager.findFragmentByTag("deleteOrder") as TextDialogFragment
        touch(ask.requireView().findViewById(R.id.button_right))
        val list = orders.findViewById<RecyclerView>(R.id.recyclerView)
        settleUntil { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)
    }

    /**
     * The Compose nodes below [view], laid out first: this host draws no frames, and Compose lays out a change that keeps
     * its view's size when it draws (as its own test rule does, this asks for that layout).
     */
    private fun nodes(view: View): List<SemanticsNode> {
        AppRun.composeRoot(view)!!.measureAndLayoutForTest()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(AppRun.composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** A finger at the middle of the Compose [node] as [root]'s window draws it; the node lies inside that window. */
    private fun touch(root: View, node: SemanticsNode) {
        val bounds = node.boundsInWindow
        assertTrue("$bounds in ${root.width}x${root.height}", node.layoutInfo.isPlaced && bounds.width > 0 && bounds.height > 0 &&
            bounds.left >= 0 && bounds.top >= 0 && bounds.right <= root.width && bounds.bottom <= root.height)
        val down = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50))
            root.dispatchTouchEvent(MotionEvent.obtain(down, time, action, bounds.center.x, bounds.center.y, 0))
        AppRun.settle(300)
    }

    /** Types [code] by touch into the checkout's promo field of a 1.99 postcard and taps Redeem; answers the checkout and the texts of its windows. */
    private fun redeem(code: String): Pair<CheckoutActivity, List<String>> {
        val main = AppRun.launch(Intent()).get()
        val (jobId, price) = upload(null)
        assertEquals("1.99", price)
        val builder = CheckoutBuilder().setCheckoutName("Postcard").setProductCode("J9GCU").setJobID(jobId)
            .setProduct(PaymentHelper.Product.Postcard).setRecipientAmount(1).setPrice(price).buildAndCheck()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java,
            Intent(main, CheckoutActivity::class.java).putExtra(CheckoutActivity.PAYMENT_MODEL, builder)).setup().get()
        AppRun.settle(2000)
        val root = checkout.window.decorView
        val field = nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        touch(root, field)
        assertTrue("the field takes the touch", nodes(root).first { it.id == field.id }.config.getOrNull(SemanticsProperties.Focused) == true)
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(code.toCharArray())!!.forEach { root.dispatchKeyEvent(it) }
        AppRun.settle(300)
        assertEquals(code, nodes(root).first { it.id == field.id }.config.getOrNull(SemanticsProperties.EditableText)?.text)
        var redeem = nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == checkout.getString(R.string.drawer_redeem) } == true }
        while (redeem.config.getOrNull(SemanticsActions.OnClick) == null) redeem = redeem.parent!!
        touch(root, redeem)
        AppRun.settle(2000)
        return checkout to AppRun.visibleTexts(root) + checkout.supportFragmentManager.fragments.flatMap { f -> f.view?.let { AppRun.visibleTexts(it) } ?: emptyList() }
    }

    /** A code typed by touch and redeemed takes its 20 % off the 1.99 total. */
    @Test
    fun promoCodeTypedByTouchLowersTheTotal() = AppRun.withBackend {
        val (_, texts) = redeem("SPRING20")
        assertTrue(texts.toString(), texts.any { it.contains("1.59") || it.contains("1,59") })
    }

    /** The discount row's remove icon takes the code off: the total returns, the promo field comes back and takes another code. */
    @Test
    fun removeIconTakesTheCodeOff() = AppRun.withBackend {
        val (checkout, _) = redeem("SPRING20")
        val root = checkout.window.decorView
        val row = nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == checkout.getString(R.string.label_promo_code) } == true }.parent!!
        touch(root, row.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        val shown = AppRun.visibleTexts(root)
        assertTrue(shown.toString(), shown.any { it.contains("1.99") || it.contains("1,99") } && shown.none { it.contains("1.59") || it.contains("1,59") })
        assertTrue(shown.toString(), checkout.getString(R.string.drawer_redeem) in shown)
        enterCode(checkout, "FREECARD")
        assertTrue(checkout.getString(R.string.send_now_for_free) in AppRun.visibleTexts(root))
    }

    /** A code that does not exist is refused, and the total stays. */
    @Test
    fun wrongPromoCodeIsRefused() = AppRun.withBackend {
        val (checkout, texts) = redeem("NOSUCHCODE")
        assertTrue(texts.toString(), "This code does not exist." in texts)
        val shown = AppRun.visibleTexts(checkout.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("1.99") || it.contains("1,99") } && shown.none { it.contains("1.59") || it.contains("1,59") })
    }
}
