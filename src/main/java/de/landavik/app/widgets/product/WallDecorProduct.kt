package de.landavik.app.widgets.product

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * A product tile of the wall-decor hub: picture, product name and "from" price.
 */
class WallDecorProduct @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val image = ImageView(context).apply { adjustViewBounds = true }
    private val title = TextView(context)
    private val price = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        isClickable = true
        addView(image)
        addView(title)
        addView(price)
    }

    fun setImage(@DrawableRes resId: Int) = image.setImageResource(resId)

    fun setTitle(text: CharSequence) {
        title.text = text
    }

    /** Shows [text] as the price; null hides the price line. */
    fun setPrice(text: CharSequence?) {
        price.text = text
        price.visibility = if (text == null) GONE else VISIBLE
    }
}
