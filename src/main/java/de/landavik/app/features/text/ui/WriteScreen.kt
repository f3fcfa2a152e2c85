/*
 * Builds the card-writing screen in Compose. WriteScreenRoute reads UI state from WriteViewModel
 * and draft-save state from the activity-scoped MainViewModel, calls init once, and passes
 * view-model method references into WriteScreen, which holds no view model. WriteScreen registers
 * activity-result launchers for the address book, text editor, signature and audio recorder, and
 * sends each result back through a callback. It shows dialogs driven by uiState and by its own
 * remembered state, then passes everything to WriteScreenContent inside a Scaffold. The
 * bottom-sheet flag, the recipient pending removal and the audio-playing flag live in WriteScreen
 * and are passed down as mutable state holders.
 */
package de.landavik.app.features.text.ui

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.features.addressbook.contracts.LaunchAddressBookContract
import de.landavik.app.features.recordaudio.contracts.RecordAudioContract
import de.landavik.app.features.recordaudio.model.AudioData
import de.landavik.app.features.signature.SignatureContract
import de.landavik.app.features.text.contract.TextContractOptions
import de.landavik.app.features.text.contract.WriteTextContract
import de.landavik.app.features.text.viewmodel.WriteUiState
import de.landavik.app.features.text.viewmodel.showMultiTextFeatureHintDialog
import de.landavik.app.features.text.viewmodel.WriteViewModel
import de.landavik.app.fragments.keys.extension.PreviewKey
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.ui.base.compose.elements.MPCRoundButton
import de.landavik.app.ui.base.compose.elements.MPCSnackbarHost
import de.landavik.app.ui.base.compose.elements.MPCTopAppBarCenterAlignedNavigationForActivity
import de.landavik.app.ui.base.compose.utils.getActivity
import de.landavik.app.ui.common.compose.elements.rememberAudioPlayer
import de.landavik.app.utils.VibrateUtils
import de.landavik.app.viewmodels.MainViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * MainViewModel is resolved against the hosting activity as ViewModelStoreOwner, so every screen
 * in that activity gets the same instance and its draft-save state. WriteViewModel uses Koin's
 * default owner.
 */
@Composable
fun WriteScreenRoute(
    model: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current.getActivity() as ViewModelStoreOwner),
    writeViewModel: WriteViewModel = koinViewModel(),
    onImageClick: () -> Unit,
) {
    val uiState by writeViewModel.uiState.collectAsStateWithLifecycle()
    // observeAsState with no initial value yields null until the LiveData emits, which is why
    // WriteScreen takes a nullable draftSaveState.
    val draftSaveState by model.saveDraftNotificationStateTest.observeAsState()
    // Keying on Unit runs init once when the route enters composition, not on every recomposition.
    // It runs again only if the route leaves and re-enters composition.
    LaunchedEffect(Unit) {
        writeViewModel.init()
    }

    // Bound references to writeViewModel are passed as plain function types, so WriteScreen
    // depends only on callbacks and can run in a preview with its defaults.
    val onSignatureSelected = writeViewModel::onSignatureSelected
    val onBacksideBackgroundSelected = writeViewModel::onBacksideBackgroundSelected
    val onMultiTextFeatureHintDismissed = writeViewModel::onMultiTextFeatureHintDismissed
    val onAudioRecorded = writeViewModel::onAudioRecorded
    val onAudioDeleted = writeViewModel::onAudioDeleted
    val onRecipientSelected = writeViewModel::onRecipientSelected
    val onRecipientsSelected = writeViewModel::onRecipientsSelected
    val onRecipientDeleted = writeViewModel::onRecipientDeleted
    val onTextWritten = writeViewModel::onTextWritten
    val onTextSizeCallback = writeViewModel::onTextSizeCallback
    val validateText = writeViewModel::validateText
    val onDismissUserNotification = writeViewModel::onDismissUserNotification
    WriteScreen(
        uiState = uiState,
        draftSaveState = draftSaveState,
        onSignatureSelected = onSignatureSelected,
        onBacksideBackgroundSelected = onBacksideBackgroundSelected,
        onMultiTextFeatureHintDismissed = onMultiTextFeatureHintDismissed,
        onAudioRecorded = onAudioRecorded,
        onAudioDeleted = onAudioDeleted,
        onImageClick = onImageClick,
        onTextWritten = onTextWritten,
        onRecipientSelected = onRecipientSelected,
        onRecipientsSelected = onRecipientsSelected,
        onRecipientDeleted = onRecipientDeleted,
        onDismissUserNotification = onDismissUserNotification,
        validateText = validateText,
        onTextSizeCallback = onTextSizeCallback,
    )
}

