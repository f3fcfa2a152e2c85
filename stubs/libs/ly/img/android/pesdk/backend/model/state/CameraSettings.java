// Stand-in for ly.img.android.pesdk.backend.model.state.CameraSettings (img.ly SDK), written from
// the app's callers.
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.PESDK;
import ly.img.android.acs.GPSLocationProvider;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class CameraSettings extends StateObservable {
  private GPSLocationProvider locationProvider;

  /** Whether a captured or picked photo opens in the editor before it is returned. */
  public boolean getDoOpenEditorAfterCapture() {
    return true;
  }

  public synchronized GPSLocationProvider getLocationProvider() {
    if (locationProvider == null) {
      locationProvider = new GPSLocationProvider(PESDK.getAppContext());
    }
    return locationProvider;
  }
}
