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
import android.graphics.Bitmap
import android.net.Uri
import de.landavik.app.activities.QRPlacementActivity
import de.landavik.app.arch.domain.appimages.model.ImageDataUrl
import de.landavik.app.data.BackstackService
import de.landavik.app.dialogs.ImagePickDialogFragment
import de.landavik.app.features.home.HomeFragment
import de.landavik.app.features.home.model.ProductTileData
import de.landavik.app.features.photopicker.PhotoPickerViewModel
import de.landavik.app.features.photopicker.models.SelectedPhoto
import de.landavik.app.features.styleselection.CardStylesFragment
import de.landavik.app.fragments.CardSetAmountFragment
import com.shawnlin.numberpicker.NumberPicker
import de.landavik.app.fragments.keys.extension.SendKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import de.landavik.app.model.VideoFile
import de.landavik.app.resources.Constants.Style
import de.landavik.app.widgets.ui.BaseComposeView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.BraintreeRequestCodes
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import java.io.File
import android.widget.TextView
import de.landavik.app.features.order.checkout.activity.CheckoutV3Activity
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.features.order.checkout.activity.PaymentSuccessActivity
import de.landavik.app.features.order.payment.PaymentActivity
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.arch.domain.payment.PaymentHandler
import de.landavik.app.arch.domain.payment.PaymentMethodVault
import de.landavik.app.arch.domain.payment.PaymentResult
import de.landavik.app.features.order.payment.viewmodel.PaymentViewModel
import androidx.lifecycle.SavedStateHandle
import de.landavik.app.utils.SharedPreferencesManager
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.model.AuthFactory
import de.landavik.app.currency.CurrencyUtils
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import android.view.WindowManager
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * Checkout and payment from the app's start: the options and add-ons of the send step, the checkout the upload opens, the payment screen it
 * starts, the success screen after it and the cashback sheets.
 */
@RunWith(RobolectricTestRunner::class)
// The paid order's test (f7) leaves the next test's Compose screens without their loaded state: it runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
// A tall screen, so the checkout's list composes its promo code row.
@Config(application = CardApplication::class, qualifiers = "w411dp-h1500dp")
class CheckoutJobsTest {

    private var paymentController: ActivityController<PaymentActivity>? = null

    /** Taps "send now for free" (or [button]) on the checkout and runs the payment screen it starts; returns it and its intent. */
    private fun payFree(checkout: CheckoutActivity, button: Int = R.string.send_now_for_free): Pair<PaymentActivity, Intent> {
        val (controller, started) = startPayment(checkout, button)
        paymentController = controller
        return controller.get() to started
    }

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Starts the app and makes a card of [type] in the editor (home tile, classic style, a photo from the gallery),
     * gives it a recipient and a text, and pushes the send step (SendKey) as the preview's arrow does.
     */
    private fun cardAtSend(type: ProductTileData.Type): MPCAMainActivity {
        val controller = AppRun.launch(Intent())
        val main = controller.get()
        val content = { main.supportFragmentManager.findFragmentById(R.id.content_frame)!! }
        (content() as HomeFragment).onTileClick(ProductTileData(type, "", 0, ProductTileData.Style.Large, true, ImageDataUrl()))
        settle(1500)
        if (type == ProductTileData.Type.Set) { // the set's format choice first
            content().requireView().findViewById<View>(R.id.postcard_layout).performClick()
            repeat(20) { if ((content() as? CardSetAmountFragment)?.view?.findViewById<NumberPicker>(R.id.numberpicker)?.displayedValues == null) settle(500) } // once the set sizes came
            content().requireView().findViewById<View>(R.id.arrowView).performClick()
        }
        val style = CardStylesFragment.styleName(Style.CLASSIC)
        repeat(20) { if (style !in AppRun.visibleTexts(main.window.decorView)) settle(500) } // once the styles came
        click(main.window.decorView, style)
        settle(1500)
        // The front editor's photo slot -> gallery -> the picker's answer
        content().requireView().findViewById<BaseComposeView>(R.id.composeView).imageButtons!!.first().performClick()
        settle(500)
        main.supportFragmentManager.fragments.filterIsInstance<ImagePickDialogFragment>().single()
            .requireDialog().findViewById<View>(R.id.btn_gallery).performClick()
        settle(500)
        val picking = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).nextStartedActivity // the picker is also in the plain started list
        val photo = File(folder.root, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val picker = PhotoPickerViewModel().apply { finishWithPhotoData(listOf(SelectedPhoto(1, photo.path, photo.name))) }
        controller.pause()
        shadowOf(main).receiveResult(picking, Activity.RESULT_OK, picker.intent.value)
        controller.resume()
        settle(1500)
        PostCardFactory.getCardModel().apply {
            addRecipient(RecipientData().apply { recipientName = "Ann"; zip = "10115"; city = "Berlin"; country = "Germany"; countryiso = "DE" })
            textModel.backText = "Hello"
        }
        BackstackService.getBackstack(main).goTo(SendKey.create())
        settle(3000)
        return main
    }

