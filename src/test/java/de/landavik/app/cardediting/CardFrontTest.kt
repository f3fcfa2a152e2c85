/*
 * Drives the app from its start under Robolectric to check the card's front as it is printed and
 * previewed. openPostcard launches at a home tile and keeps the activity controller. chooseLayout
 * works the editor's layout sheet, and pickPhoto fills slots through the photo picker.
 * hookGenerator then puts a LayoutInflater factory on the application context that records every
 * ComposeImageButton inflated. This lets render run the app's ComposeViewGenerator and return the
 * root of the card view it drew, so the tests can read the frame, photo, text and QR views from
 * it.
 */
package de.landavik.app.cardediting

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.shawnlin.numberpicker.NumberPicker
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.data.BackstackService
import de.landavik.app.data.ComposeViewGenerator
import de.landavik.app.data.config.PostcardConfig
import de.landavik.app.dialogs.FrameSelectionBottomSheet
import de.landavik.app.dialogs.SelectStyleBottomSheet
import de.landavik.app.features.home.model.ProductTileData
import de.landavik.app.features.photopicker.PhotoPickerActivity
import de.landavik.app.features.preview.PreviewFragment
import de.landavik.app.features.styleselection.viewmodels.CardStylesViewModel
import de.landavik.app.fragments.keys.Key
import de.landavik.app.fragments.keys.extension.PreviewKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.VideoFile
import de.landavik.app.resources.Constants
import de.landavik.app.resources.Constants.Style
import de.landavik.app.resources.Frames
import de.landavik.app.resources.Orientation
import de.landavik.app.widgets.ui.BaseComposeView
import de.landavik.app.widgets.ui.composer.ComposeImageButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser
import java.io.File
import kotlin.math.abs

