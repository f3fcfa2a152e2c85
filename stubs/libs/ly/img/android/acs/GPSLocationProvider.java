// Stand-in for ly.img.android.acs.GPSLocationProvider (img.ly camera SDK), written from the app's
// callers: while started, it listens for location updates (for photo metadata) if the app holds
// a location permission; without one it stays idle.
package ly.img.android.acs;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class GPSLocationProvider {
  private static final long MIN_TIME_MS = 10_000L;

  private final Context context;
  private final LocationListener listener = location -> lastLocation = location;
  private volatile Location lastLocation;
  private boolean started;

  public GPSLocationProvider(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public synchronized void onStart() {
    if (started) {
      return;
    }
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    if (manager == null) {
      return;
    }
    try {
      for (String provider : manager.getProviders(true)) {
        manager.requestLocationUpdates(provider, MIN_TIME_MS, 0f, listener, Looper.getMainLooper());
      }
      started = true;
    } catch (SecurityException e) {
      // No location permission: no location is recorded.
    }
  }

  public synchronized void onStop() {
    if (!started) {
      return;
    }
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    if (manager != null) {
      manager.removeUpdates(listener);
    }
    started = false;
  }
}
