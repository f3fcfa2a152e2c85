// Stand-in for the generated resource class ly.img.android.pesdk.backend.camera.R of the img.ly
// SDK, written from the app's callers (CameraView). The stand-in declares no attributes (ids 0), so the
// CameraView styleable reads nothing from XML (header/footer stay unset).
package ly.img.android.pesdk.backend.camera;

public final class R {
  private R() {
  }

  public static final class styleable {
    public static final int[] CameraView = {0, 0};
    public static final int CameraView_header = 0;
    public static final int CameraView_footer = 1;

    private styleable() {
    }
  }
}
