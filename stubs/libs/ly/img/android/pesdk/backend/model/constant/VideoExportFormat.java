// Stand-in for ly.img.android.pesdk.backend.model.constant.VideoExportFormat (img.ly SDK), written
// from the app's callers.
package ly.img.android.pesdk.backend.model.constant;

public enum VideoExportFormat {
  MP4
}
