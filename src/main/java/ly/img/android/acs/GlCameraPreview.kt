/*
 * Surface view that acts as CameraView's preview by binding the CameraX Preview to a
 * PreviewRenderer built on the shared Camera and the state handler. Surface setup, resizing,
 * drawing and release all go to the renderer on the GL thread. Each frame the renderer reports
 * triggers a new render pass, and after binding, CameraState is told the camera is ready.
 */
package ly.img.android.acs

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import ly.img.android.acs.opengl.renderer.PreviewRenderer
import ly.img.android.pesdk.backend.model.state.CameraState
import ly.img.android.pesdk.backend.views.abstracts.ImgLyUISurfaceView
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * OpenGL camera preview
 */
class GlCameraPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
  : ImgLyUISurfaceView(context, attrs), CameraView.Preview, PreviewRenderer.RendererCallback {

  protected val cameraRenderer: PreviewRenderer

  /**
   * Last mirror flag used; resume passes it again.
   */
  private var faceMirror = true
  private var camera :Camera? = null
  private var width: Int = 0
  private var height: Int = 0

  init {
    camera = Camera.getInstance(context)
    cameraRenderer = PreviewRenderer(camera, this, this.stateHandler)
  }

  override fun resume(preview: androidx.camera.core.Preview) {
    startPreview(preview, faceMirror)
  }

  override fun pause() {
    // Release runs on the GL thread, where the renderer's GL resources live.
    queueEvent(Runnable {
      cameraRenderer.release()
    })

  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    width = w
    height = h
    super.onSizeChanged(w, h, oldw, oldh)
  }

  @Synchronized
  private fun startPreview(preview: androidx.camera.core.Preview, mirror: Boolean) {
    faceMirror = mirror

    cameraRenderer.bindPreview(preview, mirror)

    // Marks the camera ready once the preview is bound.
    stateHandler[CameraState::class].notifyIsReady()
  }

  @Synchronized
  override fun onStartPreviewFinished() {

  }

  override fun onFrameRendered() {
    // Each finished renderer frame requests the next draw of this surface.
    render(false)
  }

  override fun surfaceCreated(holder: SurfaceHolder) {
    super.surfaceCreated(holder)
  }

  override fun onSurfaceChanged(width: Int, height: Int) {
    queueEvent {
      cameraRenderer.onSurfaceChanged(width, height)
    }
  }

  /*
   * OpenGL thread methodes
   */

  override fun glSetup(): Boolean {
    // Sets up the renderer with the EGL config of the shared GL render thread.
    cameraRenderer.onSurfaceCreated(ThreadUtils.getGlRender().eglConfig)
    return true
  }

  override fun onDrawGl() {
    cameraRenderer.onDrawFrame()
  }
}
