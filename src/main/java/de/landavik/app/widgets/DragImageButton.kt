package de.landavik.app.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import de.landavik.app.R

/**
 * The photo of one slot of a card layout. An empty slot shows a pink gradient; while a dragged
 * photo hovers over it, it is dimmed to mark the drop target.
 */
class DragImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun setPinkGradientBackground() {
        background = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(ContextCompat.getColor(context, R.color.button_pink), ContextCompat.getColor(context, R.color.button_pink_for_gradient))
        )
    }

    fun enterDrop() {
        setColorFilter(Color.argb(96, 0, 0, 0))
    }

    fun leaveDrop() {
        clearColorFilter()
    }

    /** Drops the photo and the drop mark. */
    fun cleanUp() {
        leaveDrop()
        setImageDrawable(null)
    }
}