    /** The items the checkout endpoint lists for the uploaded job the [started] checkout got. */
    private fun checkoutItems(started: Intent): String {
        val jobId = started.getParcelableExtra<CheckoutBuilder>(CheckoutActivity.PAYMENT_MODEL)!!.jobID
        val request = Request.Builder().url(SharedPreferencesManager.getBaseUrl() + "mobile/checkout.php")
            .post(FormBody.Builder().add("jobid", jobId).build()).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /**
     * The postcard's send step offers its options and add-ons from product.php; the add-ons of the chosen option
     * load again, and the option and a ticked add-on go with the upload, which opens the checkout.
     */
    @Test
    fun f1_sendOffersOptionsAndAddonsAndOpensTheCheckout() = AppRun.withBackend {
        val main = cardAtSend(ProductTileData.Type.Postcard)
        val root = main.window.decorView
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.visibleTexts(root).contains("XL size"))
        tick(root, "Envelope")
        settle(1500)
        click(root, main.getString(R.string.label_done_small))
        settle(1500)
        tick(root, "Chocolate bar")
        settle(500)
        click(root, main.getString(R.string.label_done_small), last = true)
        repeat(20) { if (shadowOf(main).peekNextStartedActivity() == null) settle(500) }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, started.component?.className)
        val items = checkoutItems(started)
        assertTrue(items, items.contains("Envelope") && items.contains("Chocolate bar"))
    }

    /**
     * The front text written on the card, its video and its QR code placed by finger go with the upload: the backend has them in
     * the user's order.
     */
    @Test
    fun f1_theCardsFrontTextVideoAndQrCodeGoWithTheOrder() = AppRun.withBackend {
        val email = "front.${System.nanoTime()}@example.org"
        RegisterViewModel().registerClick(email, "secret12", "Ann", "Test", null, true, false)
        repeat(100) { if (!AuthFactory.getInstance().userLoggedIn()) settle(100) }
        try {
            val main = cardAtSend(ProductTileData.Type.Postcard)
            PostCardFactory.getCardModel().textModel.frontText = "Grüße aus Kiel"
            val video = File(folder.root, "video.mp4").apply { writeBytes(ByteArray(16)) }
            PostCardFactory.getCardModel().videoData = VideoFile(Uri.fromFile(video), Uri.fromFile(video), "{}")
            val qr = Robolectric.buildActivity(QRPlacementActivity::class.java).setup().get()
            settle(1500)
            AppRun.tap(qr.findViewById(R.id.img_qr_placement)) // the QR code to the middle of the card
            qr.findViewById<View>(R.id.img_accept).performClick()
            click(main.window.decorView, main.getString(R.string.label_done_small))
            settle(1500)
            click(main.window.decorView, main.getString(R.string.label_done_small), last = true)
            repeat(20) { if (shadowOf(main).peekNextStartedActivity() == null) settle(500) }
            val sync = FormBody.Builder().add("action", "sync").add("email", email).add("password", "secret12").build()
            val order = OkHttpClient().newCall(Request.Builder().url(SharedPreferencesManager.getBaseUrl() + "mobile/orders.php").post(sync).build())
                .execute().use { JSONObject(it.body!!.string()) }.getJSONArray("new_card").getJSONObject(0)
            val row = order.getJSONArray("json_data").getJSONObject(0)
            assertEquals("Grüße aus Kiel", row.getString("frontText"))
            assertTrue(row.getString("videourl"), row.getString("videourl").isNotEmpty())
            val placed = PostCardFactory.getCardModel().qrData!!
            assertEquals(placed.x to placed.y, row.getDouble("qrcode_x") to row.getDouble("qrcode_y"))
        } finally {
            AuthFactory.getInstance().logout()
        }
    }

    /** A postcard set's send step is the cross-selling screen; the chosen set size goes with the upload, which opens the checkout. */
    @Test
    fun f2_crossSellOffersTheSetSizesAndOpensTheCheckout() = AppRun.withBackend {
        val main = cardAtSend(ProductTileData.Type.Set)
        val root = main.findViewById<View>(R.id.content_frame)
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerviewOptionsAddons)
        var title: View? = null
        repeat(5) { // scrolls the list down to the size
            title = title ?: find(list) { it is TextView && it.text.toString() == "16 cards" }
            if (title == null) { list.scrollBy(0, list.height / 2); settle(300) }
        }
        assertTrue(AppRun.visibleTexts(root).toString(), title != null)
        while (title!!.findViewById<View>(R.id.layout_circles) == null) title = title.parent as View
        title.findViewById<View>(R.id.layout_circles).performClick()
        settle(500)
        root.findViewById<View>(R.id.checkout_upload_button).performClick()
        repeat(20) { if (shadowOf(main).peekNextStartedActivity() == null) settle(500) }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CheckoutV3Activity::class.java.name, started.component?.className)
        val items = checkoutItems(started)
        assertTrue(items, items.contains("16 cards"))
    }

    private fun find(view: View, match: (View) -> Boolean): View? =
        if (match(view)) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /** Taps the selection circle of the option or add-on card titled [title] (the card itself opens its details). */
    private fun tick(view: View, title: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        var card: SemanticsNode? = node(view) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
        var circle: SemanticsNode? = null
        while (card != null && circle == null) {
            circle = all(card).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("circleTick") == true }
            card = card.parent
        }
        circle!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The checkout lists the uploaded order, each line by the recipient and for all of them, and its total; a free-card code makes it free. */
    @Test
    fun f3_checkoutShowsTheOrderAndTakesAPromoCode() = AppRun.withBackend {
        val (controller, _, shown) = checkout("FREECARD", recipients = 2)
        // The postcard costs 1.99 a recipient: its line shows 1.99 and 3.98 (the total), never 7.96.
        assertTrue(shown.toString(), shown.any { it.contains("1.99") || it.contains("1,99") })
        assertTrue(shown.toString(), shown.none { it.contains("7.96") || it.contains("7,96") })
        val texts = AppRun.visibleTexts(controller.get().window.decorView)
        assertTrue(texts.toString(), texts.contains(controller.get().getString(R.string.send_now_for_free)))
    }

    /** The checkout's send starts the payment screen, which pays the order the code made free through coupon_handler.php. */
    @Test
    fun f4_paymentScreenPaysTheOrderAndReturnsToTheCheckout() = AppRun.withBackend {
        val (controller, _) = checkout("FREECARD")
        val (payment, _) = payFree(controller.get())
        assertTrue(payment.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
    }

    /** A free order is paid once, also when the user changes while the payment screen is open. */
    @Test
    fun f4_freeOrderIsPaidOnceWhenTheUserChanges() {
        var paid = 0
        val handler = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentHandler::class.java)) { _, method, _ ->
            when (method.name) {
                "executeFreeTransaction" -> { paid++; PaymentResult.Cancelled }
                "isGooglePayAvailable" -> false
                else -> error(method.name)
            }
        } as PaymentHandler
        val vault = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentMethodVault::class.java)) { _, _, _ ->
            emptyList<Any>()
        } as PaymentMethodVault
        val viewModel = PaymentViewModel(vault, handler, SavedStateHandle(mapOf("PaymentActCheckoutData" to CheckoutBuilder().setPrice("0.00"))))
        viewModel.init()
        shadowOf(Looper.getMainLooper()).idle()
        AuthFactory.getInstance().logout()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, paid)
    }

    /**
     * An order that costs something opens the payment sheet. PayPal goes to Braintree, whose stand-in in the backend
     * replacement serves only cards (CardPaymentTest): the sheet stays and says so. Google Pay needs Google Play services
     * and is not offered. SEPA pays a postcard with an add-on and a cashback code and books the cashback the checkout shows.
     */
    @Test
    fun f7_paidOrderOffersItsMethodsAndSepaPaysIt() = AppRun.withBackend {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY) // SEPA is offered in Germany, in euros, to a logged-in user
        CurrencyUtils.parseCurrencyResult(null) // the currency of the device's country, as the app's start takes it
        try {
            val email = "f4.${System.nanoTime()}@example.org"
            RegisterViewModel().registerClick(email, "secret12", "Ann", "Test", null, true, false)
            repeat(100) { if (!AuthFactory.getInstance().userLoggedIn()) settle(100) }
            // A postcard with an add-on, as its send step uploads it, and the cashback code, whose saving the checkout shows
            val main = cardAtSend(ProductTileData.Type.Postcard)
            click(main.window.decorView, main.getString(R.string.label_done_small))
            settle(1500)
            tick(main.window.decorView, "Chocolate bar")
            settle(500)
            click(main.window.decorView, main.getString(R.string.label_done_small), last = true)
            repeat(20) { if (shadowOf(main).peekNextStartedActivity() == null) settle(500) }
            val controller = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(main).nextStartedActivity).setup()
            settle(2000)
            enterCode(controller.get(), "CASH10")
            val shown = roots().flatMap { AppRun.visibleTexts(it) } // the cashback line's saving and the code's dialog
            val (payment, _) = payFree(controller.get(), R.string.label_go_to_checkout)
            // PayPal's browser switch returns to the scheme the app's Braintree client gives: PaymentActivity declares it
            GlobalContext.get().get<BraintreeClient>().assertCanPerformBrowserSwitch(payment, BraintreeRequestCodes.PAYPAL)
            val texts = roots().flatMap { AppRun.visibleTexts(it) }
            val card = payment.getString(R.string.label_credit_or_debit_card)
            val sepa = payment.getString(R.string.act_sepa)
            assertTrue(texts.toString(), texts.containsAll(listOf("Paypal", card, sepa)) && "Google Pay" !in texts)

            click(null, "Paypal")
            settle(3000)
            assertTrue(roots().flatMap { AppRun.visibleTexts(it) }.contains(payment.getString(R.string.diag_title_oops)))
            click(null, payment.getString(R.string.diag_button_ok_long))
            click(null, sepa)
            settle(1000)
            fill(mapOf(payment.getString(R.string.hint_txt_recipient_first_name) to "Ann", payment.getString(R.string.hint_txt_recipient_last_name) to "Test",
                payment.getString(R.string.label_recipient_street_and_number_mandatory) to "Main St 1", payment.getString(R.string.hint_txt_zip) to "10115",
                payment.getString(R.string.hint_txt_city) to "Berlin", "IBAN" to "DE89370400440532013000", "BIC" to "COBADEFFXXX",
                payment.getString(R.string.label_email_for_sepa) to "ann@example.org"))
            click(null, payment.getString(R.string.label_pay_now), last = true)
            repeat(20) { if (!payment.isFinishing) settle(500) }
            assertTrue(payment.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
            // SEPA books the cashback the checkout and the code's dialog showed (the code's 10 % of the card, not of the add-on), as a credit in euros in the German format
            val login = FormBody.Builder().add("email", email).add("password", "secret12").build()
            val cashback = OkHttpClient().newCall(Request.Builder().url(SharedPreferencesManager.getBaseUrl() + "mobile/cashback.php").post(login).build())
                .execute().use { JSONObject(it.body!!.string()).getString("amount") }
            assertTrue(shown.toString(), shown.containsAll(listOf(payment.getString(R.string.label_credit_to_your_account, "+" + NumberFormat.getCurrencyInstance(Locale.GERMANY).format(BigDecimal(cashback))), "You save $cashback.")))
        } finally {
            paymentController?.pause()?.stop()?.destroy() // closes its sheet, whose popup would keep the looper busy
            Locale.setDefault(locale)
            CurrencyUtils.parseCurrencyResult(null)
            AuthFactory.getInstance().logout()
        }
    }

    /** After the payment the checkout opens the success screen; its "send again" goes back to the main screen. */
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

    /** A cashback code at the checkout explains the cashback and, for a guest, its login requirement. */
    @Test
    fun f6_cashbackCodeShowsTheCashbackSheets() = AppRun.withBackend {
        val (controller, _) = checkout("CASH10")
        val fragments = controller.get().supportFragmentManager
        assertTrue(fragments.findFragmentByTag("cashbackAccountNeeded") is DialogFragment)
        assertTrue(SharedPreferencesManager.hasCashbackHowItWorksShown())
    }
}
