/*
 * Hosts the snackbars queued on the given state. Each message is drawn with the default Material 3
 * snackbar, with no custom styling.
 */
package de.landavik.app.compose.baseelements

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun MPCSnackbarHost(
    snackbarHostState: SnackbarHostState
) {
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { snackbarData ->
            Snackbar(snackbarData = snackbarData)
        }
    )
}
