package de.landavik.app.widgets.ui

import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import de.landavik.app.model.Size
import de.landavik.app.resources.CustomFontSize

/**
 * Works out which back text sizes let a text fit into its text box. The sizes' sp values are meant
 * for a card whose long side is [REFERENCE_WIDTH_PX] pixels and are scaled to the card's long side,
 * so a size is the same share of the card wherever the card is drawn, lying or upright.
 */
internal object BackTextFitter {
    const val REFERENCE_WIDTH_PX = 600f

    fun pixelSize(size: CustomFontSize, card: Size?, density: Float): Float {
        val cardLength = card?.let { maxOf(it.width, it.height) } ?: 0
        return if (cardLength > 0) size.textSize * cardLength / REFERENCE_WIDTH_PX else size.textSize * density
    }

    /** The sizes, smallest first, at which the whole text fits into its text box [area] on a card of [card]'s size. */
    fun fittingSizes(text: CharSequence, typeface: Typeface?, area: Size, card: Size, density: Float): List<CustomFontSize> {
        if (area.width <= 0 || area.height <= 0) return CustomFontSize.values().toList()
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { this.typeface = typeface }
        return CustomFontSize.values().filter { size ->
            paint.textSize = pixelSize(size, card, density)
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, area.width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build()
            layout.height <= area.height
        }
    }
}
