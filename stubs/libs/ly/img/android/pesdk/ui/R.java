// Stand-in for the generated resource class ly.img.android.pesdk.ui.R of the img.ly SDK, written
// from the app's callers. The stand-in ships no resources of its own: ok/cancel use the
// platform's strings, the other ids are 0 (no resource).
package ly.img.android.pesdk.ui;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int pesdk_editor_write_permission_denied = 0;
    public static final int pesdk_editor_goto_settings_title = 0;
    public static final int pesdk_editor_goto_settings_message = 0;
    public static final int pesdk_editor_goto_settings_ok = android.R.string.ok;
    public static final int pesdk_editor_goto_settings_cancel = android.R.string.cancel;

    private string() {
    }
  }
}
