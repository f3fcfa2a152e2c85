/*
 * Hosts a camera preview view at the bottom of a relative container and shifts it vertically by
 * half the difference between a header and a footer found through styled attributes. setPreview
 * accepts only a Preview that is also a View. It first removes the old preview, then in a posted
 * block sizes a centred rect from the camera preview size and inserts the view at index 0. While
 * attached to the UI the container keeps the AssetConfig from the state handler, and it clears it
 * on detach.
 */
package ly.img.android.acs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ly.img.android.PESDK
import ly.img.android.pesdk.backend.camera.R
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.views.abstracts.ImgLyUIRelativeContainer

/**
 * Camera view
 */
class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
  : ImgLyUIRelativeContainer(context, attrs, defStyle) {

  /**
   * Set as soon as setPreview runs, before its posted block adds the view, so removePreview can
   * see it even if that block has not run yet.
   */
  private var preview: Preview? = null
  private var config: AssetConfig? = null

  /**
   * Resource ids from the header and footer attributes, or -1 when absent; then findViewById
   * returns null and the matching offset is 0.
   */
  private val headerId: Int
  private val footerId: Int

  private var previewView: View? = null

  interface Preview {
    fun resume(preview: androidx.camera.core.Preview)
    fun pause()
  }

  interface CaptureCallback {
    val outputUri: Uri

    fun onImageCaptureError(exception: Exception)

    fun onImageCaptured(outputUri: Uri)
  }

  init {
    context.theme.obtainStyledAttributes(
      attrs,
      R.styleable.CameraView, defStyle, 0
    ).apply {

      headerId = getResourceId(R.styleable.CameraView_header, -1)
      footerId = getResourceId(R.styleable.CameraView_footer, -1)

    }

    // A ViewGroup skips its own drawing by default; clearing this flag makes the container draw
    // itself too.
    setWillNotDraw(false)

  }

  /**
   * set the preview for this camera view
   */
  fun setPreview(preview: Preview) {
    if (preview !is View) {
      throw IllegalArgumentException("Preview must be a View")
    }
    removePreview()

    // Deferred to the UI queue so the width and height read below come after the view had a chance
    // to be laid out.
    post {
      val cameraSize = Camera.getInstance(context).previewSize
      val previewRect = MultiRect.generateCenteredRect(
        cameraSize.height.toDouble(), cameraSize.width.toDouble(),
        width.toDouble(), height.toDouble()
      )

      // Index 0 keeps the preview beneath every other child of the container.
      previewView = preview as View?
      addView(previewView, 0, ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      ))

      val headerTranslation: Float = rootView.findViewById<View>(headerId)?.let { headerView ->
        headerView.height.toFloat()
      } ?: 0F

      val footerTransition: Float = rootView.findViewById<View>(footerId)?.let { footerView ->
        footerView.height.toFloat()
      } ?: 0F

      // Offset is (header - footer) / 2; e.g. header 120 px, footer 200 px gives -40 px, and if
      // the rect's top is 20 then 20 - 40 < 0, so no shift is applied.
      if (previewRect.top + ((headerTranslation - footerTransition) / 2F) >= 0F) {
        previewView!!.translationY = (headerTranslation - footerTransition) / 2F
      }
    }
    this.preview = preview

  }

  fun removePreview() {
    // Nothing to remove when no preview is set.
    val preview = preview ?: return

    (preview as? View)?.let {
      removeView(it)
    }
    this.preview = null
  }

  @Synchronized
  fun stopPreview(release: Boolean) {
    // Without a preview (none set yet, or removed) there is nothing to pause.
    preview?.pause()
  }

  fun onResume() {

  }

  fun onPause() {
    // Pausing the activity pauses the current preview, if any.
    stopPreview(true)
  }

  override fun onAttachedToUI(stateHandler: StateHandler) {
    super.onAttachedToUI(stateHandler)
    config = stateHandler.getSettingsModel(AssetConfig::class.java)
  }

  override fun onDetachedFromUI(stateHandler: StateHandler) {
    super.onDetachedFromUI(stateHandler)
    config = null
  }

  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)
  }

  companion object {
    /**
     * Shared by every instance and set up once when the companion object loads.
     */
    private val darkPaint = Paint()
    private val linePaint = Paint()

    init {
      darkPaint.apply {
        color = -0x34000000
        style = Paint.Style.FILL
        isAntiAlias = true
      }

      linePaint.apply {
        color = -0x1
        style = Paint.Style.STROKE
        strokeWidth = 2f * PESDK.getAppResource().displayMetrics.density
        isAntiAlias = true
      }
    }
  }

}
