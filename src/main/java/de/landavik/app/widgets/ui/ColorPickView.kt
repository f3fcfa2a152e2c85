/*
 * Builds the same row of 40 dp colour circles as ColorPickBar, but holds the selection in a public
 * property whose setter re-marks the circles. Assigning selectedColor from outside and tapping a
 * circle both update the rings; only a tap calls the listener.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import de.landavik.app.resources.CustomColors

/**
 * A row of colour circles, one per card text colour that is not excluded. Tapping one selects it
 * and reports it.
 */
class ColorPickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var colors: List<CustomColors> = CustomColors.values().toList()
    private var selectedListener: ((CustomColors) -> Unit)? = null

    /**
     * Starts as black; this initialiser runs before the init block, so the first updateSelection
     * already rings black if it is in the row.
     */
    var selectedColor: CustomColors = CustomColors.BLACK
        set(value) {
            field = value
            updateSelection()
        }

    init {
        orientation = HORIZONTAL
        buildCircles()
    }

    fun setExcludeColors(excluded: Array<CustomColors>) {
        // Each call filters the full list, so exclusions do not pile up; the selected colour is
        // kept even if it is now excluded.
        colors = CustomColors.values().filterNot { it in excluded }
        buildCircles()
    }

    fun setSelectedListener(listener: (CustomColors) -> Unit) {
        selectedListener = listener
    }

    private fun buildCircles() {
        removeAllViews()
        val size = (40 * resources.displayMetrics.density).toInt()
        colors.forEach { customColor ->
            addView(ColorCircle(context).apply {
                color = Color.parseColor(customColor.hex)
                tag = customColor
                setOnClickListener {
                    selectedColor = customColor
                    selectedListener?.invoke(customColor)
                }
            }, LayoutParams(size, size))
        }
        updateSelection()
    }

    private fun updateSelection() {
        for (i in 0 until childCount) getChildAt(i).isSelected = getChildAt(i).tag == selectedColor
    }
}
