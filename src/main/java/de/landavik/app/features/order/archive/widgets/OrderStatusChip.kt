/*
 * Compound view that inflates the status chip layout into itself and shows one of four order
 * states. Each public setter passes a background drawable, an optional icon and a label to show,
 * which overwrites all three parts.
 */
package de.landavik.app.features.order.archive.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import de.landavik.app.R

/**
 * The status label of an order row (draft, scheduled, ordered, sent).
 */
class OrderStatusChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Declared above the view properties because Kotlin runs initializers in declaration order:
     * the layout must be inflated before findViewById can find ic_status, background_layout and
     * txt_status.
     */
    init {
        inflate(context, R.layout.order_status_chip, this)
    }

    private val icon: ImageView = findViewById(R.id.ic_status)
    private val background: View = findViewById(R.id.background_layout)
    private val text: TextView = findViewById(R.id.txt_status)

    // Each setter sets background, icon and text, so a reused chip shows only the last status
    private fun show(backgroundRes: Int, iconRes: Int?, textRes: Int) {
        // A null icon, as for a draft, hides the image view; the image it held before is left in
        // place, only hidden.
        icon.visibility = if (iconRes == null) View.GONE else View.VISIBLE
        iconRes?.let { icon.setImageResource(it) }
        background.background = ContextCompat.getDrawable(context, backgroundRes)
        text.text = resources.getString(textRes)
    }

    fun setStatusDraft() = show(R.drawable.round_corners_gray_statuschip, null, R.string.label_draft)

    fun setStatusScheduled() = show(R.drawable.round_corners_yellow_gradient_statuschip, R.drawable.ic_scheduled, R.string.label_scheduled)

    fun setStatusOrdered() = show(R.drawable.round_corners_dark, R.drawable.ic_lkw, R.string.label_ordered)

    fun setStatusSent() = show(R.drawable.round_corners_green_gradient_statuschip, R.drawable.ic_tick_circle, R.string.label_sent)
}
