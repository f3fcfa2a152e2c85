/*
 * Tests how a CalendarPage tracks photos by slot index, and how the page preview reports a photo
 * too small for its slot. JUnit creates a new instance for each test, so each one starts from an
 * empty PORTRAIT_02 page. The page operations are used as returning new pages, and results are
 * chained or stored.
 */
package de.landavik.app.otherproducts

import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.features.calendar.ui.CalendarComposeView
import de.landavik.app.model.ImageModel
import de.landavik.app.model.Size
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Photos per calendar page (slots of the layout, continue only when every slot is filled). */
@RunWith(RobolectricTestRunner::class)
class CalendarPageTest {

    private fun photo(n: Int) = ImageModel(imageUri = Uri.parse("file:///photo$n.jpg"))

    private val page = CalendarPage(CalendarPage.Style.PORTRAIT_02, Uri.EMPTY, "#FFFFFF")

    @Test
    fun pageIsCompleteOnlyWhenEverySlotHoldsAPhoto() {
        // Three photos fill slots 0 to 2, which is not enough. Adding slot 3 completes the page,
        // so PORTRAIT_02 has four slots.
        val three = page.putImages(0, listOf(photo(1), photo(2), photo(3)))
        assertFalse(three.hasValidImages)
        assertTrue(three.putImageIndex(3, photo(4)).hasValidImages)
    }

    @Test
    fun photosBeyondTheLayoutAreDroppedOnPutAndOnStyleChange() {
        // Starting at index 2, the three photos target slots 2, 3 and 4. Only 2 and 3 are kept, so
        // slot 4 lies outside the layout.
        val full = page.putImages(2, listOf(photo(1), photo(2), photo(3)))
        assertEquals(setOf(2, 3), full.imageList.keys)

        // With photos in slots 0, 2 and 3, switching to PORTRAIT_01 keeps only slot 0, which alone
        // completes that layout.
        val single = full.putImageIndex(0, photo(9)).changeStyle(CalendarPage.Style.PORTRAIT_01)
        assertEquals(setOf(0), single.imageList.keys)
        assertTrue(single.hasValidImages)
    }

    @Test
    fun thePagePreviewReportsAPhotoTooSmallForItsSlot() {
        val reports = mutableListOf<Boolean>()
        // The photo's 100 by 100 original size is small next to the 300 by 424 dp preview it is
        // placed in.
        val small = ImageModel(imageUri = Uri.parse("file:///photo1.jpg"), originalSize = Size(100, 100))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CalendarComposeView(
                Modifier.size(300.dp, 424.dp), CalendarPage.Style.PORTRAIT_01, templateImageUri = Uri.EMPTY,
                backgroundColorHex = "#FFFFFF", images = mapOf(0 to small), onImageClick = { _, _ -> },
                onResolutionInsufficient = { reports += it },
            )
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The callback may fire more than once, so distinct requires at least one report and that
        // every report was true.
        assertEquals(listOf(true), reports.distinct())
    }
}
