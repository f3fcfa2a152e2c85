/*
 * Gates openRecipientPickDialog behind the READ_CONTACTS permission. It runs at once if the
 * permission is already held; otherwise it is requested with code 0 and run from
 * onRequestPermissionsResult once the grant results verify.
 */
package de.landavik.app.addressbook.rework;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class AddressBookFragmentPermissionsDispatcher {
    private static final int REQUEST_OPENRECIPIENTPICKDIALOG = 0;
    private static final String[] PERMISSION_OPENRECIPIENTPICKDIALOG = {"android.permission.READ_CONTACTS"};

    private AddressBookFragmentPermissionsDispatcher() {
    }

    static void openRecipientPickDialogWithPermissionCheck(AddressBookFragment target) {
        FragmentActivity requireActivity = target.requireActivity();
        String[] strArr = PERMISSION_OPENRECIPIENTPICKDIALOG;
        if (PermissionUtils.hasSelfPermissions(requireActivity, strArr)) {
            target.openRecipientPickDialog();
        } else {
            target.requestPermissions(strArr, REQUEST_OPENRECIPIENTPICKDIALOG);
        }
    }

    static void onRequestPermissionsResult(AddressBookFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENRECIPIENTPICKDIALOG:
                // A denial does nothing, and any other request code is ignored.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openRecipientPickDialog();
                }
                break;
        }
    }
}
