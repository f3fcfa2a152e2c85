// Stand-in for ly.img.android.pesdk.ui.utils.PermissionRequest (img.ly SDK), written from the
// app's callers: screens forward permission results here; listeners registered for a request
// code get the result once.
package ly.img.android.pesdk.ui.utils;

import android.content.pm.PackageManager;
import java.util.HashMap;
import java.util.Map;

public final class PermissionRequest {
  public interface Response {
    void onResult(boolean granted);
  }

  private static final Map<Integer, Response> pending = new HashMap<>();

  private PermissionRequest() {
  }

  public static synchronized void addResponse(int requestCode, Response response) {
    pending.put(requestCode, response);
  }

  public static void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    Response response;
    synchronized (PermissionRequest.class) {
      response = pending.remove(requestCode);
    }
    if (response == null) {
      return;
    }
    boolean granted = grantResults.length > 0;
    for (int result : grantResults) {
      granted &= result == PackageManager.PERMISSION_GRANTED;
    }
    response.onResult(granted);
  }
}
