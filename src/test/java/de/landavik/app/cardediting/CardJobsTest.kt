/*
 * Drives each card job from the app's start under Robolectric, with a backend from
 * AppRun.withBackend. openPostcard launches at a home tile and stores the activity controller.
 * AppRun.chooseStyle and chooseLayout set the card's style, pickPhoto fills the slots through the
 * picker, and openWriteSide moves on to the write side. An activity the app starts for a result is
 * built separately from the recorded intent, and its result is fed back to the main activity
 * between a pause and a resume of that controller. Checks read the shared card model from
 * PostCardFactory, the backstack's top key, views, and Compose semantics nodes; time passes only
 * through AppRun.settle or frames, which advance the main looper.
 */
package de.landavik.app.cardediting

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Color
import java.io.File
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.data.BackstackService
import de.landavik.app.addressbook.rework.LegacyAddressBookActivity
import de.landavik.app.dialogs.ImagePickDialogFragment
import de.landavik.app.features.photopicker.PhotoPickerActivity
import de.landavik.app.features.home.model.ProductTileData
import de.landavik.app.features.signature.SignatureActivityKt
import de.landavik.app.features.styleselection.CardStylesFragment
import de.landavik.app.features.recordaudio.RecordAudioActivity
import de.landavik.app.features.text.FontActivity
import de.landavik.app.features.text.TextActivity
import de.landavik.app.activities.QRPlacementActivity
import android.widget.EditText
import com.shawnlin.numberpicker.NumberPicker
import android.widget.TextView
import org.robolectric.Robolectric
import de.landavik.app.fragments.CardSetAmountFragment
import de.landavik.app.fragments.WriteFragment
import de.landavik.app.fragments.keys.Key
import de.landavik.app.fragments.keys.extension.ComposeKey
import de.landavik.app.fragments.keys.extension.ImageSelectionKey
import de.landavik.app.fragments.keys.extension.SelectStyleKey
import de.landavik.app.fragments.keys.extension.PreviewKey
import de.landavik.app.features.preview.PreviewFragment
import android.widget.ImageView
import de.landavik.app.fragments.postcards.framework.ComposeCardFragment
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.Constants.ImageStyle
import de.landavik.app.resources.Constants.Style
import de.landavik.app.dialogs.SelectStyleBottomSheet
import de.landavik.app.features.styleselection.viewmodels.CardStylesViewModel
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.widgets.ui.BaseComposeView
import de.landavik.app.widgets.ui.BackTextEmojiView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.rules.TemporaryFolder
import org.junit.Rule
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ly.img.android.pesdk.ui.activity.EditorActivity
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import de.landavik.app.features.subscription.SubscriptionActivity
import android.net.Uri
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import de.landavik.app.designstore.StoreBaseFragment
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.dialogs.ColorPickerBottomSheet
import de.landavik.app.dialogs.FrameSelectionBottomSheet
import de.landavik.app.dialogs.FrontTextDialogFragment
import de.landavik.app.features.signature.ui.CanvasView
import de.landavik.app.model.TextModel
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFonts
import de.landavik.app.resources.Frames
import de.landavik.app.widgets.ui.composer.ComposeView

