// Stand-in for ly.img.android.pesdk.backend.model.state.LoadSettings (img.ly SDK), written from the
// app's callers: the image or video the editor opens.
package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class LoadSettings extends StateObservable {
  private Uri source;

  public Uri getSource() {
    return source;
  }

  public void setSource(Uri source) {
    this.source = source;
    dispatchEvent("LoadSettings.SOURCE");
  }
}
