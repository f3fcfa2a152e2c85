// Stand-in for ly.img.android.pesdk.backend.model.state.CameraState (img.ly SDK), written from the
// app's callers: camera facing and flash mode, the output file of the next photo, and the camera
// screen's events (sent to the model's event listeners).
package ly.img.android.pesdk.backend.model.state;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import java.io.File;
import java.io.IOException;
import ly.img.android.acs.constants.CameraFacing;
import ly.img.android.acs.constants.FlashMode;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class CameraState extends StateObservable {
  private CameraFacing cameraFacing = CameraFacing.BACK;
  private FlashMode flashMode = FlashMode.OFF;
  private Uri outputUri;

  public CameraFacing getCameraFacing() {
    return cameraFacing;
  }

  public void setCameraFacing(CameraFacing cameraFacing) {
    this.cameraFacing = cameraFacing;
    dispatchEvent("CameraState.FACING");
  }

  public FlashMode getFlashMode() {
    return flashMode;
  }

  public void setFlashMode(FlashMode flashMode) {
    this.flashMode = flashMode;
    dispatchEvent("CameraState.FLASH_MODE");
  }

  public Uri getOutputUri() {
    return outputUri;
  }

  /**
   * Creates a new, empty JPEG file for the next photo in the app's picture folder (its cache
   * folder when there is no external storage) and runs onReady, or onError if it cannot.
   */
  public void prepareOutputUri(Context context, Runnable onReady, Runnable onError) {
    try {
      File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      if (dir == null) {
        dir = context.getCacheDir();
      }
      if (!dir.isDirectory() && !dir.mkdirs()) {
        throw new IOException("Cannot create " + dir);
      }
      File file = File.createTempFile("IMG_", ".jpg", dir);
      outputUri = Uri.fromFile(file);
    } catch (IOException | RuntimeException e) {
      outputUri = null;
      onError.run();
      return;
    }
    onReady.run();
  }

  public void notifyIsReady() {
    dispatchEvent("CameraState.IS_READY");
  }

  public void notifyPictureTake() {
    dispatchEvent("CameraState.PICTURE_TAKE");
  }

  public void notifyPictureTaken() {
    dispatchEvent("CameraState.PICTURE_TAKEN");
  }

  public void notifyPhotoRollOpen() {
    dispatchEvent("CameraState.PHOTO_ROLL_OPEN");
  }

  public void notifyPhotoRollCanceled() {
    dispatchEvent("CameraState.PHOTO_ROLL_CANCELED");
  }

  public void notifyFilterPanelOpen() {
    dispatchEvent("CameraState.FILTER_PANEL_OPEN");
  }

  public void notifyFilterPanelClose() {
    dispatchEvent("CameraState.FILTER_PANEL_CLOSE");
  }
}
