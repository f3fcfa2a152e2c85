/*
 * Starts empty. setFrameColorList stores the colours and adds one plain 32 dp View with 6 dp
 * margins per colour, then refresh paints each swatch as an oval in its colour. refresh gives the
 * selected colour's swatch a 3 dp pink ring and every other swatch a 1 dp light grey ring. A tap
 * selects the colour and repaints before the listener, which does nothing by default, hears it.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import de.landavik.app.resources.FramedPrintFrameColor

/**
 * A row of round colour swatches for the frame colours of a framed print or Umbra frame. The
 * selected colour is ringed; tapping a swatch selects it and reports it.
 */
class FramedPrintFrameSelectionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    private var colors: List<FramedPrintFrameColor> = emptyList()
    /**
     * Stays null until a colour is chosen; until then every swatch gets the thin grey ring.
     */
    private var selected: FramedPrintFrameColor? = null
    private var onSelected: (FramedPrintFrameColor) -> Unit = {}

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setFrameColorList(list: List<FramedPrintFrameColor>) {
        colors = list
        removeAllViews()
        val size = (SWATCH_DP * density).toInt()
        val margin = (MARGIN_DP * density).toInt()
        list.forEach { color ->
            addView(View(context).apply {
                layoutParams = LayoutParams(size, size).apply { setMargins(margin, margin, margin, margin) }
                // The enum name becomes the swatch's content description for screen readers.
                contentDescription = color.name
                setOnClickListener {
                    setSelectedColor(color)
                    onSelected(color)
                }
            })
        }
        refresh()
    }

    fun setSelectedColor(color: FramedPrintFrameColor) {
        selected = color
        refresh()
    }

    fun setFrameColorSelected(listener: (FramedPrintFrameColor) -> Unit) {
        onSelected = listener
    }

    private fun refresh() {
        // Matches swatches to colours by index, which holds because setFrameColorList adds the
        // children in list order; each refresh builds a new drawable for every swatch.
        colors.forEachIndexed { i, color ->
            getChildAt(i)?.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor(color.colorHex))
                val ring = if (color == selected) RING_SELECTED else RING_OTHER
                setStroke((ring * density).toInt(), if (color == selected) Color.rgb(0xE9, 0x1E, 0x63) else Color.LTGRAY)
            }
        }
    }

    private companion object {
        const val SWATCH_DP = 32f
        const val MARGIN_DP = 6f
        const val RING_SELECTED = 3f
        const val RING_OTHER = 1f
    }
}
