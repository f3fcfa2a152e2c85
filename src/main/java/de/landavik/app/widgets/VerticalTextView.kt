package de.landavik.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import de.landavik.app.model.Size
import android.view.View
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts
import de.landavik.app.widgets.ui.BackTextFitter

/**
 * Draws a card's back text turned by 90 degrees when the card it is on is taller than wide (the
 * landscape card shown upright; with no card size, when the view is), else as it is. Font, colour
 * and size follow the card's text settings.
 */
class VerticalTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 14f * resources.displayMetrics.density
    }
    private var selectedTextSize: CustomFontSize = CustomFontSize.S
    private var calculationSize: Size? = null

    var text: CharSequence = ""
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var typeface: CustomFonts = CustomFonts.LANDAVIK_DEFAULT_FONT
        set(value) {
            field = value
            paint.typeface = value.getTypeface(context)
            invalidate()
        }

    fun setTextColor(color: CustomColors) {
        paint.color = Color.parseColor(color.hex)
        invalidate()
    }

    fun setSelectedTextSize(size: CustomFontSize) {
        selectedTextSize = size
    }

    fun setFontCalculationSize(size: Size) {
        calculationSize = size
        setTextSizeRaw()
    }

    fun setTextSizeRaw() {
        paint.textSize = BackTextFitter.pixelSize(selectedTextSize, calculationSize, resources.displayMetrics.density)
        invalidate()
    }

    private val rotated get() = calculationSize?.let { it.height > it.width } ?: (height > width)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lineWidth = (if (rotated) height else width) - paddingLeft - paddingRight
        if (lineWidth <= 0 || text.isEmpty()) return
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, lineWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL).build()
        canvas.save()
        if (rotated) {
            canvas.rotate(-90f)
            canvas.translate(-height.toFloat() + paddingLeft, paddingTop.toFloat())
        } else {
            canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        }
        layout.draw(canvas)
        canvas.restore()
    }
}
