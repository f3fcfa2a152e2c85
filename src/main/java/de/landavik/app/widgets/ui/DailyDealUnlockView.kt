/*
 * Covers a locked deal with a background image and a slide-to-act control. Finishing the slide
 * shows reveal_view and plays its reveal animation for 650 ms. A slider reset plays the reverse
 * animation for 200 ms. The owner sets reset to make the slider spring back after the completion
 * animation, and it sets revealAnimationListener to learn when reveal animations end.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ncorti.slidetoact.SlideToActView

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.widgets.ui.RevealAnimationView.RevealAnimationListener

import kotlinx.android.synthetic.main.daily_deal_unlock_view.view.*

class DailyDealUnlockView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet), SlideToActView.OnSlideToActAnimationEventListener {

    // Set and cleared by DailyDealView; it is checked only when the slide-complete animation ends.
    var reset = false
    var revealAnimationListener: RevealAnimationListener? = null
        set(value) {
            field = value
            reveal_view.setRevealAnimationListener(field)
        }

    init {
        inflate(context, R.layout.daily_deal_unlock_view, this)
        // Stays hidden until a slide completes, when onSlideCompleteAnimationStarted makes it
        // visible.
        reveal_view.visibility = INVISIBLE
        unlock_slide.text = VariableManager.getString(
            resources,
            VariableManager.deal_locked_slider,
            R.string.deal_locked_slider
        )
        unlock_subtitle.text = VariableManager.getString(
            resources,
            VariableManager.deal_locked_title,
            R.string.deal_locked_title
        )
        setListeners()
    }

    fun setBackgroundImage(url: String) {
        // Shows a white placeholder while loading, then cross-fades to the loaded image.
        Glide.with(this)
            .load(url)
            .centerCrop()
            .placeholder(ColorDrawable(Color.WHITE))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(img_background_unlock)
    }

    private fun setListeners() {
        unlock_slide.onSlideToActAnimationEventListener = this
    }

    override fun onSlideCompleteAnimationEnded(view: SlideToActView) {
        if (reset) {
            unlock_slide.resetSlider()
        }
    }

    override fun onSlideCompleteAnimationStarted(view: SlideToActView, threshold: Float) {
        reveal_view.visibility = VISIBLE
        reveal_view.startRevealAnimation(650)
    }

    override fun onSlideResetAnimationEnded(view: SlideToActView) {
        reveal_view.startReverseAnimation(200)
    }

    override fun onSlideResetAnimationStarted(view: SlideToActView) {
    }
}
