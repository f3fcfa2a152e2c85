package de.landavik.app.features.home.widgets

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ncorti.slidetoact.SlideToActView
import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.databinding.DealUnlockViewBinding
import de.landavik.app.widgets.ui.RevealAnimationView

/**
 * The lock over the weekly deal: sliding it reveals the deal and asks [unlockListener]; when that
 * answers false the slider goes back.
 */
class DealUnlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), SlideToActView.OnSlideToActAnimationEventListener {

    private val binding = DealUnlockViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** Called when the slider was pushed to the end; true unlocks, false resets the slider. */
    var unlockListener: (() -> Boolean)? = null

    /** Called once the deal is unlocked and the lock has faded out. */
    var unlockedListener: (() -> Unit)? = null

    init {
        binding.revealView.visibility = INVISIBLE
        binding.unlockSlide.text = VariableManager.getString(resources, VariableManager.deal_locked_slider, R.string.deal_locked_slider)
        binding.unlockSubtitle.text = VariableManager.getString(resources, VariableManager.deal_locked_title, R.string.deal_locked_title)
        binding.unlockSlide.onSlideToActAnimationEventListener = this
    }

    override fun onSlideCompleteAnimationStarted(view: SlideToActView, threshold: Float) {
        binding.revealView.visibility = VISIBLE
        binding.revealView.setRevealAnimationListener(object : RevealAnimationView.RevealAnimationListener {
            override fun onAnimationEnd(animation: Animator) {
                binding.revealView.setRevealAnimationListener(null)
                if (unlockListener?.invoke() == true) {
                    animate().alpha(0f).setDuration(150).withEndAction {
                        visibility = GONE
                        unlockedListener?.invoke()
                    }.start()
                } else {
                    binding.unlockSlide.resetSlider()
                }
            }
        })
        binding.revealView.startRevealAnimation(650)
    }

    override fun onSlideCompleteAnimationEnded(view: SlideToActView) {}

    override fun onSlideResetAnimationStarted(view: SlideToActView) {}

    override fun onSlideResetAnimationEnded(view: SlideToActView) {
        binding.revealView.startReverseAnimation(200)
    }
}
