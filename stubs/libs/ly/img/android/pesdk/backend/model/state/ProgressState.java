// Stand-in for ly.img.android.pesdk.backend.model.state.ProgressState (img.ly SDK), written from
// the app's callers.
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class ProgressState extends StateObservable {
  public void notifyExportFinish() {
    dispatchEvent("ProgressState.EXPORT_FINISH");
  }
}
