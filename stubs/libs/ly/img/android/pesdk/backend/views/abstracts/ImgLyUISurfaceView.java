// Stand-in for ly.img.android.pesdk.backend.views.abstracts.ImgLyUISurfaceView (img.ly SDK),
// written from the app's callers (subclassed by GlCameraPreview): a GLSurfaceView (OpenGL ES 2)
// that renders on request. On the GL thread it calls glSetup() when the surface is created,
// onSurfaceChanged(width, height) on size changes and onDrawGl() for each frame.
package ly.img.android.pesdk.backend.views.abstracts;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.ThreadUtils;

public abstract class ImgLyUISurfaceView extends GLSurfaceView {
  private final StateHandler stateHandler;
  private volatile boolean setUp;

  public ImgLyUISurfaceView(Context context) {
    this(context, null);
  }

  public ImgLyUISurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    PESDK.init(context);
    stateHandler = StateHandler.findInViewContext(context);
    setEGLContextClientVersion(2);
    setRenderer(new Renderer() {
      @Override
      public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ThreadUtils.getGlRender().setEglConfig(config);
        setUp = glSetup();
      }

      @Override
      public void onSurfaceChanged(GL10 gl, int width, int height) {
        ImgLyUISurfaceView.this.onSurfaceChanged(width, height);
      }

      @Override
      public void onDrawFrame(GL10 gl) {
        if (setUp) {
          onDrawGl();
        }
      }
    });
    setRenderMode(RENDERMODE_WHEN_DIRTY);
  }

  public StateHandler getStateHandler() {
    return stateHandler;
  }

  /** Asks for a frame; the GL thread then calls onDrawGl(). */
  public void render(boolean force) {
    requestRender();
  }

  /** Runs on the GL thread when the surface exists; false if the view cannot draw. */
  protected abstract boolean glSetup();

  /** Runs on the GL thread for each frame. */
  protected abstract void onDrawGl();

  /** Runs on the GL thread when the surface size changes. */
  protected void onSurfaceChanged(int width, int height) {
  }
}
