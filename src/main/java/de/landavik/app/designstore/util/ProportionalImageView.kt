package de.landavik.app.designstore.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose height follows its width by a proportion (height = width × proportion).
 */
class ProportionalImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var proportion = 0f

    /** Sets height / width; 0 or less measures as a plain image view. */
    fun setProportion(proportion: Float) {
        this.proportion = proportion
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (proportion <= 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, (width * proportion).toInt())
    }
}
