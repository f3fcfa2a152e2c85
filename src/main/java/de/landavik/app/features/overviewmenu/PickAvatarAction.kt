/*
 * Starts avatar image picking through the fragment when every read-image permission is already
 * granted, and asks for the missing permissions otherwise.
 */
package de.landavik.app.features.overviewmenu

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
class PickAvatarAction(
    private val readImagePermissionState: MultiplePermissionsState,
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        if (readImagePermissionState.allPermissionsGranted) {
            fragment.pickImageAvatar()
        } else {
            // Launching the request returns at once, and this call picks no image afterwards, even
            // if the user then grants the permissions.
            readImagePermissionState.launchMultiplePermissionRequest()
        }
    }
}
