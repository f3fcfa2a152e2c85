/*
 * Adds the upload screen to a navigation graph as a dialog that the user cannot dismiss by back
 * press or outside tap.
 */
package de.syvalio.feature.upload.navigation

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import de.syvalio.feature.upload.UploadDialogRoute

fun NavGraphBuilder.uploadDialog() = dialog(
    route = "upload_order_route",
    dialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
) {
    UploadDialogRoute()
}