/**
 * Every callback has a default: no-op lambdas, and validateText returns false. With only uiState
 * and draftSaveState the screen renders, but no action changes state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WriteScreen(
    uiState: WriteUiState,
    draftSaveState: MainViewModel.SaveDraftNotificationState?,
    onSignatureSelected: () -> Unit = {},
    onBacksideBackgroundSelected: (Int) -> Unit = {},
    onMultiTextFeatureHintDismissed: () -> Unit = {},
    onAudioRecorded: (AudioData) -> Unit = {},
    onAudioDeleted: () -> Unit = {},
    onImageClick: () -> Unit = {},
    onTextWritten: () -> Unit = {},
    onRecipientSelected: (Long) -> Unit = {},
    onRecipientsSelected: () -> Unit = {},
    onRecipientDeleted: (Long) -> Unit = {},
    onDismissUserNotification: () -> Unit = {},
    validateText: () -> Boolean = { false },
    onTextSizeCallback: (textAreaSizes: List<CustomFontSize>) -> Unit = {},
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // Set from the player's playing callback, so the content can reflect playback. The player's
    // url is the recorded file path, or null when uiState has no audio.
    val isAudioPlaying = remember { mutableStateOf(false) }
    val audioPlayer = rememberAudioPlayer(url = uiState.audioData?.encodedFile?.filePath) { playing ->
        isAudioPlaying.value = playing
    }

    val sheetState = rememberModalBottomSheetState()
    val showBottomSheet = remember { mutableStateOf(false) }
    // A non-null id means the remove-recipient dialog is open for that recipient. Dismissing the
    // dialog resets the id to null.
    val deleteRecipientId = remember { mutableStateOf<Long?>(null) }

    // The launcher's result value is ignored. onRecipientsSelected runs for whatever the contract
    // returns, so the view model must read the selection itself.
    val addressBookLauncher =
        rememberLauncherForActivityResult(contract = LaunchAddressBookContract(),
            onResult = { selectionFinished -> onRecipientsSelected() })

    // The returned text is ignored as well. onTextWritten only signals that the editor has closed.
    val textEditorLauncher = rememberLauncherForActivityResult(contract = WriteTextContract(),
        onResult = { text -> onTextWritten() })

    val signatureLauncher = rememberLauncherForActivityResult(contract = SignatureContract(),
        onResult = { onSignatureSelected() })

    // Only a non-null AudioData reaches onAudioRecorded. A null result from the recorder is
    // dropped without a callback.
    val recordAudioResult = rememberLauncherForActivityResult(
        contract = RecordAudioContract(), onResult = { audioResult -> audioResult?.let { onAudioRecorded(it) } }
    )

    // Shown for as long as the flag in uiState is true. Only the view model's dismiss handler can
    // change it.
    if (uiState.showMultiTextFeatureHintDialog) {
        MultiTextFeatureHintDialog(
            onMultiTextFeatureHintDismissed
        )
    }

    deleteRecipientId.value?.let { recipientId ->
        RemoveRecipientDialog(
            onPrimaryButtonClick = { onRecipientDeleted(recipientId) },
            onDismissRequest = { deleteRecipientId.value = null }
        )
    }

    val userNotification = uiState.userNotification
    // Remembered per launcher instance so the same lambda survives recompositions. The recipient
    // id, which may be null, is wrapped in TextContractOptions for the editor.
    val navigateToTextEditor = remember(textEditorLauncher) {
        { recipientId: Long? -> textEditorLauncher.launch(TextContractOptions(recipientId)) }
    }
    UserNotificationDialogs(
        userNotification,
        context,
        onDismissUserNotification,
        onEditRecipientText = navigateToTextEditor
    )


    // One snackbarHostState is shared by the top-bar actions and the content, so both show
    // messages in the same host, padded 36dp vertically.
    Scaffold(
        topBar = {
            MPCTopAppBarCenterAlignedNavigationForActivity(
                context,
                title = stringResource(id = R.string.frag_write_title),
                actions = {
                    WriteScreenTopBarActions(draftSaveState, scope, context, snackbarHostState)
                },
            )
        },
        snackbarHost = { MPCSnackbarHost(snackbarHostState = snackbarHostState, modifier = Modifier.padding(vertical = 36.dp)) },
    ) { paddings ->
        WriteScreenContent(
            paddings,
            uiState,
            onRecipientSelected,
            addressBookLauncher,
            textEditorLauncher,
            signatureLauncher,
            recordAudioResult,
            onImageClick,
            onTextSizeCallback,
            onAudioDeleted,
            audioPlayer,
            sheetState,
            onBacksideBackgroundSelected,
            context,
            scope,
            validateText,
            deleteRecipientId,
            showBottomSheet,
            isAudioPlaying,
            snackbarHostState,
        )
    }
}

/**
 * Declared on ColumnScope so align(Alignment.End) can place the button at the column's trailing
 * edge.
 */
