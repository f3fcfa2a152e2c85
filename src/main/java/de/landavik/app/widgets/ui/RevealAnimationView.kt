/*
 * Draws a circle in color, centred on the middle of the left edge, with a radius equal to fraction
 * times the largest needed radius. startRevealAnimation animates fraction towards 1 and
 * startReverseAnimation towards 0, and each frame redraws. When an animator ends, the listener, if
 * set, receives it.
 */
package de.landavik.app.widgets.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.hypot

/**
 * A circle in [color] that grows from the left edge's middle until it covers the view (reveal)
 * or shrinks back (reverse); the listener hears when either animation ends.
 */
class RevealAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface RevealAnimationListener {
        fun onAnimationEnd(animation: Animator)
    }

    var color: Int = Color.WHITE
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    /**
     * Starts white to match color's default, because a property's initial value does not run its
     * setter.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var fraction = 0f
    private var listener: RevealAnimationListener? = null

    fun setRevealAnimationListener(listener: RevealAnimationListener?) {
        this.listener = listener
    }

    fun startRevealAnimation(durationMs: Long) = animateTo(1f, durationMs)

    fun startReverseAnimation(durationMs: Long) = animateTo(0f, durationMs)

    private fun animateTo(target: Float, durationMs: Long) {
        // Starts from the current fraction, so a reverse begun mid-reveal shrinks from where the
        // circle stands.
        ValueAnimator.ofFloat(fraction, target).apply {
            duration = durationMs
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onAnimationEnd(animation)
                }
            })
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The right corners are the points farthest from the centre, at hypot(width, height/2);
        // for a 300 by 80 view that is about 302.7, so at fraction 1 the circle covers the whole
        // view.
        val maxRadius = hypot(width.toFloat(), height / 2f)
        canvas.drawCircle(0f, height / 2f, maxRadius * fraction, paint)
    }
}
