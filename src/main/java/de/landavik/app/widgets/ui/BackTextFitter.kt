package de.landavik.app.widgets.ui

import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Size
import de.landavik.app.resources.CustomFontSize

/**
 * Works out which back text sizes let a text fit into an area. The sizes' sp values are meant for
 * a text area [REFERENCE_WIDTH_PX] pixels wide and are scaled to the area's width.
 */
internal object BackTextFitter {
    const val REFERENCE_WIDTH_PX = 600f

    fun pixelSize(size: CustomFontSize, areaWidth: Int, density: Float): Float =
        if (areaWidth > 0) size.textSize * areaWidth / REFERENCE_WIDTH_PX * 2f else size.textSize * density

    /** The sizes, smallest first, at which the whole text fits into the area. */
    fun fittingSizes(text: CharSequence, typeface: Typeface?, area: Size, density: Float): List<CustomFontSize> {
        if (area.width <= 0 || area.height <= 0) return CustomFontSize.values().toList()
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { this.typeface = typeface }
        return CustomFontSize.values().filter { size ->
            paint.textSize = pixelSize(size, area.width, density)
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, area.width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build()
            layout.height <= area.height
        }
    }
}
