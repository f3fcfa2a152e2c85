/*
 * Turns an inflated chip into one of four order states. Each setter sets the icon visibility, a
 * background drawable and the label together, so the last setter called decides the whole look.
 * Only the draft state hides the icon, and the others show it again.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import de.landavik.app.R

import kotlinx.android.synthetic.main.order_status_chip.view.*

class OrderStatusChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.order_status_chip, this)
    }

    fun setStatusDraft() {
        // The draft state keeps the previous icon image hidden rather than clearing it, so a later
        // setter must always supply its own image.
        ic_status.visibility = View.GONE
        background_layout.background =
            resources.getDrawable(R.drawable.round_corners_gray_statuschip)
        txt_status.text = resources.getString(R.string.label_draft)
    }

    fun setStatusScheduled() {
        // Visibility must be restored here because a prior setStatusDraft call leaves the icon
        // GONE.
        ic_status.visibility = View.VISIBLE
        background_layout.background =
            resources.getDrawable(R.drawable.round_corners_yellow_gradient_statuschip)
        ic_status.setImageResource(R.drawable.ic_scheduled)
        txt_status.text = resources.getString(R.string.label_scheduled)
    }

    fun setStatusOrdered() {
        ic_status.visibility = View.VISIBLE
        background_layout.background =
            resources.getDrawable(R.drawable.round_corners_dark)
        ic_status.setImageResource(R.drawable.ic_lkw)
        txt_status.text = resources.getString(R.string.label_ordered)
    }

    fun setStatusSent() {
        ic_status.visibility = View.VISIBLE
        background_layout.background =
            resources.getDrawable(R.drawable.round_corners_green_gradient_statuschip)
        ic_status.setImageResource(R.drawable.ic_tick_circle)
        txt_status.text = resources.getString(R.string.label_sent)
    }
}
