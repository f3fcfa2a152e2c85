/*
 * Lays out the stamp customization screen as a Material 3 Scaffold, with a top bar for header
 * state and actions and a body for the editing inputs. The preview and delete-all dialog flags are
 * MutableStates passed to both slots, so a toggle made in one is read by the other on the next
 * recomposition. The composable keeps no state of its own.
 */
package de.syvalio.feature.stampcustomization

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import de.syvalio.feature.stampcustomization.viewmodel.BackgroundSelectionUiState
import de.syvalio.feature.stampcustomization.viewmodel.CustomizeStampUiState

import kotlinx.coroutines.CoroutineScope

@Composable
private fun CustomizeStampScreenContent(
    uiState: CustomizeStampUiState,
    backgroundSelectionUiState: BackgroundSelectionUiState,
    showAccountAction: Boolean,
    onPostageSelected: (Int) -> Unit,
    onShuffleImages: () -> Unit,
    onAccountClick: () -> Unit,
    onBackClick: () -> Unit,
    isPreviewVisible: MutableState<Boolean>,
    isConfirmDeleteAllDialogVisible: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    photoPicker: ManagedActivityResultLauncher<Int, List<Uri>>,
    onTriggerReplaceAllImages: (Boolean) -> Unit,
    onStampSizeClick: (Boolean) -> Unit,
    onDeleteImageClick: () -> Unit,
    onDuplicateImageClick: () -> Unit,
    onReplaceAllImagesClick: () -> Unit,
    onClearImages: () -> Unit,
    onCropClick: () -> Unit,
    setLastIndex: (Int) -> Unit,
    onContinue: () -> Unit,
) {
    // Arguments reach the top bar and body by position, so their order here must match those
    // functions' parameter lists. Swapping values of the same type, such as the two MutableState
    // flags or callbacks of one shape, would still compile but mix up behaviour.
    Scaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            CustomizeStampScreenTopBar(
                uiState,
                backgroundSelectionUiState,
                showAccountAction,
                onPostageSelected,
                onShuffleImages,
                onAccountClick,
                onBackClick,
                isPreviewVisible,
                isConfirmDeleteAllDialogVisible,
            )
        },
        content = { paddingValues ->
            CustomizeStampScreenBody(
                paddingValues,
                uiState,
                coroutineScope,
                sheetState,
                photoPicker,
                backgroundSelectionUiState,
                onTriggerReplaceAllImages,
                onStampSizeClick,
                onDeleteImageClick,
                onDuplicateImageClick,
                onReplaceAllImagesClick,
                onClearImages,
                onCropClick,
                setLastIndex,
                onContinue,
                isPreviewVisible,
                isConfirmDeleteAllDialogVisible,
            )
        },
    )
}
