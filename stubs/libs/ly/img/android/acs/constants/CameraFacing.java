// Stand-in for ly.img.android.acs.constants.CameraFacing (img.ly camera SDK), written from the
// app's callers.
package ly.img.android.acs.constants;

public enum CameraFacing {
  BACK,
  FRONT
}
