package de.landavik.app.otherproducts

import android.net.Uri
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.model.ImageModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Photos per calendar page (slots of the layout, continue only when every slot is filled). */
@RunWith(RobolectricTestRunner::class)
class CalendarPageTest {

    private fun photo(n: Int) = ImageModel(imageUri = Uri.parse("file:///photo$n.jpg"))

    private val page = CalendarPage(CalendarPage.Style.PORTRAIT_02, Uri.EMPTY, "#FFFFFF")

    @Test
    fun pageIsCompleteOnlyWhenEverySlotHoldsAPhoto() {
        val three = page.putImages(0, listOf(photo(1), photo(2), photo(3)))
        assertFalse(three.hasValidImages)
        assertTrue(three.putImageIndex(3, photo(4)).hasValidImages)
    }

    @Test
    fun photosBeyondTheLayoutAreDroppedOnPutAndOnStyleChange() {
        val full = page.putImages(2, listOf(photo(1), photo(2), photo(3)))
        assertEquals(setOf(2, 3), full.imageList.keys)

        val single = full.putImageIndex(0, photo(9)).changeStyle(CalendarPage.Style.PORTRAIT_01)
        assertEquals(setOf(0), single.imageList.keys)
        assertTrue(single.hasValidImages)
    }
}
