/*
 * Shows one daily deal in three layers: a locked overlay (DailyDealUnlockView), the unlocked deal
 * and a claimed state. Assigning dealModel loads all three backgrounds and decides which layer
 * shows from the unlocked and bought flags. When the overlay's reveal animation ends,
 * unlockListener decides the outcome. True fades the overlay out and hides it. False arms the
 * overlay's reset flag, so the slider snaps back. The info and use-button taps are forwarded to
 * infoListener and clickListener.
 */
package de.landavik.app.widgets.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import de.landavik.app.R
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.analytics.VariableManager
import de.landavik.app.model.DealModel
import de.landavik.app.widgets.ui.RevealAnimationView.RevealAnimationListener

import kotlinx.android.synthetic.main.daily_deal_view.view.*

class DailyDealView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    // Returns whether the unlock is accepted; if it is null, a finished reveal does nothing.
    var unlockListener: (() -> Boolean)? = null
    var clickListener: (() -> Unit)? = null
    var infoListener: (() -> Unit)? = null

    // Assigning null keeps whatever the views showed before. Each flag counts as set only when it
    // equals exactly 1, and a bought deal hides the deal layer even if it is also unlocked.
    var dealModel: DealModel? = null
        set(value) {
            field = value
            value?.let { dealModel ->
                setLockedBackgroundUrl(dealModel.getBackgroundLockedUrl())
                setUnlockedBackgroundUrl(dealModel.getBackgroundUnlockedUrl())
                setClaimedBackgroundUrl(dealModel.getBackgroundBoughtUrl())
                txt_percentage.text = "-${dealModel.getDealPercentage()}%"
                txt_title_deal.text =
                    PaymentHelper.Product.getLocalizedProductTitle(
                        resources,
                        dealModel.getDealProduct()
                    )
                if (dealModel.getIsUnlocked() == 1) {
                    daily_deal_unlock_view.visibility = GONE
                    ic_info.visibility = INVISIBLE
                }
                if (dealModel.getIsBought() == 1) {
                    layout_deal_view.visibility = INVISIBLE
                    layout_claimed_view.visibility = VISIBLE
                    ic_info.visibility = INVISIBLE
                }
            }
        }
    // Runs after the 150 ms fade, so the overlay is fully transparent before it is removed from
    // layout.
    private val revealAnimationEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            daily_deal_unlock_view.visibility = View.GONE
            ic_info.visibility = INVISIBLE
        }
    }

    init {
        inflate(context, R.layout.daily_deal_view, this)
        // Stays hidden until a dealModel with getIsBought() == 1 makes it visible.
        layout_claimed_view.visibility = INVISIBLE
        txt_button_deal.text = VariableManager.getString(
            resources,
            VariableManager.deal_use_button,
            R.string.deal_use_button
        )
        setListeners()
    }

    fun setLockedBackgroundUrl(url: String) {
        daily_deal_unlock_view.setBackgroundImage(url)
    }

    fun setUnlockedBackgroundUrl(url: String) {
        Glide.with(this)
            .load(url)
            .centerCrop()
            .into(img_background_deal)
    }

    fun setClaimedBackgroundUrl(url: String) {
        Glide.with(this)
            .load(url)
            .centerCrop()
            .into(img_background_claimed)
    }

    private fun setListeners() {
        // A true reset flag marks a reveal that follows a refused unlock, so the handler only
        // clears the flag and skips asking unlockListener again.
        daily_deal_unlock_view.revealAnimationListener = object : RevealAnimationListener {
            override fun onAnimationEnd(animation: Animator) {
                if (daily_deal_unlock_view.reset) {
                    daily_deal_unlock_view.reset = false
                } else {
                    unlockListener?.let { unlock ->
                        val userConfirmature = unlock.invoke()
                        if (userConfirmature) {
                            daily_deal_unlock_view.animate().alpha(0.0f).setDuration(150)
                                .setInterpolator(AccelerateInterpolator())
                                .setListener(revealAnimationEndListener).start()
                        } else if (!userConfirmature) {
                            // DailyDealUnlockView reads this when its completion animation ends
                            // and resets the slider, whose reset then plays the reverse reveal.
                            daily_deal_unlock_view.reset = true
                        }
                    }
                }
            }
        }
        // Taps do nothing while infoListener or clickListener is null.
        ic_info.setOnClickListener {
            infoListener?.let { it() }
        }
        txt_button_deal.setOnClickListener {
            clickListener?.let { it() }
        }
    }
}
