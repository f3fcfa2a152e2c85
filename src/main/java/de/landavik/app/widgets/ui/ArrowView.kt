/*
 * Inflates the arrowview layout into itself, puts the next-arrow icon into its image and makes the
 * whole frame clickable; enabling or disabling it also switches its opacity.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import de.landavik.app.R

/**
 * The round "next" arrow that moves on to the following step; shown faded while it is disabled.
 */
class ArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val arrow: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.arrowview, this, true)
        arrow = findViewById(R.id.arrow)
        arrow.setImageResource(R.drawable.ic_arrow_next)
        isClickable = true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // When disabled, the whole view and its children fade to 40 % opacity; enabling it again
        // restores full opacity.
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
