package de.landavik.app.widgets.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import de.landavik.app.model.Size
import android.util.TypedValue
import com.vanniktech.emoji.EmojiTextView
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts

/**
 * The back text of a card, drawn with the card's font, colour and size. With the card's size set as
 * calculation size and [setTextSizeAutoFit] on, every text set or new size of the view reports which
 * sizes let the text fit into this view.
 */
class BackTextEmojiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EmojiTextView(context, attrs) {

    // Callers both assign the property and call setSelectedTextSize(), so the setter gets another JVM name.
    var selectedTextSize: CustomFontSize = CustomFontSize.S
        @JvmName("assignSelectedTextSize") set

    private var calculationSize: Size? = null
    private var autoFit = false
    private var autoSizeCallback: ((List<CustomFontSize>, CustomFontSize, Boolean) -> Unit)? = null

    fun setTypeface(font: CustomFonts) {
        typeface = font.getTypeface(context)
    }

    fun setTextColor(color: CustomColors) {
        setTextColor(Color.parseColor(color.hex))
    }

    fun setSelectedTextSize(size: CustomFontSize) {
        selectedTextSize = size
    }

    fun setFontCalculationSize(size: Size) {
        calculationSize = size
    }

    fun setTextAutoSizeCallback(callback: (List<CustomFontSize>, CustomFontSize, Boolean) -> Unit) {
        autoSizeCallback = callback
    }

    /** Applies the selected size as it is. */
    fun setTextSizeRaw() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
            BackTextFitter.pixelSize(selectedTextSize, calculationSize, resources.displayMetrics.density))
    }

    /** Reports the fitting sizes for each text set from now on (callers set the text next). */
    fun setTextSizeAutoFit() {
        autoFit = true
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // onTextChanged already runs in the TextView constructor, before the fields are set.
        if (autoSizeCallback != null && autoFit) reportFit(text ?: "")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (autoSizeCallback != null && autoFit) reportFit(text ?: "")
    }

    private fun reportFit(text: CharSequence) {
        val card = calculationSize ?: return
        val area = Size(width - compoundPaddingLeft - compoundPaddingRight, height - compoundPaddingTop - compoundPaddingBottom)
        val fitting = BackTextFitter.fittingSizes(text, typeface, area, card, resources.displayMetrics.density)
        autoSizeCallback?.invoke(fitting, selectedTextSize, fitting.contains(selectedTextSize))
    }
}
