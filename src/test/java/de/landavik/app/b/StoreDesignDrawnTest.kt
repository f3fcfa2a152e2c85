/*
 * Runs the app under Robolectric against AppRun's backend and carries a store design from the
 * store tab through the editor, the send step and the add-on screen into CheckoutActivity.
 * openAsPostcard opens a design by id as a postcard. sendToCheckout sets the recipient and back
 * text, moves to the send step and presses done twice, returning the ImageViews inflated
 * meanwhile. clickDone finds a done control through Compose semantics and invokes its click
 * action. The two-photo test fills both template slots from a simulated picker result and checks
 * that the design bitmap is transparent at each slot's centre. The no-photo test compares the
 * upload front's centre pixel with the design's centre pixel.
 */
package de.landavik.app.b

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.data.BackstackService
import de.landavik.app.designstore.DesignSwipeFragmentKt
import de.landavik.app.designstore.adapter.PagedDesignAdapter
import de.landavik.app.designstore.fragments.DesignDetailFragment
import de.landavik.app.dialogs.ImagePickDialogFragment
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.features.photopicker.PhotoPickerViewModel
import de.landavik.app.features.photopicker.models.SelectedPhoto
import de.landavik.app.fragments.keys.Key
import de.landavik.app.fragments.keys.extension.ComposeKey
import de.landavik.app.fragments.keys.extension.SendKey
import de.landavik.app.fragments.postcards.framework.ComposeCardFragment
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import de.landavik.app.resources.Constants
import de.landavik.app.widgets.ui.composer.ComposeImageButton
import de.landavik.app.widgets.ui.composer.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** A store design, with photos or without, is drawn on the editor and in the upload, and goes on to the checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class StoreDesignDrawnTest {

    /**
     * Holds the JPEG photos handed to the picker; JUnit deletes the folder after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The fragment in content_frame changes with navigation, so it is looked up on every call; !!
     * fails if the frame is empty.
     */
    private fun content(main: MPCAMainActivity): Fragment = main.supportFragmentManager.findFragmentById(R.id.content_frame)!!

    @Test
    fun aStoreDesignWithTwoPhotosIsDrawnOnTheEditorAndTheUploadAndReachesTheCheckout() = AppRun.withBackend {
        val controller = AppRun.launch(Intent())
        val main = controller.get()
        // The store's "Confetti" design: two photos, portrait
        openAsPostcard(main, "1003")

        // PostCardFactory's card model is global state that opening the design fills, so it is
        // read after openAsPostcard.
        val card = PostCardFactory.getCardModel()
        assertEquals(Constants.Style.TEMPLATE_10, card.style)
        val editor = content(main) as ComposeCardFragment
        val composeView = editor.requireView().findViewById<ComposeView>(R.id.composeView)
        val design = composeView.findViewById<ImageView>(R.id.template_image)
        // Polls up to 10 times with 300 ms settles, until the template image has a drawable.
        repeat(10) { if (design.drawable == null) AppRun.settle(300) }
        // The assertion message carries the measured size, so a failure on zero width or height
        // shows the numbers.
        assertTrue("${design.width}x${design.height}", design.isShown && design.width > 0 && design.height > 0 && design.drawable != null)
        assertEquals(2, composeView.imageButtons!!.size)
        val arrow = editor.requireView().findViewById<View>(R.id.arrowView)
        // The arrow is expected to be disabled while the slots are empty and enabled once both
        // photos are in.
        assertFalse(arrow.isEnabled)

        // The first slot -> the gallery -> two photos from the picker
        AppRun.tap(composeView.imageButtons!!.first())
        // The only ImagePickDialogFragment is found and its gallery button is tapped, which starts
        // the picker for a result.
        AppRun.tap(main.supportFragmentManager.fragments.filterIsInstance<ImagePickDialogFragment>().single().requireDialog().findViewById(R.id.btn_gallery))
        // The for-result record is kept so its intent can be passed back with the result.
        val started = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).nextStartedActivity // the picker is also in the plain started list
        // Writes two 300×200 JPEGs so the picker result points at real files.
        val photos = (1..2).map { File(folder.root, "photo$it.jpg") }
        photos.forEach { photo -> photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // PhotoPickerViewModel builds the result intent the picker returns, with ids 1 and 2 and
        // each file's path and name.
        val picker = PhotoPickerViewModel().apply { finishWithPhotoData(photos.mapIndexed { i, photo -> SelectedPhoto(i + 1L, photo.path, photo.name) }) }
        // The activity is paused while the result is delivered and resumed afterwards, the order
        // in which Android hands a result to a returning activity.
        controller.pause()
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, picker.intent.value)
        controller.resume()
        AppRun.settle(1500)
        // A model stored under TEMPLATE_10_2 shows that the picked photos reached the card model.
        assertNotNull(card.getModelFromStyle(Constants.ImageStyle.TEMPLATE_10_2))
        assertTrue(arrow.isEnabled)
        AppRun.tap(arrow)
        AppRun.settle(1500)
        assertTrue(BackstackService.getBackstack(main).top<Key>() is ComposeKey)

        val drawn = sendToCheckout(main)
        // Only views inflated during sendToCheckout are in the list; last takes the most recent
        // template image among them.
        val uploadDesign = drawn.last { it.id == R.id.template_image }
        assertTrue(uploadDesign.width > 0 && uploadDesign.height > 0 && uploadDesign.drawable != null)
        // The user's photos show through the design the upload draws: it is transparent over the middle of each photo
        val designBitmap = BitmapFactory.decodeFile(card.templateImageModel!!.imageUri!!.path)
        // The slots are searched from the design's parent downwards, so the design image and its
        // slots must share that parent.
        val slots = findAll(uploadDesign.parent as View) { it is ComposeImageButton }
        // A slot centre is mapped from view pixels to bitmap pixels by multiplying by the bitmap
        // size before dividing by the view size; for example, a 1000-pixel-wide bitmap drawn 500
        // wide turns a centre at x = 100 into bitmap x = 200.
        assertTrue(slots.size == 2 && slots.all { slot -> slot.findViewById<ImageView>(R.id.imageButton).drawable != null &&
            Color.alpha(designBitmap.getPixel((slot.left + slot.width / 2) * designBitmap.width / uploadDesign.width,
                (slot.top + slot.height / 2) * designBitmap.height / uploadDesign.height)) == 0 })
    }

    /** A store design without photos ("Cake") is the card's front in the editor and the upload, and goes on to the checkout. */
    @Test
    fun aStoreDesignWithoutPhotosIsTheFrontInTheEditorAndTheUploadAndReachesTheCheckout() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        openAsPostcard(main, "1002")
        val card = PostCardFactory.getCardModel()
        assertEquals(Constants.Style.TEMPLATE_0, card.style)
        // The editor's one slot holds the design; the arrow goes on to the write side
        val editor = content(main) as ComposeCardFragment
        // single() requires the editor to have exactly one slot, and its image view is expected to
        // show the design.
        val front = editor.requireView().findViewById<ComposeView>(R.id.composeView).imageButtons!!.single().findViewById<ImageView>(R.id.imageButton)
        // Polls up to 10 times with 300 ms settles, until the slot has a drawable.
        repeat(10) { if (front.drawable == null) AppRun.settle(300) }
        assertNotNull(front.drawable)
        AppRun.tap(editor.requireView().findViewById(R.id.arrowView))
        AppRun.settle(1500)
        assertTrue(BackstackService.getBackstack(main).top<Key>() is ComposeKey)

        // The upload draws the design as the whole front
        val uploadCard = sendToCheckout(main).last { it.id == R.id.img_qrcode }.parent as View
        val uploadFront = findAll(uploadCard) { it is ComposeImageButton }.single().findViewById<ImageView>(R.id.imageButton)
        val design = BitmapFactory.decodeFile(card.getModelFromStyle(Constants.ImageStyle.TEMPLATE_0)!!.imageUri!!.path)
        // The shown drawable is scaled to 8×8, and its pixel at (4, 4), near the centre, must
        // exactly equal the design bitmap's centre pixel.
        assertEquals(design.getPixel(design.width / 2, design.height / 2), uploadFront.drawable.toBitmap(8, 8).getPixel(4, 4))
    }

    /** From the bottom bar's store, the design [id] full-screen, its image, then the postcard: the editor opens. */
    private fun openAsPostcard(main: MPCAMainActivity, id: String) {
        val bar = findAll(main.window.decorView) { it is BottomNavigationView }.first()
        AppRun.tap(findAll(bar) { it is NavigationBarItemView && it.itemData?.itemId == R.id.menu_designs }.first())
        AppRun.settle(3000)
        val list = findAll(content(main).requireView()) { it is RecyclerView && it.isShown && it.adapter is PagedDesignAdapter }.first() as RecyclerView
        // indexOfFirst gives -1 if the design is not in the current list; the view holder lookup
        // then yields null and the !! fails.
        val index = (list.adapter as PagedDesignAdapter).currentList!!.indexOfFirst { it!!.id == id }
        AppRun.tap(list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.img_image))
        AppRun.settle(1500)
        // Among the swipe screen's detail fragments, the one resumed with userVisibleHint set is
        // the page on screen.
        val detail = (content(main) as DesignSwipeFragmentKt).childFragmentManager.fragments.filterIsInstance<DesignDetailFragment>()
            .first { it.isResumed && it.userVisibleHint }
        AppRun.tap(detail.requireView().findViewById(R.id.img_image))
        AppRun.settle(2000)
        // postcard_layout on the next screen picks the postcard, after which the editor is
        // expected to open.
        AppRun.tap(content(main).requireView().findViewById(R.id.postcard_layout))
        AppRun.settle(1500)
    }

    /**
     * The write side's recipient and text, then the send step's two "done"s upload the card and open the checkout;
     * returns the image views inflated meanwhile (the card drawn as the upload draws it).
     */
    private fun sendToCheckout(main: MPCAMainActivity): List<ImageView> {
        // The recipient and the back text are set on the card model directly rather than entered
        // through the write side's views.
        PostCardFactory.getCardModel().addRecipient(RecipientData().apply { recipientName = "Ann"; zip = "10115"; city = "Berlin"; country = "Germany"; countryiso = "DE" })
        PostCardFactory.getCardModel().textModel.backText = "Hello"
        BackstackService.getBackstack(main).goTo(SendKey.create())
        AppRun.settle(3000)
        val drawn = mutableListOf<ImageView>()
        // Installs a Factory2 on the application context's inflater so that each ImageView created
        // through it is recorded; other tags return null and inflate as usual. A LayoutInflater
        // accepts a factory only once.
        LayoutInflater.from(main.applicationContext).factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                if (name == "ImageView") ImageView(context, attrs).also { synchronized(drawn) { drawn += it } } else null
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
        }
        // The first done leads from the send step to the add-on screen; the last done on that
        // screen uploads the card and starts the checkout.
        clickDone(main, last = false)
        AppRun.settle(1500)
        // The add-on screen: a store postcard comes with no included envelope (its option screen sells one)
        AppRun.visibleTexts(main.window.decorView).let { assertTrue(it.toString(), it.none { t -> "White envelope" in t }) }
        clickDone(main, last = true)
        // Polls up to 20 times with 500 ms settles for an activity start, then expects that start
        // to be CheckoutActivity.
        repeat(20) { if (shadowOf(main).peekNextStartedActivity() == null) AppRun.settle(500) }
        assertEquals(CheckoutActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The list is copied under the same lock the factory uses when adding to it.
        return synchronized(drawn) { drawn.toList() }
    }

    /** Clicks the first (or [last]) Compose element showing the send step's "done". */
    private fun clickDone(main: MPCAMainActivity, last: Boolean) {
        val text = main.getString(R.string.label_done_small)
        // Flattens a semantics tree depth-first, each node before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Compose root views implement ViewRootForTest, so searching the window for them reaches
        // each Compose tree on screen; the unmerged tree keeps text and click actions on their own
        // nodes.
        val nodes = findAll(main.window.decorView) { it is ViewRootForTest }
            .flatMap { all((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }
            .filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // A text node is often not clickable itself, so the walk climbs to the nearest parent that
        // has an OnClick action; first() or last() throws if no node shows the text, and !! fails
        // if no ancestor is clickable.
        var node: SemanticsNode? = if (last) nodes.last() else nodes.first()
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Depth-first search that returns the view itself if it matches, followed by matching
     * descendants in child order.
     */
    private fun findAll(view: View, test: (View) -> Boolean): List<View> =
        listOf(view).filter(test) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it), test) } } ?: emptyList())
}
