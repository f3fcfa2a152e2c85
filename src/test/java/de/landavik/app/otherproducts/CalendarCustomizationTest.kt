/*
 * Tests the calendar customization view model and a single page-arrangement item. Before every
 * test, seedPages replaces the global card model with three pages. These are a cover with a photo
 * in slot 0, a PORTRAIT_02 month with a photo in slot 0, and a PORTRAIT_03 month with a photo in
 * slot 1. Each view model built afterwards works on these pages, and its changes are expected to
 * appear in PostCardFactory too. The drag tests host the composable in a Robolectric activity,
 * find its Compose root view and feed it hand-built DragEvents.
 */
package de.landavik.app.otherproducts

import android.content.ClipData
import android.net.Uri
import android.os.Looper
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewRootForTest
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.features.calendar.ui.CalendarArrangementItem
import de.landavik.app.features.calendar.viewmodel.CalendarCustomizationViewModel
import de.landavik.app.model.CardModel
import de.landavik.app.model.ImageModel
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFonts
import de.landavik.app.ui.base.compose.theme.MPCTheme
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Customization: cover title, page arrangement and layouts, written back to the card model. */
@RunWith(RobolectricTestRunner::class)
class CalendarCustomizationTest {

    /**
     * Photos differ only by n in their URI, and the assertions compare them by imageUri.
     */
    private fun photo(n: Int) = ImageModel(imageUri = Uri.parse("file:///photo$n.jpg"))

    @Before
    fun seedPages() {
        // PostCardFactory.cardModel is shared global state, so it is rebuilt before each test to
        // keep one test's edits out of the next.
        PostCardFactory.cardModel = CardModel().apply {
            calendarPages = listOf(
                CalendarPage(CalendarPage.Style.PORTRAIT_COVER, Uri.EMPTY, "#FFFFFF", isCoverPage = true)
                    .putImageIndex(0, photo(0)),
                CalendarPage(CalendarPage.Style.PORTRAIT_02, Uri.EMPTY, "#FFFFFF").putImageIndex(0, photo(1)),
                CalendarPage(CalendarPage.Style.PORTRAIT_03, Uri.EMPTY, "#FFFFFF").putImageIndex(1, photo(2)),
            )
        }
    }

    @Test
    fun titleGoesToTheCoverOnly() {
        val viewModel = CalendarCustomizationViewModel()
        viewModel.onTitleChanged("Family 2027", CustomFonts.CAVEAT, CustomColors.PINK)

        val cover = viewModel.uiState.value.calendarPages[0].title!!
        assertEquals("Family 2027", cover.backText)
        assertEquals(CustomFonts.CAVEAT, cover.font)
        assertEquals(CustomColors.PINK, cover.fontColor)
        assertNull(viewModel.uiState.value.calendarPages[1].title)
        // Equal lists show that the title change is written back to the shared card model, not
        // kept only in the UI state.
        assertEquals(viewModel.uiState.value.calendarPages, PostCardFactory.getCardModel().calendarPages)
    }

    @Test
    fun swappingMonthsTradesPhotosAndLayoutsButTheCoverKeepsItsLayout() {
        val viewModel = CalendarCustomizationViewModel()
        // Swapping two months moves style and photos together: page 1 gets PORTRAIT_03 with
        // photo(2) still in slot 1, and page 2 gets PORTRAIT_02.
        viewModel.onDropArrangeEvent(1, 2)
        val months = viewModel.uiState.value.calendarPages
        assertEquals(CalendarPage.Style.PORTRAIT_03, months[1].style)
        assertEquals(photo(2).imageUri, months[1].imageList[1]?.imageUri)
        assertEquals(CalendarPage.Style.PORTRAIT_02, months[2].style)

        // After the first swap, page 2 is PORTRAIT_02 with photo(1) in slot 0. Swapping it with
        // the cover moves only that photo to the cover, and both pages keep their own layouts.
        viewModel.onDropArrangeEvent(0, 2)
        val pages = viewModel.uiState.value.calendarPages
        assertEquals(CalendarPage.Style.PORTRAIT_COVER, pages[0].style)
        assertEquals(photo(1).imageUri, pages[0].imageList[0]?.imageUri)
        assertEquals(CalendarPage.Style.PORTRAIT_02, pages[2].style)
    }

    /** Shows one arrangement item; answers the view that takes the drag events and the item's width in pixels. */
    private fun arrangementItem(onDropEvent: @Composable () -> (Int) -> Unit): View {
        // setup() drives the activity to resumed, so setContent can compose into a live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MPCTheme {
                // onDropEvent is called inside composition. The item therefore receives whatever
                // callback the current state yields, and a state change recomposes it with a new
                // one.
                CalendarArrangementItem(1, "Januar", CalendarPage.Style.PORTRAIT_01, emptyMap(), false, {}, onDropEvent())
            }
        }
        // The main looper is paused under Robolectric, so it is idled to let composition and the
        // first frame run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // This is a depth-first search for the first view implementing ViewRootForTest, the
        // Compose host that receives drag events. The !! below fails the test if there is none.
        fun find(v: View): View? = if (v is ViewRootForTest) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    /** Drags a clip with [text] onto the middle of the item's preview and drops it there. */
    private fun drop(view: View, text: String) {
        // The same half-width is used for y too, so the drop lands at (w/2, w/2).
        val x = view.width / 2f
        // The four actions arrive in the order a real drag delivers them. DragEvent offers apps no
        // public way to build one, so each event's fields are set by reflection.
        listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED).forEach {
            val event = ReflectionHelpers.callStaticMethod<DragEvent>(DragEvent::class.java, "obtain")
            ReflectionHelpers.setField(event, "mAction", it)
            ReflectionHelpers.setField(event, "mX", x)
            ReflectionHelpers.setField(event, "mY", x)
            // The clip's text stands for the dragged page's id.
            ReflectionHelpers.setField(event, "mClipData", ClipData.newPlainText("page_id", text))
            view.dispatchDragEvent(event)
            // Idling after each event lets Compose handle it before the next arrives.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aDropReachesTheCallbackTheItemWasLastGiven() {
        val drops = mutableListOf<Pair<Int, Int>>()
        // target is snapshot state read during composition, so assigning it recomposes the item.
        var target by mutableStateOf(1)
        // Each composition captures the current target in t and returns a callback that records
        // the dropped id paired with t.
        val view = arrangementItem { val t = target; { drops += it to t } }
        target = 5
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        drop(view, "3")
        // The pair (3, 5), not (3, 1), shows that the drop used the callback from the latest
        // composition.
        assertEquals(listOf(3 to 5), drops)
    }

    @Test
    fun aDropWhoseTextIsNoPageIdIsIgnored() {
        val drops = mutableListOf<Int>()
        val view = arrangementItem { { drops += it } }
        // "photo.jpg" does not parse as a page id and must be ignored, so only the later drop of
        // "2" is recorded.
        drop(view, "photo.jpg")
        drop(view, "2")
        assertEquals(listOf(2), drops)
    }

    @Test
    fun aSmallerLayoutDropsThePhotosItHasNoSlotFor() {
        val viewModel = CalendarCustomizationViewModel()
        // Page 2 is PORTRAIT_03 with its only photo in slot 1. PORTRAIT_01 has only slot 0, so the
        // photo is dropped and no keys remain.
        viewModel.onStyleSelected(CalendarPage.Style.PORTRAIT_01, 2)
        assertEquals(emptySet<Int>(), viewModel.uiState.value.calendarPages[2].imageList.keys)
    }
}
