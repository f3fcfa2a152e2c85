/*
 * Makes the click handler for choosing an avatar image. If every permission in the given
 * read-image state is granted, it asks the fragment to pick an image. Otherwise it only launches
 * the permission request.
 */
package de.landavik.app.features.overviewmenu

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
@Suppress("FunctionName")
internal fun ScreenReadImagePermissionClick(
    readImagePermissionState: MultiplePermissionsState,
    fragment: OverviewMenuFragmentV2,
): () -> Unit = {
    if (readImagePermissionState.allPermissionsGranted)
        fragment.pickImageAvatar()
    else
        readImagePermissionState.launchMultiplePermissionRequest()
}
