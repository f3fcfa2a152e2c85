/*
 * Builds a horizontal row of 40 dp ColorCircles, one per allowed colour, and tags each circle with
 * its colour; the selection is kept in current and shown by marking the circle whose tag matches
 * it. Excluding colours rebuilds the row, and a tap first updates the selection, then calls the
 * listener.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import de.landavik.app.resources.CustomColors

/**
 * The older font screen's colour bar: a row of colour circles without the excluded colours.
 * Tapping one selects it and reports it to the listener set with [setOnClickListener].
 */
class ColorPickBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var colors: List<CustomColors> = CustomColors.values().toList()
    private var colorListener: ((CustomColors) -> Unit)? = null
    private var current: CustomColors = CustomColors.BLACK

    val selectedColor: CustomColors get() = current

    init {
        orientation = HORIZONTAL
        buildCircles()
    }

    fun setSelectedColor(color: CustomColors) {
        current = color
        updateSelection()
    }

    fun setExcludeColors(excluded: Array<CustomColors>) {
        // Filters the full colour list rather than the current one, so each call replaces earlier
        // exclusions.
        colors = CustomColors.values().filterNot { it in excluded }
        buildCircles()
    }

    fun setOnClickListener(listener: (CustomColors) -> Unit) {
        colorListener = listener
    }

    private fun buildCircles() {
        removeAllViews()
        val size = (40 * resources.displayMetrics.density).toInt()
        colors.forEach { customColor ->
            addView(ColorCircle(context).apply {
                color = Color.parseColor(customColor.hex)
                tag = customColor
                setOnClickListener {
                    // Goes through setSelectedColor so the rings are updated before the listener
                    // hears the colour.
                    setSelectedColor(customColor)
                    colorListener?.invoke(customColor)
                }
            }, LayoutParams(size, size))
        }
        updateSelection()
    }

    private fun updateSelection() {
        // If the selected colour is excluded, it matches no circle's tag, so no circle is ringed.
        for (i in 0 until childCount) getChildAt(i).isSelected = getChildAt(i).tag == current
    }
}
