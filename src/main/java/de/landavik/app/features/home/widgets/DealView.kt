/*
 * Shows one deal from a DealModel in one of three states: locked under the slide-to-unlock
 * overlay, unlocked with discount and use button, or bought with the claimed layout.
 * unlockListener is not stored here but passed through to the embedded DealUnlockView, which
 * decides from its answer whether to fade or reset the lock. clickListener and infoListener are
 * read at click time, so they can be set after init. setDeal sets every visibility in both
 * branches, so it can be called again for a changed deal.
 */
package de.landavik.app.features.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import de.landavik.app.R
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.deals.model.DealModel
import de.landavik.app.databinding.DealViewBinding

/**
 * The weekly deal page of the home slider: locked (slide to unlock), unlocked (discount and
 * "use" button) or already used.
 */
class DealView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = DealViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** Asked when the user slides the lock open; true unlocks the deal. */
    var unlockListener: (() -> Boolean)?
        get() = binding.dealUnlockView.unlockListener
        set(value) {
            // Passes straight through: true lets the unlock view fade out, false makes it reset
            // its slider.
            binding.dealUnlockView.unlockListener = value
        }
    var clickListener: (() -> Unit)? = null
    var infoListener: (() -> Unit)? = null

    init {
        binding.txtButtonDeal.text = VariableManager.getString(resources, VariableManager.deal_use_button, R.string.deal_use_button)
        binding.layoutClaimedView.visibility = INVISIBLE
        binding.txtButtonDeal.setOnClickListener { clickListener?.invoke() }
        binding.icInfo.setOnClickListener { infoListener?.invoke() }
        // Once the lock has faded, the info icon is hidden, matching what setDeal shows for an
        // unlocked deal.
        binding.dealUnlockView.unlockedListener = { binding.icInfo.visibility = INVISIBLE }
    }

    fun setDeal(deal: DealModel) {
        // For a bought deal this load is replaced by the bgUsed load below, since a later Glide
        // request into the same ImageView replaces the earlier one.
        Glide.with(this).load(if (deal.dealIsUnlocked) deal.bgUnlocked else deal.bgLocked).centerCrop()
            .into(binding.imgBackgroundDealView)
        binding.txtPercentage.text = "-${deal.dealPercentage}%"
        binding.txtTitleDeal.text = PaymentHelper.Product.getLocalizedProductTitle(resources, deal.dealProduct)
        // A bought deal is treated as past the lock even when dealIsUnlocked is false.
        binding.dealUnlockView.visibility = if (deal.dealIsUnlocked || deal.dealIsBought) View.GONE else View.VISIBLE
        binding.icInfo.visibility = if (deal.dealIsUnlocked || deal.dealIsBought) INVISIBLE else VISIBLE
        if (deal.dealIsBought) {
            Glide.with(this).load(deal.bgUsed).centerCrop().into(binding.imgBackgroundDealView)
            binding.layoutDealView.visibility = INVISIBLE
            binding.layoutClaimedView.visibility = VISIBLE
        } else {
            binding.layoutDealView.visibility = VISIBLE
            binding.layoutClaimedView.visibility = INVISIBLE
        }
    }
}
