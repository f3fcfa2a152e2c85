// Stand-in for ly.img.android.acs.opengl.renderer.PreviewRenderer (img.ly camera SDK), written from
// the app's callers (GlCameraPreview). It keeps the bound CameraX Preview and draws the preview
// surface. No camera frames reach it in this stand-in (the stand-in Camera opens no hardware), so
// it draws black and never reports a rendered camera frame.
package ly.img.android.acs.opengl.renderer;

import android.opengl.GLES20;
import androidx.camera.core.Preview;
import javax.microedition.khronos.egl.EGLConfig;
import ly.img.android.acs.Camera;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class PreviewRenderer {
  public interface RendererCallback {
    void onStartPreviewFinished();

    void onFrameRendered();
  }

  private final RendererCallback callback;
  private Preview preview;

  public PreviewRenderer(Camera camera, RendererCallback callback, StateHandler stateHandler) {
    this.callback = callback;
  }

  public void bindPreview(Preview preview, boolean mirrored) {
    synchronized (this) {
      this.preview = preview;
    }
    callback.onStartPreviewFinished();
  }

  public void onSurfaceCreated(EGLConfig config) {
    GLES20.glClearColor(0f, 0f, 0f, 1f);
  }

  public void onSurfaceChanged(int width, int height) {
    GLES20.glViewport(0, 0, width, height);
  }

  public void onDrawFrame() {
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
  }

  public synchronized void release() {
    preview = null;
  }
}
