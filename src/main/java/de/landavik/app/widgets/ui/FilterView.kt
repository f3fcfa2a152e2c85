package de.landavik.app.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import de.landavik.app.databinding.FilterViewBinding

/**
 * The design store's filter button: the store language's flag and the number of active filters.
 */
class FilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = FilterViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setFlag(drawableRes: Int) {
        binding.imgFlag.setImageResource(drawableRes)
    }

    /** Shows [amount] active filters; none hides the counter. */
    fun setFilterAmount(amount: Int) {
        binding.txtFilterCount.text = amount.toString()
        binding.txtFilterCount.visibility = if (amount > 0) View.VISIBLE else View.GONE
    }
}
