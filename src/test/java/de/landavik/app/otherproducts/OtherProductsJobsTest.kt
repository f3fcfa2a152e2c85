package de.landavik.app.otherproducts

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.shawnlin.numberpicker.NumberPicker
import de.landavik.app.AppRun
import de.landavik.app.AppRun.content
import de.landavik.app.AppRun.shows
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.account.settleUntil
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.addressbook.rework.AddressBookAddActivity
import de.landavik.app.addressbook.rework.LegacyAddressBookActivity
import de.landavik.app.arch.data.network.api.UploadApi
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.data.BackstackService
import de.landavik.app.features.calendar.CalendarDesignSelectionFragment
import de.landavik.app.features.home.model.ProductTileData.Type
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.features.order.checkout.activity.CheckoutV3Activity
import de.landavik.app.features.order.summary.widgets.CheckoutUploadButton
import de.landavik.app.features.order.summary.widgets.OptionAddonView
import de.landavik.app.features.preview.FoldingcardPreviewFragment
import de.landavik.app.features.productselection.XXLTypeSelectionFragment
import de.landavik.app.features.productselection.legacy.ChooseFormatFragmentSet
import de.landavik.app.features.styleselection.CardStylesFragment
import de.landavik.app.fragments.CardSetAmountFragment
import de.landavik.app.fragments.FoldingcardWriteFragment
import de.landavik.app.fragments.PhotoBoxMotivesFragment
import de.landavik.app.fragments.PhotoBoxPictureAmount
import de.landavik.app.fragments.WallDecorFragment
import de.landavik.app.fragments.framedprints.PhotoFrameFragment
import de.landavik.app.fragments.framedprints.PhotoFrameMotivesFragment
import de.landavik.app.fragments.framedprints.PhotoFrameSendFragment
import de.landavik.app.fragments.framedprints.UmbraFrameFragment
import de.landavik.app.fragments.keys.extension.SendKey
import de.landavik.app.fragments.postcards.framework.ComposeCardFragment
import de.landavik.app.fragments.poster.PosterFrameFragment
import de.landavik.app.fragments.poster.PosterLayoutFragment
import de.landavik.app.fragments.supersize.SuperSizeProductTypeFragment
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.model.photoframe.PhotoFrameFactory
import de.landavik.app.model.photoframe.PhotoFrameStyle
import de.landavik.app.photobox.fragments.MessagePhotoboxFragment
import de.landavik.app.photobox.fragments.PhotoboxSendFragment
import de.landavik.app.photobox.fragments.PreviewBoxFragmentKt
import de.landavik.app.photobox.fragments.UploadBoxActivity
import de.landavik.app.photobox.model.PhotoBoxFactory
import de.landavik.app.photobox.util.BoxAttributes
import de.landavik.app.photoedit.photopicker.PhotoPickerActivity
import de.landavik.app.resources.Constants
import de.landavik.app.utils.SharedPreferencesManager
import de.landavik.app.widgets.ui.BaseComposeView
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.core.navigation.NavigationTarget
import de.syvalio.data.session.model.Session
import de.syvalio.data.stampcustomization.UserStampImageRepository
import de.syvalio.data.stampcustomization.model.StampImage
import de.syvalio.sdk.core.DbmSDK
import de.syvalio.sdk.di.IsolatedKoinHolder
import de.syvalio.sdk.DbmTestBackend
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import android.net.Uri
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Section J from the app's start: each product's home tile, clicked as the user would, opens the
 * product's first screen, and that screen's choice leads on to the next step; the products' own
 * editors lead on to the checkout.
 */
@RunWith(RobolectricTestRunner::class)
// By job: the calendar's and the stamps' tests (their WorkManager, the stamp SDK's screens) run last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(application = CardApplication::class)
class OtherProductsJobsTest {

    @After
    fun logOut() {
        AuthFactory.getInstance().logout() // the folding card's test registers
    }

    @get:Rule
    val folder = TemporaryFolder()

    private companion object {
        /** The contact in the address book that the recipient steps pick. */
        const val CONTACT = "Erika Muster"
    }

    private lateinit var controller: ActivityController<MPCAMainActivity>

