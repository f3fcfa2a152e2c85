/*
 * Card showing a recharge amount and an optional extra label, with a selected look (green frame,
 * tick shown) and an unselected look (gray frame, tick removed). setStateSelected restyles the
 * extra label whether or not it is visible, so it can be called before or after
 * setRechargeExtraAmount.
 */
package de.landavik.app.widgets.ui.buycredits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import de.landavik.app.R
import de.landavik.app.databinding.CreditAmountCardViewV5Binding

class CreditAmountCardViewV5 : FrameLayout {
    private val binding =
        CreditAmountCardViewV5Binding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    fun setStateSelected(selected: Boolean) {
        binding.layoutFrame.background =
            resources.getDrawable(if (selected) R.drawable.green_frame_buy_credits_v5 else R.drawable.gray_frame_buy_credits_v5)
        binding.layoutTick.visibility = if (selected) View.VISIBLE else View.GONE

        // Background and text colour change together: green background with white text when
        // selected, light gray with dark text otherwise.
        binding.txtExtra.background = binding.txtExtra.resources.getDrawable(
            if (selected) R.drawable.round_corners_green_gradient else R.drawable.round_corners_light_gray
        )
        binding.txtExtra.setTextColor(
            binding.txtExtra.resources.getColor(if (selected) R.color.white else R.color.text_dark)
        )
    }

    fun setRechargeAmount(amount: String) {
        binding.txtAmount.text = amount
    }

    fun setRechargeExtraAmount(extraAmount: String?) {
        // Only null hides the label; an empty string still makes it visible.
        binding.txtExtra.visibility = if (extraAmount == null) View.GONE else View.VISIBLE
        binding.txtExtra.text = extraAmount
    }
}
