/*
 * Gates the print PDF download behind the WRITE_EXTERNAL_STORAGE runtime permission. If the
 * permission is already held it downloads at once; otherwise it requests it under its own code.
 * The activity forwards the result to onRequestPermissionsResult, which downloads only for that
 * code and when every requested permission was granted.
 */
package de.landavik.app.features.order.checkout.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"unchecked", "deprecation"})
final class PaymentSuccessActivityPermissionsDispatcher {
  // This request code must match the case in onRequestPermissionsResult, or a grant would never
  // trigger the download.
  private static final int REQUEST_DOWNLOADPRINTPDF = 5;

  private static final String[] PERMISSION_DOWNLOADPRINTPDF = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private PaymentSuccessActivityPermissionsDispatcher() {
  }

  static void downloadPrintPDFWithPermissionCheck(PaymentSuccessActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADPRINTPDF)) {
      target.downloadPrintPDF();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADPRINTPDF, REQUEST_DOWNLOADPRINTPDF);
    }
  }

  static void onRequestPermissionsResult(PaymentSuccessActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOWNLOADPRINTPDF:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.downloadPrintPDF();
      }
      break;
      default:
      break;
    }
  }
}