    /** Starts the app with [CONTACT] in the address book and returns the main activity. */
    private fun launch(): MPCAMainActivity {
        controller = AppRun.launch(Intent())
        AppRun.putContact(CONTACT)
        return controller.get()
    }

    /** Starts the app, clicks [type]'s home tile and returns the main activity. */
    private fun clickTile(type: Type): MPCAMainActivity {
        val main = launch()
        AppRun.clickTile(main, type)
        AppRun.settle(1500)
        return main
    }

    private fun MPCAMainActivity.click(id: Int) {
        content()!!.requireView().findViewById<View>(id).performClick()
        AppRun.settle(1500)
    }

    /** Taps the photo [slot] (the editor's first) or [tap]s one, and answers the gallery with [count] copies of one photo. */
    private fun MPCAMainActivity.pickPhotos(
        slot: View? = content()!!.requireView().findViewById<BaseComposeView>(R.id.composeView)?.imageButtons?.first(),
        count: Int = 1,
        tap: () -> Unit = { slot!!.performClick() },
    ) {
        val photo = AppRun.photo(File(folder.root, "photo.jpg"))
        AppRun.pickPhotos(controller, List(count) { photo }, tap = tap)
    }

    /** Clicks the clickable Compose node of the shown screen that [pick] picks. */
    private fun MPCAMainActivity.clickNode(pick: (List<SemanticsNode>) -> SemanticsNode) {
        val clickable = AppRun.nodes(content()!!.requireView()).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        pick(clickable).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the screen's continue arrow. */
    private fun MPCAMainActivity.clickArrow() {
        content()!!.requireView().findViewById<View>(R.id.arrowView).performClick()
        settle(1500)
    }

    private fun settle(millis: Long) = AppRun.settleTaskByTask(millis)

    /** The set's format screen shows both sets' prices from product_prices.php; the size picker names each set size; the send screen's Format list shows every size, ticks the picked one and takes a finger's pick, which goes with the upload, which opens the checkout. */
    @Test
    fun j1PostcardSetGoesToTheCheckoutWithThePickedSize() = AppRun.withBackend {
        val main = clickTile(Type.Set)
        val format = main.shows<ChooseFormatFragmentSet>().requireView()
        for (price in listOf(R.id.txt_price_postcard, R.id.txt_price_greetingcard)) {
            repeat(20) { if (format.findViewById<View>(price).visibility != View.VISIBLE) settle(500) } // once the prices came
            assertEquals(View.VISIBLE, format.findViewById<View>(price).visibility)
        }
        main.click(R.id.postcard_layout)
        val picker = main.shows<CardSetAmountFragment>().requireView().findViewById<NumberPicker>(R.id.numberpicker)
        assertEquals(listOf("8 postcards", "16 postcards", "32 postcards"), picker.displayedValues.toList())
        // The user drags the wheel one size on, to 16
        picker.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY))
        picker.layout(0, 0, 600, 600)
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, time: Long) = picker.dispatchTouchEvent(MotionEvent.obtain(down, down + time, action, 300f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 300f, 0)
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, 300f - i * 10, i * 100L)
        touch(MotionEvent.ACTION_UP, 100f, 3000)
        settle(500)
        main.clickArrow()
        AppRun.clickText(main.window.decorView, CardStylesFragment.styleName(Constants.Style.CLASSIC))
        settle(1500)
        main.pickPhotos()
        main.clickArrow() // the set's preview
        main.clickArrow()
        AppRun.chooseContact(main, CONTACT)
        // The send screen, laid out at a phone's size, shows each size of its "Format" list in a row of its own, the
        // picked one ticked; a finger on a row's plus picks that size, which goes with the upload.
        val decor = main.window.decorView
        decor.measure(MeasureSpec.makeMeasureSpec(411, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(891, MeasureSpec.EXACTLY))
        decor.layout(0, 0, 411, 891)
        val list = main.content()!!.requireView().findViewById<RecyclerView>(R.id.recyclerviewOptionsAddons)
        val rows = listOf("8 cards", "16 cards", "32 cards").map { size ->
            (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<OptionAddonView>()
                .firstOrNull { it.isShown && it.binding.txtName.text.toString() == size } ?: error("no row '$size' shown in the list at ${AppRun.box(list)}")
        }
        rows.forEach { assertTrue("${AppRun.box(it)} within ${AppRun.box(list)}", it.height > 0 && AppRun.box(list).contains(AppRun.box(it))) }
        rows.zipWithNext().forEach { (a, b) -> assertTrue("${AppRun.box(a)} above ${AppRun.box(b)}", AppRun.box(a).bottom <= AppRun.box(b).top) }
        assertTrue(rows[1].isChecked)
        val plus = AppRun.box(rows[2].binding.layoutCircles)
        val tap = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, plus.exactCenterX(), plus.exactCenterY(), 0))
        decor.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 50, MotionEvent.ACTION_UP, plus.exactCenterX(), plus.exactCenterY(), 0))
        settle(1500)
        AppRun.sendWithoutText(main)
        val items = AppRun.checkoutItems(AppRun.startedCheckout(main, CheckoutV3Activity::class.java))
        assertTrue(items, items.contains("32 cards"))
    }

    /** The format list is filled from the backend's prices; choosing one makes it the card's product. Returns the main activity. */
    private fun formatTile(type: Type, fragment: Class<out Fragment>, titles: List<String>? = null): MPCAMainActivity {
        val main = clickTile(type)
        assertEquals(fragment, main.content()?.javaClass)
        val list = main.content()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(list.adapter!!.itemCount > 0)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        titles?.let { assertEquals(it, AppRun.visibleTexts(list).filterIndexed { i, _ -> i % 2 == 0 }) }
        list.getChildAt(0).performClick()
        AppRun.settle(1500)
        main.shows<CardStylesFragment>()
        assertTrue(PostCardFactory.getCardModel().option != null)
        return main
    }

    /** A classic card with photos, a recipient and a back text, on its send screen. */
    private fun classicCardToSend(main: MPCAMainActivity) {
        AppRun.clickText(main.window.decorView, CardStylesFragment.styleName(Constants.Style.CLASSIC))
        settle(1500)
        main.pickPhotos()
        PostCardFactory.getCardModel().apply {
            addRecipient(RecipientData().apply { recipientName = "Ann"; zip = "10115"; city = "Berlin"; country = "Germany"; countryiso = "DE" })
            textModel.backText = "Hello"
        }
        BackstackService.getBackstack(main).goTo(SendKey.create())
        settle(3000)
    }

    /** The XXL tile names each format; the XXL postcard made from it goes with the upload, which opens the checkout. */
    @Test
    fun j2XxlFormatGoesToTheCheckout() = AppRun.withBackend {
        val main = formatTile(Type.XXL, XXLTypeSelectionFragment::class.java, listOf("Postcard XXL", "Postcard XL"))
        classicCardToSend(main)
        AppRun.clickText(main.window.decorView, main.getString(R.string.label_done_small))
        settle(1500)
        AppRun.clickText(main.window.decorView, main.getString(R.string.label_done_small), last = true)
        val items = AppRun.checkoutItems(AppRun.startedCheckout(main, CheckoutActivity::class.java))
        assertTrue(items, items.contains("XXL size"))
    }

    /**
     * The super-size format list, on a phone's screen, shows its row's name and price; a finger on the row makes the
     * card, which the backend orders and charges at the price its send screen shows (its format's 4.49).
     */
    @Test
    fun j2SuperSizeCardIsChargedItsPrice() = AppRun.withBackend {
        val main = clickTile(Type.SuperSize)
        val list = main.shows<SuperSizeProductTypeFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        main.window.decorView.apply { measure(MeasureSpec.makeMeasureSpec(411, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(891, MeasureSpec.EXACTLY)); layout(0, 0, 411, 891) }
        val texts = AppRun.findAll(list.getChildAt(0)) { it is TextView }
        texts.forEach { assertTrue("${AppRun.box(it)} within ${AppRun.box(list)}", it.height > 0 && AppRun.box(list).contains(AppRun.box(it))) }
        AppRun.tap(texts[0])
        AppRun.settle(1500)
        classicCardToSend(main)
        val send = main.content()!!.requireView().findViewById<CheckoutUploadButton>(R.id.checkout_upload_button)
        val shown = CurrencyUtils.formatPrice(java.math.BigDecimal("4.49"))
        repeat(20) { if (send.price != shown) settle(500) } // once the prices came
        assertEquals(shown, send.price)
        send.performClick()
        val items = AppRun.checkoutItems(AppRun.startedCheckout(main, CheckoutV3Activity::class.java))
        assertEquals(items, shown, CurrencyUtils.formatPrice(JSONObject(items).getString("total")))
    }

    /** A folding card's preview made by its newInstance leads on by its arrow to the card's options, as the one its key makes. */
    @Test
    fun j3FoldingCardPreviewFromNewInstanceLeadsOnByItsArrow() = AppRun.withBackend {
        val main = clickTile(Type.GreetingCard)
        main.supportFragmentManager.beginTransaction().replace(R.id.content_frame, FoldingcardPreviewFragment.newInstance()).commitNow()
        settle(1500)
        main.clickArrow()
        assertTrue("${main.content()}", BackstackService.getBackstack(main).top<Any>() is SendKey)
    }

    /**
     * A folding card with a front photo, an inside photo and an inside text. Its write side's address button
     * opens the legacy address book, where a new contact is added and "Select all" picks it; the preview's arrow leads
     * to the card's options, whose upload sends the inside photo along and opens the checkout.
     */
    @Test
    fun j3FoldingCardWithItsInsidePhotoGoesToTheCheckout() = AppRun.withBackend {
        RegisterViewModel().registerClick("j3.${System.nanoTime()}@example.org", "secret12", "Ann", "Test", null, true, false)
        settleUntil { AuthFactory.getInstance().userLoggedIn() } // "Select all" is for logged-in users
        val main = clickTile(Type.GreetingCard)
        main.shows<CardStylesFragment>()
        assertEquals(ProductType.GreetingCard, PostCardFactory.getCardModel().type)
        // The names of the upload's file parts, taken on their way to the backend
        val parts = mutableListOf<String>()
        val api = GlobalContext.get().get<UploadApi>()
        GlobalContext.get().declare(Proxy.newProxyInstance(UploadApi::class.java.classLoader, arrayOf(UploadApi::class.java)) { _, method, args ->
            args.filterIsInstance<MultipartBody.Part>().forEach { parts += it.headers!!["Content-Disposition"]!! }
            method.invoke(api, *args)
        } as UploadApi)
        AppRun.clickText(main.window.decorView, CardStylesFragment.styleName(Constants.Style.CLASSIC))
        settle(1500)
        main.pickPhotos()
        main.clickArrow()
        main.shows<FoldingcardWriteFragment>()
        main.pickPhotos(tap = { main.clickNode { it.first() } }) // the inside photo's slot
        assertTrue(PostCardFactory.getCardModel().getModelFromStyle(Constants.ImageStyle.FOLDINGCARD_BACK) != null)
        PostCardFactory.getCardModel().textModel.backText = "Hello inside"

        AppRun.clickText(main.window.decorView, main.getString(R.string.action_btn_write_address))
        val booking = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).nextStartedActivity
        val bookController = Robolectric.buildActivity(LegacyAddressBookActivity::class.java, booking).setup()
        val book = bookController.get()
        settle(2000)
        val list = book.supportFragmentManager.findFragmentById(R.id.content_frame)!!.requireView()
        list.findViewById<View>(R.id.btn_newcontact).performClick()
        val form = Robolectric.buildActivity(AddressBookAddActivity::class.java, shadowOf(book).nextStartedActivity).setup().get()
        settle(1500)
        form.findViewById<EditText>(R.id.recipient_name_text).setText("Ann Example")
        form.findViewById<EditText>(R.id.addressline1_text).setText("Main street 1")
        form.findViewById<EditText>(R.id.zip_text).setText("10115")
        form.findViewById<EditText>(R.id.city_text).setText("Berlin")
        form.findViewById<View>(R.id.txt_save).performClick()
        settle(2000)
        assertTrue(form.isFinishing)
        bookController.pause().resume()
        settle(2000)
        list.findViewById<CheckBox>(R.id.check_all).performClick()
        assertTrue(PostCardFactory.getCardModel().recipients.any { it.recipientName == "Ann Example" })
        list.findViewById<View>(R.id.bottomBar).performClick()
        controller.pause()
        shadowOf(main).receiveResult(booking, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        controller.resume()
        settle(1500)

        main.clickNode { nodes -> nodes.maxBy { it.boundsInRoot.bottom } } // the write side's continue, at its foot
        main.shows<FoldingcardPreviewFragment>()
        main.clickArrow()
        AppRun.clickText(main.window.decorView, main.getString(R.string.label_done_small))
        settle(1500)
        AppRun.clickText(main.window.decorView, main.getString(R.string.label_done_small), last = true)
        AppRun.startedCheckout(main, CheckoutActivity::class.java)
        assertTrue("$parts", parts.any { "name=\"photo_inside\"" in it })
    }

    /** A framed print with one photo gets its recipient from the address book; its send screen uploads it and opens the checkout. */
    @Test
    fun j4FramedPrintGoesToTheCheckout() = AppRun.withBackend {
        val main = clickTile(Type.FramedPrints)
        main.shows<PhotoFrameMotivesFragment>()
        main.click(R.id.img_singlephoto)
        assertEquals(PhotoFrameStyle.CLASSIC, PhotoFrameFactory.getPhotoFrameModel().style)
        main.pickPhotos(main.shows<PhotoFrameFragment>().requireView().findViewById(R.id.single_photo))
        main.content()!!.requireView().findViewById<View>(R.id.img_accept).performClick()
        settle(1500)
        AppRun.chooseContact(main, CONTACT)
        main.shows<PhotoFrameSendFragment>().requireView().findViewById<View>(R.id.send_checkout_button).performClick()
        val items = AppRun.checkoutItems(AppRun.startedCheckout(main, CheckoutActivity::class.java))
        assertTrue(items, items.contains("Framed print"))
    }

    /** The home's Umbra tile leads through its info to the frame; with a photo and a recipient its send screen opens the checkout. */
    @Test
    fun j5UmbraTileGoesToTheCheckout() = AppRun.withBackend {
        val main = launch()
        AppRun.clickText(main.window.decorView, main.getString(R.string.product_umbraframe))
        settle(1500)
        AppRun.clickText(main.window.decorView, main.getString(R.string.info_umbraframe_button), last = true)
        settle(1500)
        main.shows<UmbraFrameFragment>()
        assertEquals(ProductType.UmbraFrameA6, PostCardFactory.getCardModel().type)
        main.pickPhotos()
        main.clickArrow()
        AppRun.chooseContact(main, CONTACT)
        main.shows<PhotoFrameSendFragment>().requireView().findViewById<View>(R.id.send_checkout_button).performClick()
        val items = AppRun.checkoutItems(AppRun.startedCheckout(main, CheckoutActivity::class.java))
        assertTrue(items, items.contains("Umbra frame"))
    }

    /** A one-photo poster goes through the frame choice and the preview to the address book; its upload opens the checkout. */
    @Test
    fun j6PosterGoesToTheCheckout() = AppRun.withBackend {
        val main = clickTile(Type.Poster)
        main.shows<PosterLayoutFragment>()
        main.click(R.id.layout_1_photo)
        assertEquals(Constants.Style.POSTER_CLASSIC, PostCardFactory.getCardModel().style)
        main.shows<ComposeCardFragment>()
        main.pickPhotos()
        main.clickArrow()
        // The black frame, preselected, costs the framed A3's surcharge over the A3 (15.00); the user adds it
        val add = main.shows<PosterFrameFragment>().requireView().findViewById<TextView>(R.id.poster_frame_add)
        val surcharge = main.getString(R.string.poster_frame_add, CurrencyUtils.formatPrice(java.math.BigDecimal("15.00")))
        repeat(20) { if (add.text.toString() != surcharge) settle(500) } // once the prices came
        assertEquals(surcharge, add.text.toString())
        main.click(R.id.poster_frame_add)
        main.shows<PosterFrameFragment>().requireView().findViewById<View>(R.id.poster_frame_continue).performClick()
        settle(3000)
        main.clickArrow() // the preview's
        AppRun.chooseContact(main, CONTACT)
        // The send step orders the frame chosen above: no tick of the framed A3 by hand
        val list = main.content()!!.requireView().findViewById<RecyclerView>(R.id.recyclerviewOptionsAddons)
        repeat(20) { if ((list.adapter?.itemCount ?: 0) == 0) settle(500) } // once the product came
        AppRun.sendWithoutText(main)
        val items = AppRun.checkoutItems(AppRun.startedCheckout(main, CheckoutV3Activity::class.java))
        assertTrue(items, items.contains("Framed poster A3"))
        assertEquals(items, "39.89", JSONObject(items).getString("total")) // 19.99, the frame's 15.00 and 4.90 postage
    }

    /**
     * A 12-photo poster has twelve slots; one gallery pick of twelve photos fills them, the generator draws each photo
     * in its own region of the card (none empty, none over another, all inside) and the arrow leads on.
     */
    @Test
    fun j6TwelvePhotoPosterFillsItsSlots() = AppRun.withBackend {
        val main = clickTile(Type.Poster)
        main.click(R.id.layout_12_photos)
        val slots = main.shows<ComposeCardFragment>().requireView().findViewById<BaseComposeView>(R.id.composeView).imageButtons!!
        assertEquals((1..12).map { Constants.ImageStyle.valueOf("POSTER_$it") }, slots.map { it.assignedImageStyle })
        main.pickPhotos(slots.first(), 12)
        assertTrue(main.content()!!.requireView().findViewById<View>(R.id.arrowView).isEnabled)

        // The upload's poster, as the app's generator draws it: each photo in its own region of the card
        assertEquals(12, AppRun.checkGeneratedPhotoRegions(main))
        main.click(R.id.arrowView)
        main.shows<PosterFrameFragment>()
    }

    @Test
    fun j6WallDecorHubOpensThePoster() = AppRun.withBackend {
        val main = clickTile(Type.WallDecor)
        main.shows<WallDecorFragment>()
        main.click(R.id.product_poster)
        main.shows<PosterLayoutFragment>()
    }

    /**
     * A square photo box of 16 photos for a recipient abroad: the send screen's total (16 prints and the
     * international postage) is the backend's total for the uploaded box, and its send opens the checkout. Photos are
     * decoded as on a device.
     */
    @Test
    @Config(shadows = [DeviceBitmapFactory::class])
    fun j7PhotoBoxGoesToTheCheckoutWithTheBackendsTotal() = AppRun.withBackend {
        val main = clickTile(Type.PhotoBox)
        main.shows<PhotoBoxMotivesFragment>()
        main.click(R.id.btn_square)
        main.shows<PhotoBoxPictureAmount>()
        assertEquals(BoxAttributes.PhotoStyle.SQUARE, PhotoBoxFactory.getPhotoBoxModel().assignedStyle)
        main.click(R.id.btn_16)
        // The photo picker answers with 16 photos
        val photo = AppRun.photo(File(folder.root, "photo.jpg"))
        AppRun.answer(controller, Intent().putStringArrayListExtra(PhotoPickerActivity.INTENT_RESULT_DATA, ArrayList(List(16) { photo.path })))
        main.shows<PreviewBoxFragmentKt>()
        main.click(R.id.preview_button_continue)
        // The address book hands back its chosen recipient
        PostCardFactory.getCardModel().addRecipient(RecipientData().apply {
            recipientName = "Ann"; addressLine1 = "1 Main St"; zip = "10001"; city = "New York"; country = "United States"; countryiso = "US"
        })
        AppRun.answer(controller, null)
        main.shows<MessagePhotoboxFragment>()
        main.click(R.id.preview_button_continue)
        val uploading = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).nextStartedActivity
        val upload = Robolectric.buildActivity(UploadBoxActivity::class.java, uploading).setup().get()
        repeat(120) { if (!upload.isFinishing) settle(500) }
        controller.pause()
        shadowOf(main).receiveResult(uploading, shadowOf(upload).resultCode, shadowOf(upload).resultIntent)
        controller.resume()
        settle(1500)
        val shown = main.shows<PhotoboxSendFragment>().requireView().findViewById<TextView>(R.id.end_price_textview).text.toString()
        main.click(R.id.send_checkout_button)
        val checkout = JSONObject(AppRun.checkoutItems(AppRun.startedCheckout(main, CheckoutActivity::class.java)))
        assertEquals(CurrencyUtils.formatPrice(checkout.getString("total")), shown)
    }

    /** While the photo box's price query fails the sizes stay on screen, and a size's tap asks for the price again. */
    @Test
    fun j7PhotoBoxSizeAsksAgainForAFailedPrice() = AppRun.withBackend {
        val prices = GlobalContext.get().get<PriceRepository>()
        var failing = true
        loadKoinModules(module {
            single<PriceRepository> {
                object : PriceRepository by prices {
                    override suspend fun getProductPrices(userLoggedIn: Boolean, version: String?, productType: ProductType?, folder: String?, productOptionType: String?): Either<Failure, List<LegacyProductPrice>> =
                        if (failing) Either.Left(Failure.Network) else prices.getProductPrices(userLoggedIn, version, productType, folder, productOptionType)
                }
            }
        })
        val main = clickTile(Type.PhotoBox)
        main.click(R.id.btn_square)
        val amount = main.shows<PhotoBoxPictureAmount>().requireView()
        failing = false
        main.click(R.id.btn_16)
        repeat(20) { if (amount.findViewById<TextView>(R.id.price_16).text.isEmpty()) settle(500) }
        assertTrue(amount.findViewById<TextView>(R.id.price_16).text.isNotEmpty())
    }

    /** A design with a photo on each page gets its recipient; its quantity's "Done" uploads the pages and opens the checkout. */
    @Test
    fun j8CalendarGoesToTheCheckout() = AppRun.withBackend {
        val main = clickTile(Type.Calendar)
        main.shows<CalendarDesignSelectionFragment>()
        // The upload is WorkManager's work: WorkManager starts in the app's process, as the manifest's startup provider
        // does on a device (Robolectric creates it only when asked for). Its instance is process-wide: this app gets its own.
        val instances = listOf("sDefaultInstance", "sDelegatedInstance").map { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true } }
        val before = instances.map { it.get(null) }
        instances.forEach { it.set(null, null) }
        WorkManager.initialize(main, Configuration.Builder().setDefaultProcessName(main.packageName).build())
        try {
            AppRun.clickText(main.window.decorView, "Classic")
            AppRun.clickText(main.window.decorView, main.getString(R.string.label_create_now))
            settle(1500)
            val photo = AppRun.photo(File(folder.root, "photo.jpg")) // the customization asks the picker for 13 photos
            AppRun.answer(controller, Intent().putParcelableArrayListExtra("result", ArrayList(List(13) { Uri.fromFile(photo) })))
            AppRun.clickText(main.window.decorView, main.getString(R.string.label_done_small))
            settle(1500)
            PostCardFactory.getCardModel().addRecipient(RecipientData().apply { recipientName = "Ann"; zip = "10115"; city = "Berlin"; country = "Germany"; countryiso = "DE" })
            AppRun.answer(controller, null) // the address book hands back its chosen recipient
            AppRun.clickText(main.window.decorView, main.getString(R.string.label_done_small))
            val items = AppRun.checkoutItems(AppRun.startedCheckout(main, CheckoutActivity::class.java))
            assertTrue(items, items.contains("Wall calendar"))
        } finally {
            closeScreens(controller)
            instances.zip(before).forEach { (field, instance) -> field.set(null, instance) }
        }
    }

    /**
     * The stamp tile starts the stamp SDK; "To checkout" on a roll's order details uploads the stamp and hands
     * the order back, and the app takes its recipient and opens the checkout, whose total the backend charges.
     */
    @Test
    fun j9StampRollGoesToTheCheckout() = AppRun.withBackend {
        // The app's stamp order is linked to the SDK's order on the SDK's backend replacement: this app talks to that one too
        val backend = DbmTestBackend.baseUrl.removeSuffix("/api/b2c/")
        SharedPreferencesManager.setBaseUrl(backend)
        SharedPreferencesManager.setCDNUrl(backend)
        SharedPreferencesManager.setStoreUrl(backend)
        val main = clickTile(Type.Stamp)
        val manager = shadowOf(main).nextStartedActivity
        assertEquals("de.landavik.app.features.stamp.DbmManagerActivity", manager?.component?.className)
        val stampController = Robolectric.buildActivity(Class.forName(manager.component!!.className) as Class<Activity>, manager).setup()
        val stamp = stampController.get()
        settle(1500)
        val flow = generateSequence { shadowOf(stamp).nextStartedActivityForResult?.intent }.first { it.component?.className == "de.syvalio.sdk.DbmActivity" }
        // The SDK's earlier steps as they leave the session: a roll of 100 stamps, its postage, one photo, a background
        val photo = AppRun.photo(File(folder.root, "stamp.jpg"), 800, 600)
        val sdkKoin = IsolatedKoinHolder.koinApplicationInstance.koin
        runBlocking {
            DbmSDK.sessionManager.update { Session(productId = 3, postageId = 1, quantity = 1, stampAmount = 100, editableStampAmount = 5, backgroundId = 1) }
            sdkKoin.get<UserStampImageRepository>().putImages(0, listOf(StampImage.of(main, Uri.fromFile(photo))!!))
        }
        val sdkController = Robolectric.buildActivity(Class.forName(flow.component!!.className) as Class<Activity>, flow).setup()
        val sdk = sdkController.get()
        try {
            settle(1500)
            sdkKoin.get<NavigationManager>().navigate(NavigationTarget.OrderDetails)
            val toCheckout = sdk.getString(de.syvalio.visual.components.R.string.dbm_to_checkout)
            repeat(30) { if (toCheckout !in AppRun.visibleTexts(sdk.window.decorView)) settle(500) }
            AppRun.clickText(sdk.window.decorView, toCheckout)
            repeat(40) { if (!sdk.isFinishing) settle(500) }
            shadowOf(stamp).receiveResult(flow, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
            settle(1500)
            // The address book hands back its chosen recipient
            val book = generateSequence { shadowOf(stamp).nextStartedActivityForResult?.intent }.first { it.component?.className?.endsWith("AddressBookActivity") == true }
            while (shadowOf(stamp).nextStartedActivity != null) Unit
            PostCardFactory.getCardModel().addRecipient(RecipientData().apply { recipientName = "Ann"; addressLine1 = "Hauptstr. 1"; zip = "10115"; city = "Berlin"; country = "Germany"; countryiso = "DE" })
            shadowOf(stamp).receiveResult(book, Activity.RESULT_OK, null)
            repeat(20) { if (shadowOf(stamp).peekNextStartedActivity() == null) settle(500) }
            val checkout = shadowOf(stamp).nextStartedActivity
            assertEquals(CheckoutActivity::class.java.name, checkout?.component?.className)
            val items = AppRun.checkoutItems(checkout)
            assertTrue(items, items.contains("Photo stamps"))
            // The backend charges the total the checkout shows (its view model's, the order's CheckoutBuilder price), the stamps' price on their line
            val shown = checkout.getParcelableExtra<CheckoutBuilder>(CheckoutActivity.PAYMENT_MODEL)!!.getPrice(String::class.java)
            assertEquals(items, CurrencyUtils.formatPrice(shown), CurrencyUtils.formatPrice(JSONObject(items).getString("total")))
            assertTrue(items, java.math.BigDecimal(JSONObject(items).getJSONArray("items").getJSONObject(0).getString("price")).signum() > 0)
        } finally {
            closeScreens(sdkController, stampController, controller)
        }
    }

    /**
     * Closes the [screens] as the device closes them and lets their last frames run: a screen left animating at the
     * end of a test keeps Compose's process-wide frame clock waiting, and the next tests' screens never load.
     */
    private fun closeScreens(vararg screens: ActivityController<out Activity>) {
        screens.forEach { it.pause().stop().destroy() }
        settle(1000)
    }
}
