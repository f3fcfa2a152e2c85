package de.landavik.app.features.shared.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch

/**
 * Helper function on [SheetState] that hides the sheet with its exit
 * animation and calls [onDismiss] once the sheet is no longer visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.hideWithAnimation(
    scope: CoroutineScope,
    onDismiss: () -> Unit
): DisposableHandle = scope
    .launch { hide() }
    .invokeOnCompletion { if (!isVisible) onDismiss() }
