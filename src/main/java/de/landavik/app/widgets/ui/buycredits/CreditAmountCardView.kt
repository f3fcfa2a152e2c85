/*
 * Card showing a recharge amount and an optional extra label, with a selected look (pink frame,
 * tick shown) and an unselected look (green frame, tick removed). setStateSelected recolours the
 * extra label only while it is visible, so setRechargeExtraAmount should run before it.
 */
package de.landavik.app.widgets.ui.buycredits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import de.landavik.app.R
import de.landavik.app.databinding.CreditAmountCardViewBinding

class CreditAmountCardView : FrameLayout {
    /**
     * Built in the property initializer, so the views exist whichever constructor ran.
     */
    private val binding = CreditAmountCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs,defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs,defStyleAttr,defStyleRes)

    fun setStateSelected(selected: Boolean) {
        binding.layoutFrame.background =
            resources.getDrawable(if (selected) R.drawable.pink_frame_charge_deposit else R.drawable.green_frame_charge_deposit)
        binding.layoutTick.visibility = if (selected) View.VISIBLE else View.GONE
        // A hidden extra label is skipped and keeps its old background until a later call finds it
        // visible.
        if (binding.txtExtra.visibility == View.VISIBLE) {
            binding.txtExtra.setBackgroundColor(
                resources.getColor(
                    if (selected) R.color.button_pink else R.color.button_green
                )
            )
        }
    }

    fun setRechargeAmount(amount: String) {
        binding.txtAmount.text = amount
    }
    fun setRechargeExtraAmount(extraAmount: String?) {
        binding.txtExtra.text = extraAmount
        // Only null hides the label; an empty string leaves it visible.
        binding.txtExtra.visibility = if (extraAmount == null) View.GONE else View.VISIBLE
    }
}
