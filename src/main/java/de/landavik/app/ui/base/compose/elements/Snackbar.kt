/*
 * Shows snackbars from a SnackbarHostState and draws each one with the background color its
 * visuals carry. Every message shown must use MPCSnackbarVisuals, because the visuals are cast to
 * that type and any other type throws.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MPCSnackbarHost(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState? = null,
    // Another name callers use for snackbarHostState.
    hostState: SnackbarHostState? = null,
) {
    // When both are given, hostState wins. When neither is given, this throws
    // IllegalArgumentException with the message below.
    val snackbarHostState = requireNotNull(hostState ?: snackbarHostState) { "a SnackbarHostState is needed" }
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { data ->
            val backgroundColor = (data.visuals as MPCSnackbarVisuals).backgroundColor
            Snackbar(
                data,
                modifier = modifier,
                containerColor = backgroundColor,
            )
        }
    )
}
