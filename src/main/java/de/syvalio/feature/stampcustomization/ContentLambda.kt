/*
 * Renders the body of the stamp customization screen from a CustomizeStampUiState, switching
 * between the editor and a loading indicator by isLoading and showing a general failure dialog
 * whenever a failure is set. Two MutableState flags, for preview visibility and delete-all
 * confirmation, are read here for rendering and written through remembered lambdas handed to
 * EditingScreen. The top bar class takes flags of the same type, so it can open them when it is
 * given the same instances.
 */
package de.syvalio.feature.stampcustomization

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.syvalio.feature.stampcustomization.viewmodel.BackgroundSelectionUiState
import de.syvalio.feature.stampcustomization.viewmodel.CustomizeStampUiState
import de.syvalio.visual.components.composables.AnimatedLoadingProgressIndicator
import de.syvalio.visual.components.composables.AnimatedVisibilityBox
import de.syvalio.visual.components.composables.ErrorType
import de.syvalio.visual.components.composables.UiStateFailureDialog
import de.syvalio.visual.components.theming.CustomTheme
import kotlinx.coroutines.CoroutineScope

/** Body slot of the customize stamp screen, laid out inside the given padding. */
internal class ContentLambda(
    private val uiState: CustomizeStampUiState,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val photoPicker: ManagedActivityResultLauncher<Int, List<Uri>>,
    private val backgroundSelectionUiState: BackgroundSelectionUiState,
    private val onTriggerReplaceAllImages: (Boolean) -> Unit,
    private val onStampSizeClick: (Boolean) -> Unit,
    private val onDeleteImageClick: () -> Unit,
    private val onDuplicateImageClick: () -> Unit,
    private val onReplaceAllImagesClick: () -> Unit,
    private val onClearImages: () -> Unit,
    private val onCropClick: () -> Unit,
    private val setLastIndex: (Int) -> Unit,
    private val onContinue: () -> Unit,
    private val isPreviewVisible: MutableState<Boolean>,
    private val isConfirmDeleteAllDialogVisible: MutableState<Boolean>,
) {
    /**
     * What is drawn follows the fields of this instance; because uiState is a plain value, a
     * changed uiState only shows up when a new instance is composed.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Background comes before padding, so the white fill covers the whole box while children
        // are inset by paddingValues.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(CustomTheme.colors.white)
                .padding(paddingValues),
        ) {
            // The dialog depends only on failure, so it can appear alongside either the editor or
            // the loading indicator; no dismiss callback is passed here.
            if (uiState.failure != null) {
                UiStateFailureDialog(
                    errorType = ErrorType.GENERAL,
                )
            }
            // The editor and the indicator use opposite isLoading conditions, so while loading
            // only the indicator is visible, and otherwise only the editor.
            AnimatedVisibilityBox(visible = !uiState.isLoading) {
                // Reading value inside this lambda makes the scope recompose when the flag
                // changes, so fresh booleans are passed down.
                val previewVisible = isPreviewVisible.value
                val confirmApplyToAllDialogVisible = uiState.isConfirmApplyToAllDialogVisible
                val confirmDeleteAllDialogVisible = isConfirmDeleteAllDialogVisible.value
                // Keyless remember keeps one lambda across recompositions; it captures the
                // MutableState rather than its value, so it always writes the live flag, but it
                // stays bound to the first instance seen.
                val onConfirmDeleteAllDialogVisibleChange: (Boolean) -> Unit = remember {
                    { visible: Boolean -> isConfirmDeleteAllDialogVisible.value = visible }
                }
                // Flips the flag on each call: false becomes true, then false again.
                val onPreviewToggle: () -> Unit = remember {
                    { isPreviewVisible.value = !isPreviewVisible.value }
                }
                // Arguments are positional, so their order must match EditingScreen's parameters;
                // the three adjacent booleans would still compile if swapped.
                EditingScreen(
                    uiState,
                    coroutineScope,
                    sheetState,
                    previewVisible,
                    confirmApplyToAllDialogVisible,
                    confirmDeleteAllDialogVisible,
                    photoPicker,
                    backgroundSelectionUiState,
                    onTriggerReplaceAllImages,
                    onConfirmDeleteAllDialogVisibleChange,
                    onStampSizeClick,
                    onPreviewToggle,
                    onDeleteImageClick,
                    onDuplicateImageClick,
                    onReplaceAllImagesClick,
                    onClearImages,
                    onCropClick,
                    setLastIndex,
                    onContinue,
                )
            }
            AnimatedLoadingProgressIndicator(
                visible = uiState.isLoading,
            )
        }
    }
}
