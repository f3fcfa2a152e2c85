/*
 * Builds the top bar of the stamp customization screen, forwarding state, postage, shuffle,
 * account and back callbacks to TopAppBar. Its preview and delete-all actions only set their
 * MutableState flags to true; closing them is left to other code that writes the same flags.
 */
package de.syvalio.feature.stampcustomization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import de.syvalio.feature.stampcustomization.viewmodel.BackgroundSelectionUiState
import de.syvalio.feature.stampcustomization.viewmodel.CustomizeStampUiState

/** Top bar slot of the customize stamp screen. */
internal class TopAppBarLambda(
    private val uiState: CustomizeStampUiState,
    private val backgroundSelectionUiState: BackgroundSelectionUiState,
    private val showAccountAction: Boolean,
    private val onPostageSelected: (Int) -> Unit,
    private val onShuffleImages: () -> Unit,
    private val onAccountClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val isPreviewVisible: MutableState<Boolean>,
    private val isConfirmDeleteAllDialogVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
            // Keyless remember keeps these lambdas stable across recompositions and bound to the
            // first MutableState instances passed in.
            val onPreviewClick: () -> Unit = remember { { isPreviewVisible.value = true } }
            val onConfirmDeleteAllClick: () -> Unit = remember { { isConfirmDeleteAllDialogVisible.value = true } }
            // Positional call: onPreviewClick, onConfirmDeleteAllClick and onShuffleImages all
            // have the type () -> Unit, so reordering them would compile unnoticed.
            TopAppBar(
                uiState,
                backgroundSelectionUiState,
                showAccountAction,
                onPostageSelected,
                onPreviewClick,
                onConfirmDeleteAllClick,
                onShuffleImages,
                onAccountClick,
                onBackClick,
            )
    }
}
