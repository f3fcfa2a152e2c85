// Stand-in for ly.img.android.acs.Camera (img.ly camera SDK), written from the app's callers.
// A plain device stand-in: it keeps the camera settings (flash mode, listeners, the preview to
// show) but opens no camera hardware, so focusing reports failure and taking a picture reports
// an error to the capture callback. The preview size is 16:9 on the display's longer side, the
// aspect ratio the camera screen asks for.
package ly.img.android.acs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Size;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.Preview;
import androidx.lifecycle.LifecycleOwner;
import ly.img.android.PESDK;
import ly.img.android.acs.constants.FlashMode;

public class Camera {
  public interface AutoFocusCallback {
    void onAutoFocus(boolean success, Camera camera);
  }

  public interface OnStateChangeListener {
    void onCamViewStateChange(Camera camera);
  }

  private static Camera instance;

  private final Context context;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private FlashMode flashMode = FlashMode.OFF;
  private AutoFocusCallback autoFocusCallback;
  private OnStateChangeListener onStateChangeListener;
  private Preview preview;
  private CameraSelector cameraSelector;

  private Camera(Context context) {
    this.context = context;
  }

  public static synchronized Camera getInstance(Context context) {
    PESDK.init(context);
    if (instance == null) {
      instance = new Camera(PESDK.getAppContext());
    }
    return instance;
  }

  public Size getPreviewSize() {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
    return new Size(longSide, longSide * 9 / 16);
  }

  public synchronized FlashMode getFlashMode() {
    return flashMode;
  }

  /** Sets the flash mode and returns the mode now in use. */
  public FlashMode setFlashMode(FlashMode mode) {
    OnStateChangeListener listener;
    synchronized (this) {
      if (mode != null) {
        flashMode = mode;
      }
      listener = onStateChangeListener;
    }
    if (listener != null) {
      listener.onCamViewStateChange(this);
    }
    return getFlashMode();
  }

  public synchronized void setOnStateChangeListener(OnStateChangeListener listener) {
    onStateChangeListener = listener;
  }

  public synchronized void setAutoFocusCallback(AutoFocusCallback callback) {
    autoFocusCallback = callback;
  }

  /** No camera is open, so the focus request fails; the callback is told on the main thread. */
  public void setFocus(FocusMeteringAction action) {
    final AutoFocusCallback callback;
    synchronized (this) {
      callback = autoFocusCallback;
    }
    if (callback != null) {
      mainHandler.post(() -> callback.onAutoFocus(false, this));
    }
  }

  /** Runs the block on the main thread, where the camera is set up. */
  public void inCameraContext(Runnable block) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      block.run();
    } else {
      mainHandler.post(block);
    }
  }

  public synchronized void startPreview(LifecycleOwner owner, Preview preview, CameraSelector selector) {
    this.preview = preview;
    this.cameraSelector = selector;
  }

  /** No camera is open, so the capture fails; the callback is told on the main thread. */
  public void takePicture(Context context, CameraView.CaptureCallback callback) {
    mainHandler.post(() -> callback.onImageCaptureError(
        new IllegalStateException("No camera is available")));
  }
}
