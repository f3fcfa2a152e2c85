// Stand-in for ly.img.android.acs.constants.FlashMode (img.ly camera SDK), written from the app's
// callers.
package ly.img.android.acs.constants;

public enum FlashMode {
  OFF,
  ON,
  AUTO
}
