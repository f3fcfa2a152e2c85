package de.landavik.app.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A photo slot that accepts dropped photos; the drag and drop handling is set by its screen
 * through the usual click, long click and drag listeners.
 */
class DropImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.CENTER_CROP
    }
}
