/*
 * Touch-to-focus overlay. Each touch draws a fixed-size square at the touch point, registers this
 * view as the shared Camera's autofocus callback and asks it to meter there. When focus reports
 * back, the square animates to a success or error colour and then fades out. The fields focusAlpha
 * and focusColor are the state that the animators write through the setters and that onDraw reads.
 * Any new touch cancels the running animation and shows the square again at full opacity.
 */
package ly.img.android.acs

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.MeteringPointFactory
import kotlin.math.roundToInt
import ly.img.android.pesdk.backend.model.chunk.MultiRect

class FocusRectView(context: Context, attrs: AttributeSet?) : View(context, attrs), Camera.AutoFocusCallback {
  private val uiDensity: Float = resources.displayMetrics.density
  private var focusArea: MultiRect? = null
  private val colorElevator = ArgbEvaluator()
  private val paint: Paint = Paint()
  private var focusAlpha: Float = 0.toFloat()
  private var currentAnimator: Animator? = null
  private var focusColor: Int = 0

  // Point to sensor transformation
  private var meteringPointFactory = object : MeteringPointFactory() {
    override fun convertPoint(x: Float, y: Float): PointF {
      return PointF(x / measuredWidth, y / measuredHeight)
    }

    fun getSensorAspectRatio(): SizeF {
      return SizeF(width.toFloat(), height.toFloat())
    }
  }

  init {
    paint.color = COLOR_FOCUS_SEARCH
    paint.style = Paint.Style.STROKE
    paint.isAntiAlias = true
    paint.strokeCap = Paint.Cap.ROUND
    paint.strokeJoin = Paint.Join.ROUND
    paint.style = Paint.Style.STROKE
  }

  /**
   * Two stages run in order. For 500 ms the alpha rises to 1 while the colour blends to green or
   * red. Then, after a 1000 ms delay, the alpha fades to 0 over 500 ms. Both start values are
   * taken from the current alpha at the moment of the callback.
   */
  override fun onAutoFocus(success: Boolean, camera: Camera) {
    val currentAnimation = currentAnimator
    currentAnimation?.cancel()
    val animatorSet = AnimatorSet()

    val stage1 = AnimatorSet()
    val colorAnimator = ValueAnimator.ofObject(
      colorElevator, focusColor, if (success) COLOR_FOCUS_SUCCESS else COLOR_FOCUS_ERROR).apply {
        addUpdateListener { animation ->
          setFocusColor(animation.animatedValue as Int)
        }
      }

    stage1.playTogether(
      ObjectAnimator.ofFloat(this@FocusRectView, "focusAlpha", focusAlpha, 1f),
      colorAnimator
    )
    stage1.duration = 500

    val stage2 = AnimatorSet()
    stage2.playTogether(
      ObjectAnimator.ofFloat(this@FocusRectView, "focusAlpha", focusAlpha, 0f)
    )
    stage2.startDelay = 1000
    stage2.duration = 500

    animatorSet.playSequentially(stage1, stage2)
    currentAnimator = animatorSet
    animatorSet.start()
  }

  private fun changeFocusRect(rect: MultiRect) {
    val currentAnimation = currentAnimator
    currentAnimation?.cancel()

    // Copies into one MultiRect that is reused across touches, so the caller may recycle its rect
    // afterwards.
    focusArea = (focusArea ?: MultiRect.obtain(0, 0, 0, 0)).also { it.set(rect) }

    focusAlpha = 1f
    focusColor = COLOR_FOCUS_SEARCH

    invalidate()
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    val handled = super.onTouchEvent(event)

    // Runs for every event action, so a drag refocuses on each move.
    focusOnEvent(event, measuredWidth, measuredHeight)
    return handled
  }

  @Synchronized
  private fun focusOnEvent(event: MotionEvent, width: Int, height: Int) {
    // 50 dp in pixels; at density 3 this is 150, so the square spans x - 75 to x + 75.
    val size = (RECT_SIZE_IN_DPI * uiDensity).roundToInt()
    val featureRect = MultiRect.obtain(
      (event.x - size / 2).toInt(),
      (event.y - size / 2).toInt(),
      (event.x + size / 2).toInt(),
      (event.y + size / 2).toInt()
    )

    changeFocusRect(featureRect)

    val camera = Camera.getInstance(context)
    // Registered before setFocus so the result of this request reaches onAutoFocus.
    camera.setAutoFocusCallback(this)

    val action = FocusMeteringAction.Builder(
      meteringPointFactory.createPoint(event.x, event.y, areaSize)).build()

    camera.setFocus(action)
    // changeFocusRect has already copied the values, so the pooled rect can be returned.
    featureRect.recycle()
  }

  @Deprecated("")
  fun setFocusAlpha(focusAlpha: Float) {
    this.focusAlpha = focusAlpha
    invalidate()
  }

  @Deprecated("")
  fun getFocusAlpha(): Float {
    return focusAlpha
  }

  @Deprecated("")
  protected fun setFocusColor(focusColor: Int) {
    this.focusColor = focusColor
    invalidate()
  }

  protected fun getFocusColor(): Int {
    return focusColor
  }

  override fun onDraw(canvas: Canvas) {
    // Skips all drawing while the square is fully transparent.
    if (focusAlpha == 0f) {
      return
    }

    paint.strokeWidth = 2f * uiDensity
    paint.color = focusColor

    // Set after the colour, so it replaces the colour's own alpha; e.g. 0.5 becomes 128.
    paint.alpha = Math.round(focusAlpha * 255)
    canvas.drawRect(focusArea as RectF, paint)
  }

  companion object {
    private const val COLOR_FOCUS_SEARCH = -0x1
    private const val COLOR_FOCUS_ERROR = -0x10000
    private const val COLOR_FOCUS_SUCCESS = -0xff0100
    private const val RECT_SIZE_IN_DPI = 50
    private const val DEFAULT_AREA_SIZE = 1000
    private val areaSize = MeteringPointFactory.getDefaultPointSize()
  }
}
