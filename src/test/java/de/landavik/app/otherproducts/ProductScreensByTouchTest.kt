package de.landavik.app.otherproducts

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import de.landavik.app.AppRun
import de.landavik.app.AppRun.content
import de.landavik.app.AppRun.shows
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.data.BackstackService
import de.landavik.app.designstore.keys.DesignChooseTypeKey
import de.landavik.app.dialogs.FrameSelectionBottomSheet
import de.landavik.app.features.home.model.ProductTileData.Type
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.features.order.checkout.activity.CheckoutV3Activity
import de.landavik.app.features.order.summary.widgets.OptionAddonView
import de.landavik.app.features.productselection.legacy.ChooseFormatFragmentSet
import de.landavik.app.features.styleselection.CardStylesFragment
import de.landavik.app.features.preview.FoldingcardPreviewFragment
import de.landavik.app.fragments.CardSetAmountFragment
import de.landavik.app.fragments.FoldingcardWriteFragment
import de.landavik.app.fragments.keys.extension.PreviewKey
import de.landavik.app.fragments.DesignProductTypeFragment
import de.landavik.app.fragments.PhotoBoxMotivesFragment
import de.landavik.app.fragments.PhotoBoxPictureAmount
import de.landavik.app.fragments.framedprints.PhotoFrameFragment
import de.landavik.app.fragments.framedprints.PhotoFrameMotivesFragment
import de.landavik.app.fragments.framedprints.PhotoFrameSendFragment
import de.landavik.app.fragments.postcards.framework.ComposeCardFragment
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import de.landavik.app.photobox.fragments.PhotoboxSendFragment
import de.landavik.app.photobox.fragments.PreviewBoxFragmentKt
import de.landavik.app.photobox.keys.SendBoxKey
import de.landavik.app.photobox.model.PhotoBoxFactory
import de.landavik.app.photobox.util.BoxAttributes
import de.landavik.app.photoedit.photopicker.PhotoPickerActivity
import de.landavik.app.resources.Constants
import de.landavik.app.widgets.VerticalTextView
import de.landavik.app.widgets.ui.BackTextEmojiView
import de.landavik.app.widgets.ui.BaseComposeView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The product screens from the app's start on the 411x891 phone, each view touched
 * where it is drawn (AppRun.tap), which takes the touch only when the view has room of its own on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class ProductScreensByTouchTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var controller: ActivityController<MPCAMainActivity>

    /** Starts the app with a contact in the address book and clicks [type]'s home tile. */
    private fun clickTile(type: Type): MPCAMainActivity {
        controller = AppRun.launch(Intent())
        AppRun.putContact(CONTACT)
        AppRun.clickTile(controller.get(), type)
        settle(1500)
        return controller.get()
    }

    /** A finger on [view]: it is shown with room of its own inside the phone's screen, and takes the tap there. */
    private fun touch(view: View) {
        assertTrue("$view is shown", view.isShown)
        AppRun.assertDrawnInWindow(view)
        AppRun.tap(view)
        settle(1500)
    }

    private fun MPCAMainActivity.touch(id: Int) = touch(content()!!.requireView().findViewById<View>(id))

    private fun settle(millis: Long) = AppRun.settleTaskByTask(millis)

    /** Answers the gallery, after [tap] opened the photo dialog, with one photo. */
    private fun pickPhoto(tap: () -> Unit) {
        AppRun.pickPhotos(controller, listOf(photo()), tap = tap)
    }

    private fun photo() = AppRun.photo(File(folder.root, "photo.jpg"))

    /** The set's type: the postcard set's card, touched, leads to the set's size. */
    @Test
    fun aSetsTypeIsPickedByTouch() = AppRun.withBackend {
        val main = clickTile(Type.Set)
        main.shows<ChooseFormatFragmentSet>()
        main.touch(R.id.postcard_layout)
        main.shows<CardSetAmountFragment>()
    }

    /** A store design's type: the greeting card, touched, makes the design a greeting card. */
    @Test
    fun aDesignsTypeIsPickedByTouch() = AppRun.withBackend {
        val main = clickTile(Type.DesignStore)
        BackstackService.getBackstack(main).goTo(DesignChooseTypeKey.create())
        settle(1500)
        main.shows<DesignProductTypeFragment>()
        main.touch(R.id.flipcard_layout)
        assertEquals(ProductType.GreetingCard, PostCardFactory.getCardModel().type)
    }

    /** The set's send screen: each size of the Format list is a row of its own that reads its name, and a finger on a row's plus picks that size. */
    @Test
    fun theSendScreensFormatRowsAreReadAndPickedByTouch() = AppRun.withBackend {
        val main = clickTile(Type.Set)
        main.touch(R.id.postcard_layout)
        main.content()!!.requireView().findViewById<View>(R.id.arrowView).performClick()
        settle(1500)
        AppRun.clickText(main.window.decorView, CardStylesFragment.styleName(Constants.Style.CLASSIC))
        settle(1500)
        pickPhoto { main.content()!!.requireView().findViewById<BaseComposeView>(R.id.composeView).imageButtons!!.first().performClick() }
        repeat(2) { main.content()!!.requireView().findViewById<View>(R.id.arrowView).performClick(); settle(1500) }
        AppRun.chooseContact(main, CONTACT)
        val list = main.content()!!.requireView().findViewById<RecyclerView>(R.id.recyclerviewOptionsAddons)
        repeat(20) { if ((list.adapter?.itemCount ?: 0) == 0) settle(500) }
        val rows = listOf("8 cards", "16 cards", "32 cards").map { size ->
            (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<OptionAddonView>()
                .firstOrNull { it.isShown && it.binding.txtName.text.toString() == size } ?: error("no row '$size' in the list at ${AppRun.box(list)}")
        }
        rows.forEach { assertTrue("${AppRun.box(it.binding.txtName)} in ${AppRun.box(list)}", it.binding.txtName.width > 0 && AppRun.box(list).contains(AppRun.box(it))) }
        touch(rows[2].binding.layoutCircles)
        assertTrue(rows[2].isChecked)
        AppRun.sendWithoutText(main)
        AppRun.startedCheckout(main, CheckoutV3Activity::class.java)
    }

    /** The photo box: its format, its size and the preview's Continue, each touched, lead on; its send screen's button opens the checkout. */
    @Test
    fun thePhotoBoxsFormatAmountContinueAndSendWorkByTouch() = AppRun.withBackend {
        val main = clickTile(Type.PhotoBox)
        main.shows<PhotoBoxMotivesFragment>()
        main.touch(R.id.btn_square)
        assertEquals(BoxAttributes.PhotoStyle.SQUARE, PhotoBoxFactory.getPhotoBoxModel().assignedStyle)
        val amount = main.shows<PhotoBoxPictureAmount>().requireView()
        repeat(20) { if (!amount.findViewById<View>(R.id.btn_16).hasOnClickListeners()) settle(500) } // once the price came
        main.touch(R.id.btn_16)
        val picking = AppRun.answer(controller, Intent().putStringArrayListExtra(PhotoPickerActivity.INTENT_RESULT_DATA, ArrayList(List(16) { photo().path })))
        assertEquals(PhotoPickerActivity::class.java.name, picking.component?.className)
        main.shows<PreviewBoxFragmentKt>()
        main.touch(R.id.preview_button_continue)
        // The address book it asked for hands back the chosen recipient
        PostCardFactory.getCardModel().addRecipient(RecipientData().apply { recipientName = "Ann"; addressLine1 = "1 Main St"; zip = "10115"; city = "Berlin"; country = "Germany"; countryiso = "DE" })
        assertTrue(AppRun.answer(controller, null).component?.className.orEmpty().contains("AddressBook"))
        BackstackService.getBackstack(main).goTo(SendBoxKey.create()) // after the message and the prints' upload
        settle(1500)
        main.shows<PhotoboxSendFragment>()
        main.touch(R.id.send_checkout_button)
        AppRun.startedCheckout(main, CheckoutActivity::class.java)
    }

    /** A classic card's frame sheet shows each frame on a page of its own, and its close closes it. */
    @Test
    fun theFrameSheetShowsItsFramesAndCloses() = AppRun.withBackend {
        val main = clickTile(Type.Postcard)
        for (i in 1..20) if (runCatching { AppRun.clickText(main.content()!!.requireView(), CardStylesFragment.styleName(Constants.Style.CLASSIC)) }.isSuccess) break else settle(500) // once the styles came
        settle(1500)
        val editor = main.shows<ComposeCardFragment>()
        pickPhoto { editor.requireView().findViewById<BaseComposeView>(R.id.composeView).imageButtons!!.first().performClick() }
        main.touch(R.id.btn_frames)
        val sheet = editor.childFragmentManager.fragments.filterIsInstance<FrameSelectionBottomSheet>().single()
        val pager = sheet.requireDialog().findViewById<ViewPager2>(R.id.viewpager2)
        val page = pager.findViewById<View>(R.id.composeView)
        assertTrue("${AppRun.box(pager)}, ${AppRun.box(page)}", pager.isShown && AppRun.box(pager).width() >= 300 && !AppRun.box(page).isEmpty && AppRun.box(pager).contains(AppRun.box(page)))
        touch(sheet.requireDialog().findViewById(R.id.img_cancel))
        assertTrue(editor.childFragmentManager.fragments.none { it is FrameSelectionBottomSheet && it.isVisible })
    }

    /** A framed print: its photo's accept and its send screen's button, touched, reach the checkout. */
    @Test
    fun theFramedPrintsSendButtonReachesTheCheckoutByTouch() = AppRun.withBackend {
        val main = clickTile(Type.FramedPrints)
        main.shows<PhotoFrameMotivesFragment>()
        main.content()!!.requireView().findViewById<View>(R.id.img_singlephoto).performClick()
        settle(1500)
        pickPhoto { main.shows<PhotoFrameFragment>().requireView().findViewById<View>(R.id.single_photo).performClick() }
        main.touch(R.id.img_accept)
        AppRun.chooseContact(main, CONTACT)
        main.shows<PhotoFrameSendFragment>()
        main.touch(R.id.send_checkout_button)
        AppRun.startedCheckout(main, CheckoutActivity::class.java)
    }

    /**
     * A folding card's preview shows the folded card; its flip, touched, opens the card's inside, whose text is drawn
     * on the screen in the colour chosen for it, and its continue, touched, leads on to the card's options.
     */
    @Test
    fun theFoldingCardsInsideTextIsShownAndItsPreviewLeadsOnByTouch() = AppRun.withBackend {
        val main = clickTile(Type.GreetingCard)
        for (i in 1..20) if (runCatching { AppRun.clickText(main.content()!!.requireView(), CardStylesFragment.styleName(Constants.Style.CLASSIC)) }.isSuccess) break else settle(500) // once the styles came
        settle(1500)
        pickPhoto { main.content()!!.requireView().findViewById<BaseComposeView>(R.id.composeView).imageButtons!!.first().performClick() }
        PostCardFactory.getCardModel().apply {
            addRecipient(RecipientData().apply { recipientName = "Ann"; addressLine1 = "1 Main St"; zip = "10115"; city = "Berlin"; country = "Germany"; countryiso = "DE" })
            textModel.backText = "Hello inside"
        }
        main.content()!!.requireView().findViewById<View>(R.id.arrowView).performClick()
        settle(1500)
        main.shows<FoldingcardWriteFragment>()
        val written = AppRun.findAll(main.content()!!.requireView()) { it is BackTextEmojiView }.single() as BackTextEmojiView
        val writtenBox = listOf(written.width / written.textSize, written.height / written.textSize)
        BackstackService.getBackstack(main).goTo(PreviewKey.create()) // as the write side's continue does
        settle(3000)
        val preview = main.shows<FoldingcardPreviewFragment>().requireView()
        repeat(20) { if (!preview.findViewById<View>(R.id.fab_flip).hasOnClickListeners()) frames(500) } // once the folded card is drawn
        main.touch(R.id.fab_flip)
        frames(2000) // the card opens
        val text = preview.findViewById<VerticalTextView>(R.id.preview_text)
        assertEquals("Hello inside", text.text.toString())
        // in the colour chosen in the text editor, as the editor draws it (the white font colour is for text on a colour)
        val paint = VerticalTextView::class.java.getDeclaredField("paint").apply { isAccessible = true }.get(text) as Paint
        assertEquals(Color.parseColor(PostCardFactory.getCardModel().textModel.fontColor.hex), paint.color)
        // Its text box holds as many letters of the card's size as the write side's, so a text shown whole there is whole here
        listOf(text.width / paint.textSize, text.height / paint.textSize).zip(writtenBox).forEach { (shown, write) -> assertEquals(write, shown, write * 0.02f) }
        touch(text) // drawn with room of its own on the screen
        main.touch(R.id.arrowView)
        assertTrue("${main.content()}", main.content() !is FoldingcardPreviewFragment)
    }

    /** Lets [millis] of frames pass (animations run on the frame clock). */
    private fun frames(millis: Long) {
        repeat((millis / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) }
    }

    private companion object {
        const val CONTACT = "Erika Muster"
    }
}
