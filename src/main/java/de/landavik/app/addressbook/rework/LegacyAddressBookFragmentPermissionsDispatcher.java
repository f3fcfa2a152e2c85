/*
 * Guards the fragment's contact picker behind READ_CONTACTS. If the permission is already held the
 * picker opens directly; otherwise it is requested, and the fragment's permission callback routes
 * the result here, which opens the picker only when the grant results verify.
 */
package de.landavik.app.addressbook.rework;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class LegacyAddressBookFragmentPermissionsDispatcher {
  /**
   * Identifies this request in permission results; any other request code is ignored.
   */
  private static final int REQUEST_OPENRECIPIENTPICKDIALOG = 7;

  private static final String[] PERMISSION_OPENRECIPIENTPICKDIALOG = new String[] {"android.permission.READ_CONTACTS"};

  private LegacyAddressBookFragmentPermissionsDispatcher() {
  }

  static void openRecipientPickDialogWithPermissionCheck(@NonNull LegacyAddressBookFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENRECIPIENTPICKDIALOG)) {
      target.openRecipientPickDialog();
    } else {
      target.requestPermissions(PERMISSION_OPENRECIPIENTPICKDIALOG, REQUEST_OPENRECIPIENTPICKDIALOG);
    }
  }

  static void onRequestPermissionsResult(@NonNull LegacyAddressBookFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENRECIPIENTPICKDIALOG:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openRecipientPickDialog();
      }
      break;
      default:
      break;
    }
  }
}