@Composable
internal fun ColumnScope.ContinueActionButton(onClick: () -> Unit) {
    MPCRoundButton(
        modifier = Modifier
            .padding(end = 16.dp, bottom = 61.dp)
            .align(Alignment.End),
        icon = painterResource(R.drawable.ic_arrow_next),
        onClick = remember(onClick) {
            {
                // Haptic feedback runs before onClick. The lambda is remembered per onClick, so a
                // new callback rebuilds it.
                VibrateUtils.vibrateShortFeedbackWithoutView()
                onClick()
            }
        },
    )
}

/**
 * Maps the current notification to at most one dialog. When the notification is null, nothing is
 * shown.
 */
@Composable
private fun UserNotificationDialogs(
    userNotification: WriteUiState.UserNotification?,
    context: Context,
    onDismissUserNotification: () -> Unit,
    onEditRecipientText: (Long?)->Unit,
) {
    when (userNotification) {
        is WriteUiState.UserNotification.TextDoesNotFit -> {
            // Confirming opens the editor for the notification's recipient without clearing the
            // notification. Only onDismissRequest clears it here.
            val onConfirmClick = remember(onEditRecipientText, userNotification) { { onEditRecipientText.invoke(userNotification.recipientId) } }
            TextDoesNotFitDialog(
                onPrimaryButtonClick = onConfirmClick,
                onDismissRequest = onDismissUserNotification
            )
        }

        is WriteUiState.UserNotification.TextMissing -> {
            // Confirming clears the notification first and then opens the text editor for the
            // affected recipient. The dialog's own edit-text control is hidden.
            TextMissingDialog(
                onPrimaryButtonClick = remember(onDismissUserNotification, onEditRecipientText, userNotification) {{
                    onDismissUserNotification.invoke()
                    onEditRecipientText(userNotification.recipientId)
                }},
                onDismissRequest = remember(onDismissUserNotification, context) {{
                    // Dismissing clears the notification before moving the activity's backstack to
                    // the preview key. Leaving the write screen with text still missing therefore
                    // takes the user to the preview.
                    onDismissUserNotification.invoke()
                    BackstackService.getBackstack(context.getActivity()).goTo(PreviewKey.create())
                }},
                editTextVisible = false
            )
        }

        null -> Unit

    }
}

/**
 * Each button appears only when its flag is set, in a fixed order: text, audio, background,
 * signature, address. SpaceEvenly spreads whichever buttons are present, so hiding one
 * redistributes the rest.
 */
@Composable
internal fun ActionButtons(
    modifier: Modifier,
    enableTextAction: Boolean,
    enableSignatureAction: Boolean,
    enableBackgroundColorAction: Boolean,
    enableRecordAudioAction: Boolean,
    enableAddressAction: Boolean,
    isBackPictureFilled: Boolean,
    onTextActionClick: () -> Unit,
    onBackgroundColorActionClick: () -> Unit,
    onAddressActionClick: () -> Unit,
    onSignatureActionClick: () -> Unit,
    onRecordAudioClick: () -> Unit
) {
    // The caller's modifier is applied after fillMaxWidth, so it can add padding or constraints
    // but still starts from full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        if (enableTextAction) {
            TextButton(onTextActionClick)
        }
        if (enableRecordAudioAction) {
            RecordAudioButton(onRecordAudioClick)
        }
        if (enableBackgroundColorAction) {
            // isBackPictureFilled is passed to the background button together with its click
            // handler.
            BackgroundButton(
                isBackPictureFilled,
                onBackgroundColorActionClick
            )
        }
        if (enableSignatureAction) {
            SignatureButton(onSignatureActionClick)
        }
        if (enableAddressAction) {
            AddressButton(onAddressActionClick)
        }
    }
}

/**
 * A portrait phone-sized spec with button navigation, used only for the IDE preview.
 */
@Preview(
    name = "Preview",
    device = "spec:width=411dp,height=874dp,dpi=480,isRound=false,chinSize=0dp,orientation=portrait,navigation=buttons"
)
@Composable
fun WriteScreenPreview() {
    // A default WriteUiState and null draft state, with all callbacks left at their defaults,
    // render the screen's initial empty state.
    WriteScreen(
        uiState = WriteUiState(),
        draftSaveState = null
    )
}