/**
 * The card jobs from the app's start: the home screen's postcard tile, the style choice, the
 * photo picking, the front editor with frame, frame colour, front text, a store design's editing
 * and its QR code, the write side's text with
 * font and quotes, and what the write side starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class CardJobsTest {

    /**
     * Holds the photos and the design image the tests write; JUnit deletes it after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The fragment in the main activity's content frame, or null when none is attached there.
     */
    private fun content(main: MPCAMainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.content_frame)

    /**
     * Set by openPostcard, or by AppRun.launch in the store test. It is used by pickPhotos, and to
     * pause and resume the main activity around a result.
     */
    private lateinit var controller: ActivityController<MPCAMainActivity>

    /** Starts the app and taps the home screen's tile of [type] (the postcard by default). */
    private fun openPostcard(type: ProductTileData.Type = ProductTileData.Type.Postcard): MPCAMainActivity {
        controller = AppRun.launchAtTile(type)
        return controller.get()
    }

    /**
     * In the front editor, taps the photo slot, chooses the gallery in the dialog and returns a
     * photo from the picker the editor started.
     */
    private fun pickPhoto(main: MPCAMainActivity, count: Int = 1) {
        // Takes the first image button of the editor's compose view; the !! throws if no style has
        // been chosen yet.
        val slot = content(main)!!.requireView().findViewById<BaseComposeView>(R.id.composeView).imageButtons!!.first()
        // A single photo is named photo.jpg and several are named photo1.jpg and up, which are the
        // suffixes the tests match against the card's Uris.
        val photos = (1..count).map { AppRun.photo(File(folder.root, if (count == 1) "photo.jpg" else "photo$it.jpg")) }
        // The last lambda is the click that makes the editor start the picker; the returned intent
        // must target the photo picker.
        val picking = AppRun.pickPhotos(controller, photos, { AppRun.settle(it) }) { slot.performClick() }
        assertEquals(PhotoPickerActivity::class.java.name, picking.component?.className)
    }

    /** From the front editor, taps the arrow to the write side. */
    private fun openWriteSide(main: MPCAMainActivity) {
        // Picks a photo first because the arrow to the write side stays disabled until a slot is
        // filled, as the gallery test shows.
        pickPhoto(main)
        val arrow = content(main)!!.requireView().findViewById<View>(R.id.arrowView)
        assertTrue(arrow.isEnabled)
        arrow.performClick()
        // Gives the screen change 1.5 s before callers read the new content fragment.
        AppRun.settle(1500)
    }

    @Test
    fun postcardTileOpensTheStyleChoiceAndAStyleOpensTheEditor() = AppRun.withBackend {
        val main = openPostcard()
        val backstack = BackstackService.getBackstack(main)
        // The postcard tile puts the style choice on top of the backstack.
        assertTrue(backstack.top<Key>() is SelectStyleKey)
        val styles = content(main) as CardStylesFragment
        // Polls up to 20 × 500 ms until the classic style's name is shown, because the style list
        // can fill after the screen opens.
        repeat(20) { if (CardStylesFragment.styleName(Style.CLASSIC) !in AppRun.visibleTexts(styles.requireView())) AppRun.settle(500) }
        assertTrue(AppRun.visibleTexts(styles.requireView()).contains(CardStylesFragment.styleName(Style.CLASSIC)))

        AppRun.chooseStyle(main)
        assertTrue(backstack.top<Key>() is ImageSelectionKey)
        assertTrue(content(main) is ComposeCardFragment)
        // The style chosen on screen is stored in the shared card model.
        assertEquals(Style.CLASSIC, PostCardFactory.getCardModel().style)
    }

    @Test
    fun aThreePhotoStylesPhotosLieEachInItsOwnRegionOfTheCard() = AppRun.withBackend {
        val main = openPostcard()
        AppRun.chooseStyle(main)
        chooseLayout(main, Style.COLLAGE_3)
        pickPhoto(main, 3)
        val card = PostCardFactory.getCardModel()
        assertEquals(Style.COLLAGE_3, card.style)
        // The slots COLLAGE_1 to COLLAGE_3 must hold photo1 to photo3 in that order. valueOf
        // throws for a slot name that does not exist, and !! throws for a slot with no model.
        for (i in 1..3) assertTrue(card.getModelFromStyle(ImageStyle.valueOf("COLLAGE_$i"))!!.imageUri.toString().endsWith("/photo$i.jpg"))
        // The upload's front, as the app's generator draws it: each photo in its own region of the card
        assertEquals(3, AppRun.checkGeneratedPhotoRegions(main))
    }

    @Test
    fun aPhotoPickedFromTheGalleryFillsTheCardsSlot() = AppRun.withBackend {
        val main = openPostcard()
        AppRun.chooseStyle(main)
        val arrow = content(main)!!.requireView().findViewById<View>(R.id.arrowView)
        // Before any photo is picked the arrow is disabled; after picking it is enabled.
        assertFalse(arrow.isEnabled)
        pickPhoto(main)
        val card = PostCardFactory.getCardModel()
        // The first of the style's image styles is the slot the picked photo goes into.
        val slot = de.landavik.app.data.config.PostcardConfig(card.style).imageStyles.first()
        assertTrue(card.getModelFromStyle(slot)!!.imageUri.toString().endsWith("photo.jpg"))
        assertTrue(arrow.isEnabled)
    }

    /** In the front editor, opens the layout sheet, taps the layout [style] and closes the sheet. */
    private fun chooseLayout(main: MPCAMainActivity, style: Style) {
        val editor = content(main)!!
        // The layout button is clicked without AppRun.tap, then the sheet gets 500 ms to appear.
        editor.requireView().findViewById<View>(R.id.btn_layouts).performClick()
        AppRun.settle(500)
        // single() fails unless exactly one layout sheet is attached to the editor.
        val sheet = editor.childFragmentManager.fragments.filterIsInstance<SelectStyleBottomSheet>().single()
        val list = sheet.requireDialog().findViewById<RecyclerView>(R.id.recyclerview)
        val position = CardStylesViewModel.STYLES.indexOf(style) // the sheet lists the layouts in this order
        // Scrolling binds the row, so the view holder lookup below does not return null for a row
        // off screen.
        list.scrollToPosition(position)
        AppRun.settle(300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppRun.settle(500)
        // The sheet is closed with its cancel icon so that later steps find the editor in front.
        sheet.requireDialog().findViewById<View>(R.id.img_cancel).performClick()
        AppRun.settle(500)
    }

    @Test
    fun aGridCardsTwelvePhotosKeepTheirOrderInANewLayout() = AppRun.withBackend {
        val main = openPostcard()
        AppRun.chooseStyle(main)
        chooseLayout(main, Style.GRID)
        assertEquals(Style.GRID, PostCardFactory.getCardModel().style)
        // Twelve photos, named photo1 to photo12, for the grid's slots.
        pickPhoto(main, 12)
        // Back to the one-photo layout: the grid's photos go over in slot order, so its first photo
        // takes the slot and the others stay where they were.
        chooseLayout(main, Style.CLASSIC)
        val card = PostCardFactory.getCardModel()
        assertEquals(Style.CLASSIC, card.style)
        assertTrue(card.getModelFromStyle(ImageStyle.CLASSIC)!!.imageUri.toString().endsWith("/photo1.jpg"))
        // valueOf builds the names COLLAGE_2 to COLLAGE_12; a missing name throws
        // IllegalArgumentException and a slot with no model fails at !!.
        for (i in 2..12) assertTrue(card.getModelFromStyle(ImageStyle.valueOf("COLLAGE_$i"))!!.imageUri.toString().endsWith("/photo$i.jpg"))
    }

    @Test
    fun thePhotoEditorsResultFillsTheSlotAndTheArrowOpensTheWriteSide() = AppRun.withBackend {
        val main = openPostcard()
        AppRun.chooseStyle(main)
        pickPhoto(main)
        // Tapping a slot that already holds a photo opens the image pick dialog, whose edit button
        // starts the photo editor.
        content(main)!!.requireView().findViewById<BaseComposeView>(R.id.composeView).imageButtons!!.first().performClick()
        AppRun.settle(500)
        main.supportFragmentManager.fragments.filterIsInstance<ImagePickDialogFragment>().single()
            .requireDialog().findViewById<View>(R.id.btn_edit).performClick()
        AppRun.settle(500)
        // nextStartedActivityForResult takes the recorded start for a result, including the intent
        // needed to build the editor and to hand its result back.
        val started = shadowOf(main).nextStartedActivityForResult
        // The editor is built from that intent and run through its setup, and its result code and
        // intent are then read as they stand.
        val editor = shadowOf(Robolectric.buildActivity(EditorActivity::class.java, started.intent).setup().get())
        // The main activity is paused before receiveResult and resumed after it, as it would be
        // while another activity is in front.
        controller.pause()
        shadowOf(main).receiveResult(started.intent, editor.resultCode, editor.resultIntent)
        controller.resume()
        AppRun.settle(1500)
        val card = PostCardFactory.getCardModel()
        val slot = de.landavik.app.data.config.PostcardConfig(card.style).imageStyles.first()
        // The edited image's Uri contains _<slot name>_, for example _CLASSIC_ for a classic card.
        assertTrue(card.getModelFromStyle(slot)!!.imageUri.toString().contains("_${slot.name}_"))

        content(main)!!.requireView().findViewById<View>(R.id.arrowView).performClick()
        AppRun.settle(1500)
        assertTrue(BackstackService.getBackstack(main).top<Key>() is ComposeKey)
        assertTrue(content(main) is WriteFragment)
        // Leaving the front editor by the arrow marks the card's image composing as done.
        assertTrue(PostCardFactory.getCardModel().isImageComposingDone)
    }

    @Test
    fun aClassicCardTakesAFrameAFrameColourAndAFrontText() = AppRun.withBackend {
        val main = openPostcard()
        AppRun.chooseStyle(main)
        pickPhoto(main)
        val editor = content(main)!!
        val composeView = editor.requireView().findViewById<ComposeView>(R.id.composeView)
        val card = PostCardFactory.getCardModel()

        // The frames button must show exactly its title, with the text's bottom within the
        // button's height so the title is not cut off.
        editor.requireView().findViewById<View>(R.id.btn_frames).let { assertTrue(AppRun.visibleTexts(it) == listOf(main.getString(R.string.poster_frame_title)) && it.findViewById<View>(R.id.text).bottom <= it.height) }
        AppRun.tap(editor.requireView().findViewById(R.id.btn_frames))
        AppRun.settle(500)
        val frameSheet = editor.childFragmentManager.fragments.filterIsInstance<FrameSelectionBottomSheet>().single()
        // Setting the pager's page chooses a frame without a swipe.
        frameSheet.requireDialog().findViewById<ViewPager2>(R.id.viewpager2).currentItem = 2 // clear, white, black
        AppRun.settle(500)
        assertEquals(Frames.BLACKFRAME_ROUNDEGES_WHITELINE, card.frame)
        // The frame is applied to the card model and to the compose view alike.
        assertEquals(Frames.BLACKFRAME_ROUNDEGES_WHITELINE, composeView.frame)
        frameSheet.dismiss()
        AppRun.settle(500)

        AppRun.tap(editor.requireView().findViewById(R.id.btn_color))
        AppRun.settle(500)
        val colourSheet = editor.childFragmentManager.fragments.filterIsInstance<ColorPickerBottomSheet>().single()
        // Ten frames of 16 ms let the Compose sheet compose before its semantics are read.
        frames(10)
        val circles = mutableListOf<SemanticsNode>()
        // Collects the sheet's clickable nodes in depth-first order, so index 2 is the third
        // colour circle.
        collectClickables(AppRun.composeRoot(colourSheet.requireDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, circles)
        // Calls the circle's OnClick semantics action directly instead of sending a touch.
        circles[2].config[SemanticsActions.OnClick].action!!() // black, white, yellow
        frames(10)
        assertEquals(CustomColors.YELLOW, card.frameColor)
        assertEquals(CustomColors.YELLOW, composeView.backgroundColor)
        colourSheet.dismiss()
        AppRun.settle(500)

        AppRun.tap(editor.requireView().findViewById(R.id.btn_front_text))
        AppRun.settle(500)
        val dialog = editor.childFragmentManager.fragments.filterIsInstance<FrontTextDialogFragment>().single()
        dialog.requireView().findViewById<EditText>(R.id.edittxt1).setText("Grüße aus Kiel")
        AppRun.settle(500)
        // The compose view takes the typed text before the dialog is confirmed.
        assertEquals("Grüße aus Kiel", composeView.frontText) // shown while typed
        // the text's layout still shows the photo
        assertNotNull(composeView.imageButtons!!.first().findViewById<ImageView>(R.id.imageButton).drawable)
        // Confirming the dialog stores the front text in the card model.
        dialog.requireView().findViewById<View>(R.id.button_right).performClick()
        AppRun.settle(500)
        assertEquals("Grüße aus Kiel", PostCardFactory.getCardModel().textModel.frontText)
    }

    @Test
    fun aStoreDesignsEditButtonOpensThePhotoEditorWhoseResultBecomesTheDesign() = AppRun.withBackend {
        // A VIEW intent for the store's deep link opens the app at the store.
        controller = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("landavik://store")))
        val main = controller.get()
        val design = File(folder.root, "design.png")
        // A blank 300 × 200 PNG; the test needs only a decodable image file for the design.
        design.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // What tapping a design's image in the store does; then the postcard as its product.
        (content(main) as StoreBaseFragment).onSendDirectly(CardItem(id = "1001"), Uri.fromFile(design))
        AppRun.settle(1500)
        // Chooses the postcard as the product for the design.
        content(main)!!.requireView().findViewById<View>(R.id.postcard_layout).performClick()
        AppRun.settle(1500)
        val button = (content(main) as ComposeCardFragment).requireView().findViewById<View>(R.id.btn_edit_design)
        // isShown is true only if the button and all its ancestors are visible.
        assertTrue(button.isShown)
        button.performClick()
        AppRun.settle(500)
        val started = shadowOf(main).nextStartedActivityForResult
        val editor = shadowOf(Robolectric.buildActivity(EditorActivity::class.java, started.intent).setup().get())
        controller.pause()
        shadowOf(main).receiveResult(started.intent, editor.resultCode, editor.resultIntent)
        controller.resume()
        AppRun.settle(1500)
        // The design's Uri contains _design_, which links it to the photo editor's result.
        assertTrue(PostCardFactory.getCardModel().templateImageModel!!.imageUri.toString().contains("_design_"))
    }

    @Test
    fun aPostcardSetsFinishedFrontOpensThePreview() = AppRun.withBackend {
        val main = openPostcard(ProductTileData.Type.Set)
        content(main)!!.requireView().findViewById<View>(R.id.postcard_layout).performClick()
        repeat(20) { if ((content(main) as? CardSetAmountFragment)?.view?.findViewById<NumberPicker>(R.id.numberpicker)?.displayedValues == null) AppRun.settle(500) } // once the set sizes came
        // The arrow on the set amount screen leads on to the style choice.
        content(main)!!.requireView().findViewById<View>(R.id.arrowView).performClick()
        AppRun.chooseStyle(main)
        // For a set, the write side's arrow ends on the preview, as the backstack check below
        // shows.
        openWriteSide(main)
        assertTrue(BackstackService.getBackstack(main).top<Key>() is PreviewKey)
        val front = (content(main) as PreviewFragment).requireView().findViewById<ImageView>(R.id.frontView)
        // Waits up to 20 × 500 ms for the preview's front image.
        repeat(20) { if (front.drawable == null) AppRun.settle(500) } // once the preview is drawn
        assertNotNull(front.drawable)
    }

    /** Opens the write side and taps "write text"; returns the text editor the write side started. */
    private fun openTextEditor(type: ProductTileData.Type = ProductTileData.Type.Postcard): Pair<MPCAMainActivity, Intent> {
        val main = openPostcard(type)
        AppRun.chooseStyle(main)
        openWriteSide(main)
        // AppRun.click returns whether it found and clicked the text, so a missing button fails
        // here.
        assertTrue(AppRun.click(content(main)!!.requireView(), main.getString(R.string.action_btn_write_text)))
        AppRun.settle(500)
        // The started intent is the text editor's, and it is returned so the caller can build the
        // editor and hand back its result.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(TextActivity::class.java.name, started.component?.className)
        return main to started
    }

    @Test
    fun theTextWrittenInTheEditorIsOnTheCardAndTheWriteSide() = AppRun.withBackend {
        val (main, intent) = openTextEditor()
        // The text editor is built from the recorded intent, apart from the main activity.
        val editor = Robolectric.buildActivity(TextActivity::class.java, intent).setup().get()
        editor.findViewById<EditText>(R.id.text).setText("Liebe Anna, viele Grüße!")
        frames(20) // the editor takes the text after a 200 ms typing pause
        editor.findViewById<View>(R.id.img_accept).performClick()
        val result = shadowOf(editor)
        // Accepting must finish the editor with RESULT_OK, which is what the main activity is
        // given below.
        assertEquals(Activity.RESULT_OK, result.resultCode)

        controller.pause()
        // The main activity is paused before the result is handed back and resumed after it.
        shadowOf(main).receiveResult(intent, result.resultCode, result.resultIntent)
        controller.resume()
        AppRun.settle(1000)
        // The editor's text becomes the card's back text.
        assertEquals("Liebe Anna, viele Grüße!", PostCardFactory.getCardModel().getTextModel().backText)
        assertTrue(AppRun.visibleTexts(content(main)!!.requireView()).any { it.contains("Liebe Anna") })
        // in the text's colour (the default blue), not in the white for text on a blue frame
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // single() fails unless exactly one BackTextEmojiView shows the text.
        val back = views(content(main)!!.requireView()).filterIsInstance<BackTextEmojiView>().single { it.text.contains("Liebe Anna") }
        assertEquals(Color.parseColor(CustomColors.BLUE.hex), back.currentTextColor)
    }

    /** A greeting card's font choice shows the card's inside: photo, signature and text each in its own region. */
    @Test
    fun aFontChosenInTheFontChoiceIsTaken() = AppRun.withBackend {
        // A greeting card, whose font choice shows the card's inside.
        val (_, intent) = openTextEditor(ProductTileData.Type.GreetingCard)
        val editorController = Robolectric.buildActivity(TextActivity::class.java, intent).setup()
        val editor = editorController.get()
        editor.findViewById<View>(R.id.btn_fonts).performClick()
        // The text editor starts the font choice for a result; the !! fails if nothing was
        // started.
        val fontIntent = shadowOf(editor).nextStartedActivityForResult!!.intent
        assertEquals(FontActivity::class.java.name, fontIntent.component?.className)
        val fonts = Robolectric.buildActivity(FontActivity::class.java, fontIntent).setup().get()
        // Five 16 ms frames let the card be measured before its regions are read.
        frames(5) // the defaults are checked once the card is measured
        val inside = fonts.findViewById<ViewGroup>(R.id.greetcard_inside)
        assertFalse(fonts.findViewById<View>(R.id.colorPickBar).isShown) // no colour row that this screen doesn't wire
        // left, top, right and bottom are relative to each view's parent, so the rects are
        // compared in that parent's coordinates.
        val regions = listOf(R.id.img, R.id.signatur_view, R.id.backtext_greetcard).map { id ->
            inside.findViewById<View>(id).let { Rect(it.left, it.top, it.right, it.bottom) }
        }
        // Each rect must be non-empty and lie within the inside view. drop(i + 1) compares each
        // pair once, so three regions give three pairs and none may overlap.
        regions.forEachIndexed { i, r ->
            assertTrue("$r", !r.isEmpty && Rect(0, 0, inside.width, inside.height).contains(r))
            regions.drop(i + 1).forEach { assertFalse("$r, $it", Rect.intersects(r, it)) }
        }
        // Chooses the second font radio button; the result's font is checked below.
        fonts.findViewById<View>(R.id.radiobutton_font_2).performClick()
        // The back shows the text in the colour picked (pink), not in the white for text on a pink frame
        val colours = fonts.findViewById<ViewGroup>(R.id.colorPickView)
        (0 until colours.childCount).map { colours.getChildAt(it) }.single { it.tag == CustomColors.PINK }.performClick()
        assertEquals(Color.parseColor(CustomColors.PINK.hex), inside.findViewById<TextView>(R.id.backtext_greetcard).currentTextColor)
        fonts.findViewById<View>(R.id.img_accept).performClick()
        // The accepted text model is read from the result's textModelOutput extra; the !! fails if
        // it is absent.
        val result = shadowOf(fonts).resultIntent.getParcelableExtra<TextModel>("textModelOutput")!!
        assertEquals(CustomFonts.LANDAVIK_MARIA_FONT, result.font)
        // Back in the text editor, its field takes the accepted colour
        editorController.pause()
        shadowOf(editor).receiveResult(fontIntent, shadowOf(fonts).resultCode, shadowOf(fonts).resultIntent)
        editorController.resume()
        frames(5)
        // After the result the editor's field shows the pink chosen in the font choice.
        assertEquals(Color.parseColor(CustomColors.PINK.hex), editor.findViewById<EditText>(R.id.text).currentTextColor)
    }

    @Test
    fun aQuoteFromTheLibraryGoesIntoTheText() = AppRun.withBackend {
        val (_, intent) = openTextEditor()
        val editor = Robolectric.buildActivity(TextActivity::class.java, intent).setup().get()
        editor.findViewById<View>(R.id.btn_quotes).performClick()
        // Waits 2 s for the quote library; the second wait is for the category's quotes.
        AppRun.settle(2000)
        // clickText returns false if "Birthday" is not shown, which fails the test here.
        assertTrue(clickText(editor.window.decorView, "Birthday"))
        AppRun.settle(2000)
        assertTrue(clickText(editor.window.decorView, "Happy birthday, have a wonderful day!"))
        AppRun.settle(1000)
        // The chosen quote is added to the editor's text field.
        assertTrue(editor.findViewById<EditText>(R.id.text).text.contains("Happy birthday, have a wonderful day!"))
    }

    @Test
    fun aSignatureAcceptedOnThePadIsOnTheGreetingCardsWriteSide() = AppRun.withBackend {
        val main = openPostcard(ProductTileData.Type.GreetingCard)
        AppRun.chooseStyle(main)
        openWriteSide(main)
        val write = content(main)!!.requireView()
        // Counts the write side's images before the signature so that the count after it can be
        // compared.
        val images = images(write)
        assertTrue(AppRun.click(write, main.getString(R.string.action_btn_add_signature)))
        AppRun.settle(500)
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(SignatureActivityKt::class.java.name, intent.component?.className)

        val pad = Robolectric.buildActivity(SignatureActivityKt::class.java, intent).setup().get()
        val canvas = pad.findViewById<CanvasView>(R.id.signature)
        // Three touch events along a line with y = x / 3, from (10, 3.3) through (80, 26.7) to
        // (150, 50), so the pad holds a stroke.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 150f).forEach { (action, x) ->
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x / 3, 0))
        }
        // performIdentifierAction runs the accept menu item and returns whether the item was
        // found.
        assertTrue(pad.findViewById<Toolbar>(R.id.tbSignature).menu.performIdentifierAction(R.id.menuItemAccept, 0))
        val deadline = System.currentTimeMillis() + 10_000
        // Settles in steps of 50 ms until the pad finishes, but for at most 10 s by wall clock,
        // since saving the signature can take a while.
        while (!pad.isFinishing && System.currentTimeMillis() < deadline) AppRun.settle(50)
        assertTrue(pad.isFinishing)

        controller.pause()
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null) // the pad returns no result
        controller.resume()
        AppRun.settle(1000)
        // The signature Uri is set on the card model even though the result handed back is empty.
        assertNotNull(PostCardFactory.getCardModel().signatureData.finalSignatureUri)
        // Exactly one image more than before the signature.
        assertEquals(images + 1, images(write)) // the signature's image in place of its placeholder icon
    }

    /** The number of images (not icons) the Compose views below [view] show. */
    private fun images(view: View): Int {
        // Counts the semantics nodes whose content description contains "Image"; a view without a
        // Compose root gives 0.
        var count = 0
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Image") == true) count++
            node.children.forEach { walk(it) }
        }
        // The unmerged tree is used so nested nodes are counted one by one and not merged into
        // their parents.
        AppRun.composeRoot(view)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return count
    }

    @Test
    fun aBacksideBackgroundFromThePickerIsOnTheCard() = AppRun.withBackend {
        val main = openPostcard()
        AppRun.chooseStyle(main)
        openWriteSide(main)
        // The sheet's drag handle has a tooltip, a Compose Popup that polls its place on screen every
        // frame; Robolectric's running choreographer would draw those frames at once without end
        // (the looper never idles), so frames wait for the clock here.
        ShadowChoreographer.setPaused(true)
        // try and finally make sure the choreographer is unpaused even when an assertion fails.
        try {
            pickBackgrounds(main)
        } finally {
            ShadowChoreographer.setPaused(false) // the next tests run in the same JVM
        }
    }

    private fun pickBackgrounds(main: MPCAMainActivity) {
        // Clicks the backgrounds label on the write side, which opens the backgrounds sheet.
        assertTrue(AppRun.click(content(main)!!.requireView(), main.getString(R.string.label_backgrounds)))
        frames(60) // the sheet animates in
        // The sheet's own window holds the grid of backgrounds (plain, lined, warm, sky).
        val sheet = roots().mapNotNull { AppRun.composeRoot(it)?.semanticsOwner?.unmergedRootSemanticsNode }.first { grid(it) != null }
        val cards = mutableListOf<SemanticsNode>()
        // Collects the grid's clickable cards in depth-first order, so index 1 is lined and index
        // 2 is warm.
        collectClickables(grid(sheet)!!, cards)
        cards[2].config[SemanticsActions.OnClick].action!!() // "warm" needs the subscription
        frames(10)
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        // The background id stays 0, so choosing warm did not change the card.
        assertEquals(0, PostCardFactory.getCardModel().cardBacksideBackground.id)
        cards[1].config[SemanticsActions.OnClick].action!!() // "lined"
        frames(10)
        // The lined background's id, 1, is stored on the card model.
        assertEquals(1, PostCardFactory.getCardModel().cardBacksideBackground.id)
        // The close icon hides the sheet; with it go its tooltip's endless frames.
        val closeIcons = mutableListOf<SemanticsNode>()
        // Searches the whole sheet, not only the grid, for the close icon.
        collectClickables(sheet, closeIcons)
        // The first clickable node whose content description contains "Icon" is taken as the close
        // icon.
        closeIcons.first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Icon") == true }
            .config[SemanticsActions.OnClick].action!!()
        frames(60)
        // Once the sheet is closed, no open window's Compose tree holds a grid any more.
        assertTrue(roots().none { root -> AppRun.composeRoot(root)?.let { grid(it.semanticsOwner.unmergedRootSemanticsNode) } != null })
    }

    @Test
    fun theQrCodeOnTheFrontOpensItsPlacement() = AppRun.withBackend {
        val main = openPostcard()
        AppRun.chooseStyle(main)
        // Tapping the QR code on the front starts the placement screen without asking for a
        // result.
        content(main)!!.requireView().findViewById<View>(R.id.img_qrcode).performClick()
        AppRun.settle(500)
        assertEquals(QRPlacementActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun addressButtonOpensTheAddressBook() = AppRun.withBackend {
        val main = openPostcard()
        AppRun.chooseStyle(main)
        openWriteSide(main)
        // AppRun.click returns false if the address button text is not shown.
        assertTrue(AppRun.click(content(main)!!.requireView(), main.getString(R.string.action_btn_write_address)))
        AppRun.settle(500)
        assertEquals(LegacyAddressBookActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun anAudioCardsVoiceMessageButtonOpensTheRecorder() = AppRun.withBackend {
        val main = openPostcard(ProductTileData.Type.AudioCard)
        AppRun.chooseStyle(main)
        openWriteSide(main)
        // Only an audio card shows the voice message button that is clicked here.
        assertTrue(AppRun.click(content(main)!!.requireView(), main.getString(R.string.label_voice_message)))
        AppRun.settle(500)
        assertEquals(RecordAudioActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    /** Clicks the shown TextView with [text] through its nearest clickable ancestor (a list row). */
    private fun clickText(view: View, text: String): Boolean {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return false
        if (view is TextView && view.text.toString() == text) {
            var current: View? = view
            // Climbs through the parents until a view with a click listener is found; if there is
            // none, the result is false.
            while (current != null && !current.hasOnClickListeners()) current = current.parent as? View
            return current?.performClick() ?: false
        }
        // Searches depth-first and stops at the first child that clicks.
        if (view is ViewGroup) for (i in 0 until view.childCount) if (clickText(view.getChildAt(i), text)) return true
        return false
    }

    /**
     * Each step moves the main looper's clock 16 ms forward, about one frame at 60 Hz. frames(20)
     * is therefore 320 ms, which covers the text editor's 200 ms typing pause.
     */
    private fun frames(count: Int) = repeat(count) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) }

    /**
     * Returns the first node in depth-first order that has CollectionInfo, or null if none has it.
     */
    private fun grid(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.CollectionInfo) != null) node else node.children.firstNotNullOfOrNull { grid(it) }

    private fun collectClickables(node: SemanticsNode, found: MutableList<SemanticsNode>) {
        // Adds the node before its children, so found is in pre-order.
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) found += node
        node.children.forEach { collectClickables(it, found) }
    }

    /** The root views of all open windows (activities, dialogs, sheets), oldest first. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        // WindowManagerGlobal is not public API, so its instance and its list of root views are
        // reached by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // toList copies the list, so windows opened or closed later do not change the returned
        // list.
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }
}
