/*
 * Inflates imagebuttonview into itself, copies the android:text attribute from the XML into the
 * layout's text view, and keeps the image view so setImageResource can change the icon.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import de.landavik.app.R

/**
 * A round action button of the card editors: an icon and a word (layout imagebuttonview).
 */
class ImageButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val image: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.imagebuttonview, this, true)
        image = findViewById(R.id.image)
        // Reads only android:text; without that attribute, getText returns null and the label
        // stays empty. The typed array is recycled right after reading.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            findViewById<TextView>(R.id.text).text = getText(0)
            recycle()
        }
        isClickable = true
    }

    fun setImageResource(@DrawableRes resId: Int) {
        image.setImageResource(resId)
    }
}
