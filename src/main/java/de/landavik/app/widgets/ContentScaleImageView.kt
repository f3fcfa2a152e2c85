package de.landavik.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that draws its content scaled by [setScaleFactor] around the view's centre, while the
 * view itself keeps its size (the product preview shrinks for smaller products).
 */
class ContentScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var scaleFactor = 1f

    fun setScaleFactor(scaleFactor: Float) {
        if (this.scaleFactor != scaleFactor) {
            this.scaleFactor = scaleFactor
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.scale(scaleFactor, scaleFactor, width / 2f, height / 2f)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
