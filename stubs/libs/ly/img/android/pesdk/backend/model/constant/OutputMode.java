// Stand-in for ly.img.android.pesdk.backend.model.constant.OutputMode (img.ly SDK), written from
// the app's callers.
package ly.img.android.pesdk.backend.model.constant;

public enum OutputMode {
  EXPORT_ALWAYS,
  EXPORT_IF_NECESSARY
}
