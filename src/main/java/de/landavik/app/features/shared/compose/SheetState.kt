@file:OptIn(ExperimentalMaterial3Api::class)

package de.landavik.app.features.shared.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch

/**
 * Helper function on [SheetState] that hides the sheet with its exit
 * animation and calls [onDismiss] once the sheet is no longer visible.
 * coroutineScope and onDismissRequest are other names callers use for scope and onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.hideWithAnimation(
    scope: CoroutineScope? = null,
    coroutineScope: CoroutineScope? = null,
    onDismissRequest: (() -> Unit)? = null,
    onDismiss: () -> Unit = {}
): DisposableHandle {
    val onDismiss = onDismissRequest ?: onDismiss
    return requireNotNull(scope ?: coroutineScope) { "a CoroutineScope is needed" }
        .launch { hide() }
        .invokeOnCompletion { if (!isVisible) onDismiss() }
}

/** [SheetState.hideWithAnimation] for callers that pass the sheet state as an argument. */
fun hideWithAnimation(sheetState: SheetState, scope: CoroutineScope, onDismiss: () -> Unit): DisposableHandle =
    sheetState.hideWithAnimation(scope = scope, onDismiss = onDismiss)
