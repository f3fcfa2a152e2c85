/*
 * Opens the modal bottom sheet in a coroutine, because show() suspends while the sheet animates.
 */
package de.syvalio.feature.stampcustomization

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun showEditingSheet(coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState) {
    coroutineScope.launch {
        sheetState.show()
    }
}
