/*
 * Checks that a template slot given in 750x750 layout units is scaled onto a 600x600 preview mask,
 * for the top-left and bottom-right slots of a four-photo frame.
 */
package de.landavik.app.otherproducts

import de.landavik.app.data.ImageSizeConverter
import de.landavik.app.model.Size
import de.landavik.app.model.TemplateSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Framed prints: the four photo slots are placed in the frame preview scaled from the 750x750 layout. */
@RunWith(RobolectricTestRunner::class)
class PhotoFrameLayoutTest {

    @Test
    fun slotsScaleWithThePreview() {
        val mask = Size(600, 600)

        val topLeft = ImageSizeConverter.getLayoutPreview(TemplateSize(125, 125, 382, 382), mask, Size(750, 750))
        val bottomRight = ImageSizeConverter.getLayoutPreview(TemplateSize(382, 382, 125, 125), mask, Size(750, 750))

        // The numbers fit a 0.8 scale (600/750), truncated: 125 gives 100, 382 gives 305.6 and so
        // 305, and the 243 left between 125 and 382 gives 194.
        assertEquals(listOf(194, 194, 100, 100), listOf(topLeft.width, topLeft.height, topLeft.leftMargin, topLeft.topMargin))
        assertEquals(listOf(194, 194, 305, 305), listOf(bottomRight.width, bottomRight.height, bottomRight.leftMargin, bottomRight.topMargin))
    }
}
