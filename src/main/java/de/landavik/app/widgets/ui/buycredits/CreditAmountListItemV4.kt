/*
 * List row offering a credit amount with an optional bonus. setRechargeAmount fills both the main
 * amount and a second copy that setPercentage strikes through when a bonus applies. setPercentage
 * decides whether the bonus badge, bonus text and percentage label show, while setStateSelected
 * and setBestsellerShown only change the frame and the bestseller tag.
 */
package de.landavik.app.widgets.ui.buycredits

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import de.landavik.app.R
import de.landavik.app.databinding.CreditAmountListItemV4Binding

class CreditAmountListItemV4 : FrameLayout {
    private val binding =
        CreditAmountListItemV4Binding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    fun setRechargeAmount(amount: String) {
        binding.txtAmount.text = amount
        // The same amount goes into the label that setPercentage may strike through.
        binding.txtExtraCrossed.text = amount
    }

    fun setBonusAmount(amount: String) {
        binding.txtExtra.text = amount
    }

    fun setPercentage(percent: Int) {
        // INVISIBLE rather than GONE, so a row without bonus keeps the same layout size as one
        // with a bonus.
        binding.imgBadge.visibility = if (percent == 0) View.INVISIBLE else View.VISIBLE
        binding.txtExtra.visibility = if (percent == 0) View.INVISIBLE else View.VISIBLE
        binding.txtFreePercentage.visibility = if (percent == 0) View.INVISIBLE else View.VISIBLE
        // A non-zero percent adds strike-through to the existing flags; zero replaces all flags
        // with anti-aliasing alone, which also clears a strike-through left from an earlier call.
        binding.txtExtraCrossed.paintFlags =
            if (percent != 0) binding.txtExtraCrossed.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else Paint.ANTI_ALIAS_FLAG

        // For percent 20 the argument is "20%", formatted into the string resource and parsed as
        // HTML; with 0 the text "0%" is still set but stays invisible.
        binding.txtFreePercentage.text =
            Html.fromHtml(resources.getString(R.string.label_free_percentage, "$percent%"))
    }

    fun setStateSelected(selected: Boolean) {
        binding.layoutBackground.background =
            resources.getDrawable(if (selected) R.drawable.yellow_frame_buy_credits_v4 else R.drawable.square_gray_frame)
    }

    fun setBestsellerShown(shown: Boolean) {
        // GONE, so the row takes no space for the tag when it is hidden.
        binding.txtBestseller.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
