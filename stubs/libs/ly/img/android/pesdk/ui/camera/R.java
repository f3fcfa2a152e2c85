// Stand-in for the generated resource class ly.img.android.pesdk.ui.camera.R of the img.ly SDK,
// written from the app's callers (CameraPreviewActivity). The stand-in ships no camera layout or
// images, so these ids are 0 (no resource); the flash labels use no resource either.
package ly.img.android.pesdk.ui.camera;

public final class R {
  private R() {
  }

  public static final class layout {
    public static final int imgly_activity_camera_preview = 0;

    private layout() {
    }
  }

  public static final class id {
    public static final int rootView = 0;
    public static final int seekBar = 0;
    public static final int shutterButton = 0;
    public static final int galleryButton = 0;
    public static final int switchCameraButton = 0;
    public static final int cameraView = 0;
    public static final int flashButton = 0;
    public static final int flashButtonIcon = 0;
    public static final int flashButtonLabel = 0;
    public static final int hdrButton = 0;
    public static final int filterList = 0;
    public static final int expandableView = 0;
    public static final int show_filter_button = 0;

    private id() {
    }
  }

  public static final class drawable {
    public static final int imgly_icon_camera_switch = 0;
    public static final int imgly_icon_camera_flash = 0;

    private drawable() {
    }
  }

  public static final class string {
    public static final int pesdk_issue_gallery_not_found = 0;
    public static final int pesdk_camera_button_flashAuto = 0;
    public static final int pesdk_camera_button_flashOn = 0;
    public static final int pesdk_camera_button_flashOff = 0;

    private string() {
    }
  }
}
