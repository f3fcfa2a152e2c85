package de.landavik.app.designstore.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image of a design item (e.g. the design shown at the top of the share dialog); its height
 * follows the width by the image's own aspect ratio.
 */
class ItemImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        adjustViewBounds = true
    }
}