/**
 * The card's front from the app's start: the editor's card in the print's shape, the frame
 * and the QR mark in the rendered front and the preview screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class CardFrontTest {

    /**
     * Holds the photo and video files the tests create; JUnit deletes it after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Set by openPostcard and passed on by pickPhoto to AppRun.pickPhotos, so openPostcard has to
     * run before pickPhoto.
     */
    private lateinit var controller: ActivityController<MPCAMainActivity>

    /**
     * The fragment shown in the main activity's content frame, or null if none is attached there.
     */
    private fun content(main: MPCAMainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.content_frame)

    private fun openPostcard(type: ProductTileData.Type = ProductTileData.Type.Postcard): MPCAMainActivity {
        controller = AppRun.launchAtTile(type)
        return controller.get()
    }

    /** Taps the card's first slot, the gallery, and returns [count] red photos from the picker. */
    private fun pickPhoto(main: MPCAMainActivity, count: Int = 1) {
        // The slot comes from the editor's compose view, so a style must already be chosen;
        // otherwise findViewById or the !! throws.
        val slot = content(main)!!.requireView().findViewById<BaseComposeView>(R.id.composeView).imageButtons!!.first()
        // Makes photo1.jpg up to photo<count>.jpg in the temporary folder, all filled with red.
        val photos = (1..count).map { AppRun.photo(File(folder.root, "photo$it.jpg"), color = Color.RED) }
        // The first lambda lets pickPhotos wait; the last one taps the slot. The returned intent
        // is the one the editor started, and its target must be the photo picker.
        val picking = AppRun.pickPhotos(controller, photos, { AppRun.settle(it) }) { AppRun.tap(slot) }
        assertEquals(PhotoPickerActivity::class.java.name, picking.component?.className)
    }

    private fun chooseLayout(main: MPCAMainActivity, style: Style) {
        val editor = content(main)!!
        AppRun.tap(editor.requireView().findViewById(R.id.btn_layouts))
        // single() fails unless tapping the button opened exactly one layout sheet.
        val sheet = editor.childFragmentManager.fragments.filterIsInstance<SelectStyleBottomSheet>().single()
        val list = sheet.requireDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
        // The adapter position is taken as the style's index in CardStylesViewModel.STYLES; an
        // absent style gives -1, and the view holder lookup then fails.
        val position = CardStylesViewModel.STYLES.indexOf(style)
        // RecyclerView holds view holders only for bound rows, so it scrolls first; without this,
        // findViewHolderForAdapterPosition can return null for a row off screen.
        list.scrollToPosition(position)
        AppRun.settle(300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppRun.settle(500)
        // The sheet is closed with its cancel icon, so the next step finds the editor in front
        // again.
        sheet.requireDialog().findViewById<View>(R.id.img_cancel).performClick()
        AppRun.settle(500)
    }

    /** The card views the generator inflates while it draws, as [render] draws them. */
    private val drawn = mutableListOf<ComposeImageButton>()

    private fun hookGenerator(context: Context) {
        // Android allows one factory per LayoutInflater, so this is done once per test, on the
        // application context's inflater.
        LayoutInflater.from(context.applicationContext).factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                if (name == ComposeImageButton::class.java.name) ComposeImageButton(context, attrs).also { drawn += it } else null
            // The older Factory overload has no parent and is passed on to the Factory2 overload.
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
        }
    }

    /** Runs [generate] and returns the root of the card view it drew. */
    private fun render(generate: () -> Unit): View {
        // Clearing first means that drawn holds only this run's slots. first() throws if the
        // generator inflated no ComposeImageButton.
        drawn.clear()
        generate()
        return drawn.first().rootView
    }

    /**
     * Whether [view] draws the frame its overlay holds when the card is drawn into a bitmap: Android's software
     * drawing draws a view's overlay only when the view draws itself (not for a group that only draws
     * its children). Robolectric's legacy graphics draw no pixels, so this is read from the view.
     */
    private fun drawsFrameOver(view: View): Boolean {
        // ViewOverlay.isEmpty is not public, so it is called by reflection.
        val overlayEmpty = android.view.ViewOverlay::class.java.getDeclaredMethod("isEmpty").apply { isAccessible = true }
        // A view that will not draw also skips its overlay, so both conditions are needed. An
        // empty overlay would mean that no frame was added.
        return !view.willNotDraw() && !(overlayEmpty.invoke(view.overlay) as Boolean)
    }

    @Test
    fun aClassicCardWithABlackFrameAndAVideoPrintsWithTheFrameAndTheQrMark() = AppRun.withBackend {
        val main = openPostcard()
        AppRun.chooseStyle(main)
        pickPhoto(main)
        val editor = content(main)!!
        AppRun.tap(editor.requireView().findViewById(R.id.btn_frames))
        val frameSheet = editor.childFragmentManager.fragments.filterIsInstance<FrameSelectionBottomSheet>().single()
        // Setting the pager's page chooses a frame without swiping; the check below that the card
        // holds the black frame confirms that page 2 was taken.
        frameSheet.requireDialog().findViewById<ViewPager2>(R.id.viewpager2).currentItem = 2 // clear, white, black
        AppRun.settle(500)
        frameSheet.dismiss()
        AppRun.settle(500)
        val card = PostCardFactory.getCardModel()
        assertEquals(Frames.BLACKFRAME_ROUNDEGES_WHITELINE, card.frame)
        // The video file only has to exist for the card's Uri; its 16 bytes are zeros.
        val video = File(folder.root, "video.mp4").apply { writeBytes(ByteArray(16)) }
        card.videoData = VideoFile(Uri.fromFile(video), Uri.fromFile(video), "{}")

        // This must come before render, or the generator's slots are inflated without being
        // recorded and drawn stays empty.
        hookGenerator(main)
        // The upload, as the order's upload renders it: the slot draws the frame over its photo
        render { ComposeViewGenerator(card).generateUploadBitmapsSync() }
        // single() also checks that the classic style's upload inflates exactly one slot.
        assertTrue(drawsFrameOver(drawn.single()))
        assertNotNull("the photo inside the frame", drawn.single().findViewById<ImageView>(R.id.imageButton).drawable)

        // The preview, as the preview screen renders it: the frame and the QR mark on the card
        val preview = render { runBlocking { ComposeViewGenerator(card, true).generatePreviewBitmapSuspend(Constants.MaskFormat.PORTRAIT, true, true) } }
        assertTrue(drawsFrameOver(drawn.single()))
        assertNotNull(drawn.single().findViewById<ImageView>(R.id.imageButton).drawable)
        val qr = preview.findViewById<ImageView>(R.id.img_qrcode)
        // The QR mark must be visible, have a non-zero size and end within the preview's width;
        // the message prints the measured values if it fails.
        assertTrue("${qr.visibility} ${qr.width}x${qr.height} ${qr.right}", qr.visibility == View.VISIBLE && qr.width > 0 && qr.height > 0 && qr.right <= preview.width)
        assertTrue("the QR mark draws a shape", solidShapes(main, R.drawable.qr_logo_postcard) > 0)
    }

    @Test
    fun aCollagesFrontTextIsReadableInTheStoredFinalImage() = AppRun.withBackend {
        val main = openPostcard()
        AppRun.chooseStyle(main)
        chooseLayout(main, Style.COLLAGE_4_2)
        val card = PostCardFactory.getCardModel()
        // copy keeps the rest of the text model and replaces only the front text.
        card.textModel = card.textModel.copy(frontText = "Liebe Grüße aus Skagen!")
        hookGenerator(main)
        val text = render { ComposeViewGenerator(card).generateUploadBitmapsSync() }.findViewById<TextView>(R.id.emojiTxtView)
        // the text band has a ground of its own, which the JPEG of final_image.jpg keeps: dark letters on a light ground
        val ground = (text.background as? ColorDrawable)?.color
        // Luminance runs from 0 to 1. A white ground (1.0) with black letters (0.0) passes; a
        // mid-grey ground near 0.5 fails.
        assertTrue("$ground ${text.currentTextColor}", ground != null && Color.luminance(ground) > 0.8f && Color.luminance(text.currentTextColor) < 0.2f)
    }

    /** The paths of a vector drawable that fill a shape of their own with a colour. */
    private fun solidShapes(context: Context, drawable: Int): Int {
        // getXml returns a parser over the drawable's compiled XML, which is walked one event at a
        // time.
        val parser = context.resources.getXml(drawable)
        // fillColor and pathData are attributes in the Android namespace, so they are read under
        // it.
        val ns = "http://schemas.android.com/apk/res/android"
        var count = 0
        // Reads every event up to the end of the document, so paths nested inside groups are
        // counted too.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "path") {
                val fill = parser.getAttributeValue(ns, "fillColor")
                val data = parser.getAttributeValue(ns, "pathData").orEmpty()
                // A path counts if it has a fill and any command beyond a move. For example,
                // "M0,0L10,0L10,10Z" counts through its L, while a lone "M5,5" draws no shape and
                // does not.
                if (fill != null && Regex("[LlHhVvCcQqAaZz]").containsMatchIn(data)) count++
            }
        }
        return count
    }

    @Test
    fun aThreePhotoCollagesSlotsOnScreenHaveThePrintedRatio() = AppRun.withBackend {
        val main = openPostcard()
        AppRun.chooseStyle(main)
        chooseLayout(main, Style.COLLAGE_3)
        pickPhoto(main, 3)
        val card = PostCardFactory.getCardModel()
        assertEquals(Style.COLLAGE_3, card.style)
        val composeView = content(main)!!.requireView().findViewById<BaseComposeView>(R.id.composeView)
        val config = PostcardConfig(card.style)
        // The printed size depends on the card's orientation, so the matching size is taken from
        // the style's config.
        val size = if (card.orientation == Orientation.PORTRAIT) config.portraitSize else config.landscapeSize
        // Compares the width-to-height ratios within 0.02. For example, a print of 3:2 (1.5)
        // allows a view ratio between 1.48 and 1.52.
        assertEquals(size.width.toFloat() / size.height, composeView.width.toFloat() / composeView.height, 0.02f)

        hookGenerator(main)
        render { ComposeViewGenerator(card).generateUploadBitmapsSync() }
        // The list is copied because drawn is the same mutable list that the next render clears.
        val printed = drawn.toList()
        val shown = composeView.imageButtons!!
        assertEquals(3, printed.size)
        assertEquals(3, shown.size)
        // Pairs the on-screen slots with the printed slots by index, so both lists are expected in
        // the same slot order.
        shown.zip(printed).forEach { (s, p) ->
            val ratio = s.width.toFloat() / s.height
            val printedRatio = p.width.toFloat() / p.height
            // A relative tolerance of 3%: a shown ratio of 1.50 against a printed 1.48 gives about
            // 0.0135 and passes.
            assertTrue("shown $ratio, printed $printedRatio", abs(ratio / printedRatio - 1) < 0.03f)
        }
    }

    @Test
    fun thePreviewShowsFrontAndBackOnTheFirstScreenAndItsArrowGoesOn() = AppRun.withBackend {
        // The set tile passes through the set amount screen before the style choice.
        val main = openPostcard(ProductTileData.Type.Set)
        content(main)!!.requireView().findViewById<View>(R.id.postcard_layout).performClick()
        // Polls up to 20 times, 500 ms apart, until the set amount picker has its values; the
        // arrow is only tapped after that.
        repeat(20) { if ((content(main) as? de.landavik.app.fragments.CardSetAmountFragment)?.view?.findViewById<NumberPicker>(R.id.numberpicker)?.displayedValues == null) AppRun.settle(500) }
        AppRun.tap(content(main)!!.requireView().findViewById(R.id.arrowView))
        AppRun.settle(1000)
        AppRun.chooseStyle(main)
        pickPhoto(main)
        AppRun.tap(content(main)!!.requireView().findViewById(R.id.arrowView))
        AppRun.settle(1500)
        val backstack = BackstackService.getBackstack(main)
        // The preview's key on top of the backstack shows that the arrow led to the preview
        // screen.
        assertTrue(backstack.top<Key>() is PreviewKey)
        val preview = (content(main) as PreviewFragment).requireView()
        val front = preview.findViewById<ImageView>(R.id.frontView)
        // Waits up to 20 × 500 ms for the front image to be drawn.
        repeat(20) { if (front.drawable == null) AppRun.settle(500) }
        assertNotNull(front.drawable)

        // The screen rect starts at the origin and has the decor view's size, so it is in window
        // coordinates.
        val screen = main.window.decorView.let { android.graphics.Rect(0, 0, it.width, it.height) }
        fun onScreen(id: Int): android.graphics.Rect {
            val view = preview.findViewById<View>(id)
            // getLocationInWindow gives the top-left corner in window coordinates, which matches
            // the screen rect.
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            return android.graphics.Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        }
        val frontRect = onScreen(R.id.frontView)
        val backRect = onScreen(R.id.backView)
        val arrowRect = onScreen(R.id.arrowView)
        assertTrue("$frontRect in $screen", frontRect.width() > screen.width() / 2 && screen.contains(frontRect))
        assertEquals(frontRect, backRect) // the back turns into the front's place
        // 48 dp in pixels for a fingertip; at a density of 2.0 the arrow must be at least 96 px on
        // each side.
        val finger = (48 * main.resources.displayMetrics.density).toInt()
        assertTrue("$arrowRect", arrowRect.width() >= finger && arrowRect.height() >= finger && screen.contains(arrowRect))
        assertFalse(android.graphics.Rect.intersects(frontRect, arrowRect))

        AppRun.tap(preview.findViewById(R.id.arrowView))
        AppRun.settle(1500)
        // Tapping the arrow must move on from the preview, so its key is no longer on top.
        assertFalse(backstack.top<Key>() is PreviewKey)
    }
}
