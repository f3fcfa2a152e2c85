/*
 * Gates sharing a postcard behind the storage-write permission. The check-and-request method
 * either shares at once or asks the system. The result callback, which the activity must forward,
 * shares only when every grant succeeded.
 */
package de.landavik.app.activities.checkout;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PaymentSuccessActivityPermissionsDispatcher {

  private static final int REQUEST_SHAREPOSTCARD = 4;

  private static final String[] PERMISSION_SHAREPOSTCARD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private PaymentSuccessActivityPermissionsDispatcher() {
  }

  static void sharePostcardWithPermissionCheck(PaymentSuccessActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHAREPOSTCARD)) {
      target.sharePostcard();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHAREPOSTCARD, REQUEST_SHAREPOSTCARD);
    }
  }

  /**
   * Request codes other than the share one are ignored, and a denied or cancelled share request
   * does nothing.
   */
  static void onRequestPermissionsResult(PaymentSuccessActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHAREPOSTCARD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.sharePostcard();
      }
      break;
      default:
      break;
    }
  }
}
