/*
 * Draws one filled circle in the current colour, centred in the view, and a dark grey ring at its
 * edge while the view is selected; setting the colour or the selection redraws it.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A filled colour circle; the selected one gets a ring around it.
 */
class ColorCircle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = Color.DKGRAY
    }

    var color: Int = Color.BLACK
        set(value) {
            field = value
            fill.color = value
            invalidate()
        }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        // The fill is inset by two stroke widths, leaving a gap inside the ring: for a 40 px view
        // and a 4 px stroke, the fill radius is 12 and the ring is drawn at 18, covering 16 to 20.
        canvas.drawCircle(cx, cy, radius - ring.strokeWidth * 2, fill)
        if (isSelected) canvas.drawCircle(cx, cy, radius - ring.strokeWidth / 2, ring)
    }
}
