// Stand-in for ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings (img.ly SDK),
// written from the app's callers: where the editor writes the edited photo.
package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class PhotoEditorSaveSettings extends StateObservable {
  private Uri outputUri;

  public Uri getOutputUri() {
    return outputUri;
  }

  /** The edited photo is written to this Uri; without one the editor hands back its source. */
  public void setOutputToUri(Uri outputUri) {
    this.outputUri = outputUri;
  }
}
