/*
 * Drives the app from a fresh launch to a card's write side with synthetic taps and touch
 * sequences, then works the text, font, quote, signature and music screens and the onboarding,
 * checking both what is shown and what ends up in PostCardFactory's card model. openWriteSide,
 * startFromWriteSide and returnTo form the shared path: choose tile, style and photo; tap a label
 * and build the activity started for result; hand its result back while the main activity is
 * paused. openWriteSide sets the controller field, so it must run before returnTo. SongByTouchTest
 * reuses these helpers through an instance of this class. tapText searches classic views and
 * Compose semantics alike.
 */
package de.landavik.app.cardediting

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyCharacterMap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.activities.OnboardingActivity
import de.landavik.app.activities.SplashActivity
import de.landavik.app.arch.domain.appimages.model.ImageDataUrl
import de.landavik.app.data.BackstackService
import de.landavik.app.dialogs.ImagePickDialogFragment
import de.landavik.app.features.home.HomeFragment
import de.landavik.app.features.home.model.ProductTileData
import de.landavik.app.features.photopicker.PhotoPickerViewModel
import de.landavik.app.features.photopicker.models.SelectedPhoto
import de.landavik.app.features.recordaudio.RecordAudioActivity
import de.landavik.app.features.signature.SignatureActivityKt
import de.landavik.app.features.signature.ui.CanvasView
import de.landavik.app.features.styleselection.CardStylesFragment
import de.landavik.app.features.text.FontActivity
import de.landavik.app.features.text.TextActivity
import de.landavik.app.fragments.keys.extension.PreviewKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.Size
import de.landavik.app.resources.Constants.Style
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.utils.SharedPreferencesManager
import de.landavik.app.widgets.ui.BaseComposeView
import de.landavik.app.widgets.ui.BackTextEmojiView
import de.landavik.app.widgets.VerticalTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The writing screens used by a finger on the phone-size screen, from the app's start: the text editor shows
 * the text as it is typed, a quote row touched goes into the text, a signature drawn on the pad
 * and accepted with OK is on the card, and the onboarding's privacy tick and Continue work.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class WritingByTouchTest {

    /**
     * Holds the picked photo; public so SongByTouchTest can expose it as its own rule.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Set by openWriteSide; returnTo throws if it has not run.
     */
    private lateinit var controller: ActivityController<MPCAMainActivity>

    /**
     * The fragment shown in content_frame; !! fails the test when none is attached.
     */
    private fun content(main: MPCAMainActivity): Fragment = main.supportFragmentManager.findFragmentById(R.id.content_frame)!!

    /** Starts the app, taps the tile of [type], the classic style and a photo, and goes to the write side. */
    internal fun openWriteSide(type: ProductTileData.Type): MPCAMainActivity {
        controller = AppRun.launch(Intent())
        val main = controller.get()
        (content(main) as HomeFragment).onTileClick(ProductTileData(type, "", 0, ProductTileData.Style.Large, true, ImageDataUrl()))
        AppRun.settle(1500)
        var tries = 0 // once the styles came
        // The styles load late, so the tap is retried up to 21 times with 500 ms settles between;
        // if it never succeeds the loop just ends and a later step fails.
        while (!tapText(content(main).requireView(), CardStylesFragment.styleName(Style.CLASSIC)) && tries++ < 20) AppRun.settle(500)
        AppRun.settle(1500)
        AppRun.tap(content(main).requireView().findViewById<BaseComposeView>(R.id.composeView).imageButtons!!.first())
        // single() fails unless exactly one image-pick dialog is showing.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ImagePickDialogFragment>().single()
        AppRun.tap(dialog.requireDialog().findViewById(R.id.btn_gallery))
        // Captures the gallery picker's request, so the result below reaches the same request.
        val picker = shadowOf(main).nextStartedActivityForResult
        val photo = File(folder.root, "photo.jpg")
        // A real 300 x 200 JPEG, so the photo can actually be decoded.
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // finishWithPhotoData builds the result intent the picker returns; its value is delivered
        // below.
        val result = PhotoPickerViewModel().apply { finishWithPhotoData(listOf(SelectedPhoto(1L, photo.path, photo.name))) }
        // The result is delivered between pause and resume, as when a started activity returns.
        controller.pause()
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, result.intent.value)
        controller.resume()
        AppRun.settle(1500)
        AppRun.tap(content(main).requireView().findViewById(R.id.arrowView))
        AppRun.settle(1500)
        return main
    }

    /** From the write side, taps [label] and starts the activity it asked for. */
    internal fun <T : Activity> startFromWriteSide(main: MPCAMainActivity, label: Int, kind: Class<T>): Pair<T, Intent> {
        // Fails the test if no shown text matches the label.
        assertTrue(tapText(content(main).requireView(), main.getString(label)))
        AppRun.settle(500)
        // Returned with the editor so returnTo answers this exact request.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(kind.name, intent.component?.className)
        // The editor is built and set up from the intent the write side started, not a fresh one.
        return Robolectric.buildActivity(kind, intent).setup().get() to intent
    }

    /** Hands [editor]'s result back to the write side. */
    internal fun returnTo(main: MPCAMainActivity, intent: Intent, editor: Activity) {
        controller.pause()
        // Result code and data are whatever the editor passed to setResult; an editor that set
        // none returns its default code.
        shadowOf(main).receiveResult(intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        controller.resume()
        AppRun.settle(1000)
    }

    /** A finger at the middle of the shown TextView or Compose text [text] below [view]; false when none is drawn. */
    private fun tapText(view: View, text: String): Boolean {
        // Invisible and gone subtrees are skipped, so a hidden view with the text is never tapped.
        if (view.visibility != View.VISIBLE) return false
        // Only the whole text matches, not a substring.
        if (view is TextView && view.text.toString() == text) { AppRun.tap(view); return true }
        // Compose text has no TextView, so the semantics tree is searched depth-first; the
        // unmerged tree reaches inner text nodes and the first match wins.
        if (view is ViewRootForTest) {
            fun find(node: SemanticsNode): SemanticsNode? =
                if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
                else node.children.firstNotNullOfOrNull { find(it) }
            find(view.semanticsOwner.unmergedRootSemanticsNode)?.let { node ->
                val at = node.boundsInWindow.center
                // The bounds are window coordinates, so the touch goes to the root view rather
                // than the Compose host.
                touch(view.view.rootView, at.x, at.y)
                return true
            }
        }
        // Depth-first over children, stopping at the first successful tap.
        if (view is ViewGroup) for (i in 0 until view.childCount) if (tapText(view.getChildAt(i), text)) return true
        return false
    }

    /**
     * Sends down, each move and up as one gesture: move i is stamped down + 10 * (i + 1) ms and up
     * down + 500 ms; with two moves they fall at +10, +20 and +500.
     */
    private fun touch(root: View, x: Float, y: Float, vararg moves: Pair<Float, Float>) {
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        moves.forEachIndexed { i, (mx, my) -> root.dispatchTouchEvent(MotionEvent.obtain(down, down + 10L * (i + 1), MotionEvent.ACTION_MOVE, mx, my, 0)) }
        // Lifts where the last move ended, or at the start point when there are no moves, which
        // makes a plain tap.
        val (ux, uy) = moves.lastOrNull() ?: (x to y)
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, ux, uy, 0))
        AppRun.settle(300)
    }

    /**
     * Window rectangle of a view: location (16, 80) with size 300 x 120 gives Rect(16, 80, 316,
     * 200).
     */
    private fun windowRect(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    @Test
    fun textTypedIntoTheEditorShowsAndReachesTheCard() = AppRun.withBackend {
        val main = openWriteSide(ProductTileData.Type.Postcard)
        val (editor, intent) = startFromWriteSide(main, R.string.action_btn_write_text, TextActivity::class.java)
        val field = editor.findViewById<EditText>(R.id.text)
        AppRun.tap(field)
        // The virtual key map turns each character into key events; they reach the field through
        // the decor view only because the tap above focused it.
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("Hallo Anna".toCharArray()).forEach { editor.window.decorView.dispatchKeyEvent(it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the editor takes the text after a 200 ms typing pause
        // The field has room on the screen and shows what was typed there.
        val screen = Rect(0, 0, editor.window.decorView.width, editor.window.decorView.height)
        // The field must be over 200 px in each direction and lie wholly inside the window.
        assertTrue(windowRect(field).let { it.width() > 200 && it.height() > 200 && screen.contains(it) })
        assertEquals("Hallo Anna", field.text.toString())
        assertTrue(AppRun.visibleTexts(editor.window.decorView).contains("Hallo Anna"))
        // The warning triangle has a place of its own, apart from the accept tick.
        assertFalse(Rect.intersects(windowRect(editor.findViewById(R.id.img_warning_triangle)), windowRect(editor.findViewById(R.id.img_accept))))

        AppRun.tap(editor.findViewById(R.id.img_accept))
        returnTo(main, intent, editor)
        assertEquals("Hallo Anna", PostCardFactory.getCardModel().getTextModel().backText)
    }

    @Test
    fun aLongBackTextShowsWholeAtOneShareOfTheCardOnTheWriteSideTheFontScreenAndThePreview() = AppRun.withBackend {
        val main = openWriteSide(ProductTileData.Type.Postcard)
        val (editor, intent) = startFromWriteSide(main, R.string.action_btn_write_text, TextActivity::class.java)
        val long = "Liebe Hanna, viele Grüße aus Skagen! Das Meer ist wild, der Wind ist kalt, wir denken jeden Tag an dich. ".repeat(4) + "Bis bald, deine Lena!"
        // Set directly instead of typed, which skips key events.
        editor.findViewById<EditText>(R.id.text).setText(long) // 441 characters, the counter allows 450
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        AppRun.tap(editor.findViewById(R.id.btn_fonts))
        // The font screen is built from the intent the editor started and read before the editor
        // accepts.
        val fonts = Robolectric.buildActivity(FontActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).setup().get()
        AppRun.settle(500) // the card is measured, then its text sized
        val onFonts = fonts.findViewById<BackTextEmojiView>(R.id.backtext_postcard)
        AppRun.tap(editor.findViewById(R.id.img_accept))
        returnTo(main, intent, editor)
        // single() asserts that the write side shows exactly one back text view.
        val written = AppRun.findAll(content(main).requireView()) { it is BackTextEmojiView }.single() as BackTextEmojiView
        // Opens the preview through the backstack directly, not by touch.
        BackstackService.getBackstack(main).goTo(PreviewKey.create())
        AppRun.settle(1500)
        val preview = content(main).requireView().findViewById<VerticalTextView>(R.id.preview_text)
        // The preview's size is read from its declared paint field by reflection; renaming that
        // field breaks this line.
        val previewSize = (VerticalTextView::class.java.getDeclaredField("paint").apply { isAccessible = true }.get(preview) as Paint).textSize
        listOf(written.text, onFonts.text, preview.text).forEach { assertEquals(long, it.toString()) }
        // Each text box runs 0.45 of the card's long side (the preview's card stands upright), so each size
        // is the same share of it (Robolectric's legacy graphics measure no glyphs, so the fit itself is not seen here).
        val shares = listOf(written.textSize / written.width, onFonts.textSize / onFonts.width, previewSize / preview.height)
        // Tolerance is 3 % of the first share: with shares[0] = 0.05 every share must lie within
        // 0.0015 of it.
        shares.forEach { assertEquals("$shares", shares[0], it, shares[0] * 0.03f) }
    }

    /** The write side turns the fit on, then sets the shortened text; the fit reported is the new text's, not the one shown before. */
    @Test
    fun theFitIsReportedForTheTextSetNotTheOneShownBefore() {
        val view = BackTextEmojiView(ApplicationProvider.getApplicationContext())
        view.layoutParams = ViewGroup.LayoutParams(169, 220)
        // A view with no activity; layout params and layout fix its size at 169 x 220 px.
        view.layout(0, 0, 169, 220)
        // The size used for fitting, given apart from the view's own size.
        view.setFontCalculationSize(Size(379, 269))
        view.text = (1..12).joinToString("\n") { "Line $it" } // too long: the legacy graphics break lines at newlines only
        val reported = mutableListOf<List<CustomFontSize>>()
        view.setTextAutoSizeCallback { sizes, _, _ -> reported += sizes }
        view.setSelectedTextSize(CustomFontSize.L)
        view.setTextSizeAutoFit()
        view.text = "Dear Hanna,\ngreetings from Skagen!"
        // Exactly one report is expected, and it lists every CustomFontSize.
        assertEquals(listOf(CustomFontSize.values().toList()), reported)
    }

    @Test
    fun aQuoteRowTouchedInTheSheetGoesIntoTheCardsText() = AppRun.withBackend {
        val main = openWriteSide(ProductTileData.Type.Postcard)
        val (editor, intent) = startFromWriteSide(main, R.string.action_btn_write_text, TextActivity::class.java)
        AppRun.tap(editor.findViewById(R.id.btn_quotes))
        AppRun.settle(2000)
        // Picks the category first; its quotes are searched after the settle.
        assertTrue(tapText(editor.window.decorView, "Birthday"))
        AppRun.settle(2000)
        assertTrue(tapText(editor.window.decorView, "Happy birthday, have a wonderful day!"))
        AppRun.settle(1000)
        AppRun.tap(editor.findViewById(R.id.img_accept))
        returnTo(main, intent, editor)
        // Checks containment, so other text around the quote does not fail it.
        assertTrue(PostCardFactory.getCardModel().getTextModel().backText.contains("Happy birthday, have a wonderful day!"))
    }

    @Test
    fun aSignatureDrawnOnThePadAndAcceptedWithOkIsOnTheCard() = AppRun.withBackend {
        val main = openWriteSide(ProductTileData.Type.GreetingCard)
        val (pad, intent) = startFromWriteSide(main, R.string.action_btn_add_signature, SignatureActivityKt::class.java)
        val canvas = windowRect(pad.findViewById<CanvasView>(R.id.signature))
        val screen = Rect(0, 0, pad.window.decorView.width, pad.window.decorView.height)
        // The message shows the rectangle when the canvas is empty or runs off screen.
        assertTrue("$canvas", !canvas.isEmpty && screen.contains(canvas))
        // One stroke from 20 px inside the top-left corner, through the centre, to 20 px inside
        // the bottom-right corner.
        touch(pad.window.decorView, canvas.left + 20f, canvas.top + 20f, canvas.centerX().toFloat() to canvas.centerY().toFloat(), canvas.right - 20f to canvas.bottom - 20f)
        AppRun.tap(pad.findViewById(R.id.menuItemAccept))
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s of real time, because the pad finishes only once the signature is
        // saved.
        while (!pad.isFinishing && System.currentTimeMillis() < deadline) AppRun.settle(50)
        assertTrue(pad.isFinishing)
        returnTo(main, intent, pad)
        assertNotNull(PostCardFactory.getCardModel().signatureData.finalSignatureUri)
    }

    @Test
    fun theMusicListOpenedByTouchesShowsFullWidthRowsOfNormalHeight() = AppRun.withBackend {
        val main = openWriteSide(ProductTileData.Type.AudioCard)
        assertTrue(tapText(content(main).requireView(), main.getString(R.string.label_voice_message)))
        AppRun.settle(500)
        // The intent from the plain start, not from a start for result.
        val recorder = Robolectric.buildActivity(RecordAudioActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppRun.settle(2000) // the song list comes
        AppRun.tap(recorder.findViewById(R.id.circle_music))
        AppRun.tap(recorder.findViewById<View>(R.id.selected_music_title))
        AppRun.settle(1000)
        val sheet = (recorder.supportFragmentManager.findFragmentByTag("musicSheet") as DialogFragment).requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerview_music_titles)
        assertEquals(sheet.width, list.width)
        val row = list.getChildAt(0)
        // A row must be taller than 0 and at most 120 dp; at density 2.0 that is 240 px.
        assertTrue("${row.height}", row.height in 1..(list.resources.displayMetrics.density * 120).toInt())
        assertTrue(row.findViewById<TextView>(R.id.txt_music_title).text.isNotBlank())
        // A row touched: SongByTouchTest.
    }

    @Test
    fun theOnboardingsPrivacyTickAndContinueWork() = AppRun.withBackend {
        // Both flags are cleared so that the splash starts the onboarding.
        SharedPreferencesManager.setOnboardingShown(false)
        SharedPreferencesManager.setPrivacyPolicyAccepted(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent()).setup().get()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        AppRun.settle(500)
        AppRun.tap(onboarding.findViewById(R.id.txt_skip))
        AppRun.settle(500)
        // After Skip the slide whose position argument is 2 holds the tick and Continue; single()
        // fails unless exactly one such fragment exists.
        val slide = onboarding.supportFragmentManager.fragments.single { it.arguments?.getInt("position") == 2 }.requireView()
        val tick = slide.findViewById<CheckBox>(R.id.checkbox_accept)
        val next = slide.findViewById<TextView>(R.id.txt_continue)
        val screen = Rect(0, 0, onboarding.window.decorView.width, onboarding.window.decorView.height)
        // Tick and Continue must lie inside the window, and Continue must be wider than 200 px.
        assertTrue(screen.contains(windowRect(tick)) && screen.contains(windowRect(next)) && next.width > 200)
        AppRun.tap(tick)
        assertTrue(tick.isChecked)
        AppRun.tap(next)
        assertTrue(SharedPreferencesManager.isPrivacyPolicyAccepted())
        // Continue must start the main activity next.
        assertEquals(MPCAMainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
    }
}
