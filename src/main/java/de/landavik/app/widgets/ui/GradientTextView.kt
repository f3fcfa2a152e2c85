/*
 * Keeps the two gradient colours and sets a horizontal LinearGradient spanning the view's width as
 * the text paint's shader. The gradient is rebuilt when the colours are set and when the size
 * changes.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text is painted with a left-to-right colour gradient once colours are set.
 */
class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var gradientColors: IntArray? = null

    fun setGradientColors(startColor: Int, endColor: Int) {
        gradientColors = intArrayOf(startColor, endColor)
        applyGradient()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
    }

    private fun applyGradient() {
        val colors = gradientColors ?: return
        // Before layout the width is 0, so the shader is cleared and the text draws in its plain
        // colour until onSizeChanged builds the gradient.
        paint.shader = if (width > 0) LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP) else null
    }
}
