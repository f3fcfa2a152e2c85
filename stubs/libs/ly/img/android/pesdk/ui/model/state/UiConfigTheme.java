// Stand-in for ly.img.android.pesdk.ui.model.state.UiConfigTheme (img.ly SDK), written from the
// app's callers: the theme of the SDK screens (AppCompat without action bar unless set).
package ly.img.android.pesdk.ui.model.state;

import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class UiConfigTheme extends StateObservable {
  private final int theme = androidx.appcompat.R.style.Theme_AppCompat_NoActionBar;

  public int getTheme() {
    return theme;
  }
}
