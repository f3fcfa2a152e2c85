/*
 * Thin composable wrappers for the write screen. WriteScreenContent passes its launchers,
 * callbacks and caller-owned state holders on to WriteScreenBody without changing them.
 * WriteScreenTopBarActions adds the draft save action to the top bar. The MutableState arguments
 * (deleteRecipientId, showBottomSheet, isAudioPlaying) belong to the caller, and the same
 * instances reach the body.
 */
package de.landavik.app.features.text.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import de.landavik.app.features.addressbook.contracts.LaunchAddressBookContract
import de.landavik.app.features.recordaudio.model.AudioData
import de.landavik.app.features.text.contract.TextContractOptions
import de.landavik.app.features.text.viewmodel.WriteUiState
import de.landavik.app.model.TextModel
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.utils.ExoPlayerWrapper
import de.landavik.app.viewmodels.MainViewModel
import kotlinx.coroutines.CoroutineScope

/** The write screen's body below the top bar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WriteScreenContent(
    paddings: PaddingValues,
    uiState: WriteUiState,
    onRecipientSelected: (Long) -> Unit,
    addressBookLauncher: ManagedActivityResultLauncher<LaunchAddressBookContract.Options, Boolean>,
    textEditorLauncher: ManagedActivityResultLauncher<TextContractOptions, TextModel>,
    signatureLauncher: ManagedActivityResultLauncher<Unit, Unit>,
    recordAudioLauncher: ManagedActivityResultLauncher<AudioData?, AudioData?>,
    onImageClick: () -> Unit,
    onTextSizeCallback: (List<CustomFontSize>) -> Unit,
    onAudioDeleted: () -> Unit,
    audioPlayer: State<ExoPlayerWrapper?>,
    sheetState: SheetState,
    onBacksideBackgroundSelected: (Int) -> Unit,
    context: Context,
    scope: CoroutineScope,
    validateText: () -> Boolean,
    deleteRecipientId: MutableState<Long?>,
    showBottomSheet: MutableState<Boolean>,
    isAudioPlaying: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
) {
    // WriteScreenBody returns a function of the padding, which is applied at once. The arguments
    // are positional and follow WriteScreenBody's order, not this function's. onImageClick comes
    // before signatureLauncher, and recordAudioLauncher comes after onTextSizeCallback, so
    // reordering here would silently swap them.
    WriteScreenBody(
        uiState, onRecipientSelected, addressBookLauncher, textEditorLauncher, onImageClick, signatureLauncher,
        onTextSizeCallback, recordAudioLauncher, onAudioDeleted, audioPlayer, sheetState, onBacksideBackgroundSelected,
        context, scope, validateText, deleteRecipientId, showBottomSheet, isAudioPlaying, snackbarHostState,
    )(paddings)
}

/** The draft save action, shown while the draft notification is visible. */
@Composable
internal fun RowScope.WriteScreenTopBarActions(
    draftSaveState: MainViewModel.SaveDraftNotificationState?,
    scope: CoroutineScope,
    context: Context,
    snackbarHostState: SnackbarHostState,
) {
    // With no draft notification state, nothing is emitted and the top bar shows no action.
    if (draftSaveState == null) return
    // The action is built from the current state on each recomposition, and its Content is drawn
    // inside the top bar's row.
    with(WriteScreenSaveAction(draftSaveState, scope, context, snackbarHostState)) { Content() }
}
