/*
 * Renders the scrollable write screen as one Column driven by a WriteUiState snapshot, wiring each
 * element to an activity-result launcher or callback passed into the constructor. The body reads
 * uiState and writes two of the MutableState holders it shares with its creator: the id of a
 * recipient pending deletion and whether the background sheet is open. It only reads the third,
 * audio playback. Product type and option decide which actions are enabled, while flags in uiState
 * decide whether the recipient header, audio row and background sheet appear. The continue button
 * runs a fixed sequence of checks before navigating to the preview through the backstack.
 */
package de.landavik.app.features.text.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import de.landavik.app.data.BackstackService
import de.landavik.app.features.addressbook.contracts.LaunchAddressBookContract
import de.landavik.app.features.recordaudio.model.AudioData
import de.landavik.app.features.shared.compose.CardContent
import de.landavik.app.features.shared.ext.addressSupported
import de.landavik.app.features.shared.ext.audioRecordingAllowed
import de.landavik.app.features.shared.ext.backgroundSelectionAllowed
import de.landavik.app.features.shared.ext.insideTextAllowed
import de.landavik.app.features.shared.ext.signatureAllowed
import de.landavik.app.features.subscription.SubscriptionActivity
import de.landavik.app.features.text.contract.TextContractOptions
import de.landavik.app.features.text.viewmodel.WriteUiState
import de.landavik.app.features.text.viewmodel.postcardRecipientCount
import de.landavik.app.features.text.viewmodel.showAudioInterface
import de.landavik.app.features.text.viewmodel.showMultiTextHeader
import de.landavik.app.features.text.viewmodel.isAudioMandatoryAndMissing
import de.landavik.app.features.text.viewmodel.isRecipientMandatoryAndMissing
import de.landavik.app.fragments.keys.extension.PreviewKey
import de.landavik.app.model.TextModel
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts
import de.landavik.app.resources.getBacksideBackgroundById
import de.landavik.app.resources.postcardBacksideBackgrounds
import de.landavik.app.ui.base.compose.utils.getActivity
import de.landavik.app.utils.ExoPlayerWrapper

import kotlinx.coroutines.CoroutineScope

/*
 * Content of the write screen: recipient header, card, action buttons,
 * audio interface, background picker and continue button.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class WriteScreenBody(
    private val uiState: WriteUiState,
    private val onRecipientSelected: (recipientId: Long) -> Unit,
    private val addressContract: ManagedActivityResultLauncher<LaunchAddressBookContract.Options, Boolean>,
    private val writeTextContract: ManagedActivityResultLauncher<TextContractOptions, TextModel>,
    private val onImageClick: () -> Unit,
    private val signatureContract: ManagedActivityResultLauncher<Unit, Unit>,
    private val onTextSizeCallback: (List<CustomFontSize>) -> Unit,
    private val recordAudioContract: ManagedActivityResultLauncher<AudioData?, AudioData?>,
    private val onAudioDeleted: () -> Unit,
    private val audioPlayer: State<ExoPlayerWrapper?>,
    private val backgroundSelectionSheetState: SheetState,
    private val onBacksideBackgroundSelected: (reference: Int) -> Unit,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val isTextValid: () -> Boolean,
    
    private val confirmRecipientDeletionId: MutableState<Long?>,
    private val backgroundSelectionExpanded: MutableState<Boolean>,
    private val isAudioPlaying: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
) {

    /**
     * Render the write screen and all its elements.
     *
     * @param innerPadding The padding values to apply to the content.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Render the write screen and vertically scroll the content.

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The recipient header is drawn only when showMultiTextHeader is true, so products
            // without several recipients go straight to the card.
            if (uiState.showMultiTextHeader) {
                // Deleting a chip removes nothing here; it only stores the recipient id in
                // confirmRecipientDeletionId, leaving the decision to whoever observes that
                // holder. Adding a recipient opens the address book with default options.
                RecipientSelectionHeader(
                    modifier = Modifier.padding(bottom = 16.dp),
                    recipientList = uiState.recipientList,
                    selectedRecipientId = uiState.selectedRecipientId,
                    onRecipientSelected = onRecipientSelected,
                    onRecipientDeleted = { id -> // update the id of the recipient to delete
                        confirmRecipientDeletionId.value = id
                    },
                    onAddRecipientClick = {
                        addressContract.launch(
                            LaunchAddressBookContract.Options()
                        )
                    }
                )
            }

            // When textModel is null, the card falls back to an empty back text, BLUE, size S and
            // LANDAVIK_RAINYDAY. The backside image comes from getBacksideBackgroundById mapping
            // the stored id to a drawable. Tapping the back text launches the text contract with
            // selectedRecipientId, so the edit targets the currently selected recipient. The size
            // callback receives three values, but only the list of usable sizes is forwarded; the
            // other two are dropped.
            CardContent(
                modifier = Modifier
                    .padding(16.dp)
                    .shadow(elevation = 5.dp),
                productType = uiState.productType,
                productOptionType = uiState.productOptionType,
                postcardRecipientCount = uiState.postcardRecipientCount,
                insideImageUri = uiState.insideImage?.imageUri?.toString(),
                signatureImageUri = uiState.signatureUri,
                backsideBackgroundImage = painterResource(
                    getBacksideBackgroundById(uiState.backsideBackgroundId).drawable
                ),
                address = uiState.recipientAddress,
                onAddAddress = { addressContract.launch(LaunchAddressBookContract.Options()) },
                backText = uiState.textModel?.backText ?: "", // null-check
                fontColor = uiState.textModel?.fontColor
                    ?: CustomColors.BLUE,
                fontSize = uiState.textModel?.fontSize
                    ?: CustomFontSize.S,
                fontName = uiState.textModel?.font
                    ?: CustomFonts.LANDAVIK_RAINYDAY,
                onTapBackText = { writeTextContract.launch(TextContractOptions(uiState.selectedRecipientId)) },
                onImageClick = onImageClick,
                onSignatureClick = { signatureContract.launch(Unit) },
                onTextSizeCallback = { usableTextSizes, _, _ ->
                    // pass along the usable text sizes
                    onTextSizeCallback(usableTextSizes)
                }
            )

            // padding at the top only
            val modifier = Modifier.padding(top = 16.dp)

            // actions
            ActionButtons(
                modifier = modifier,
                enableTextAction = uiState.productType.insideTextAllowed(uiState.productOptionType),
                enableSignatureAction = uiState.productType.signatureAllowed(uiState.productOptionType),
                enableBackgroundColorAction = uiState.productType.backgroundSelectionAllowed(),
                enableRecordAudioAction = uiState.productType.audioRecordingAllowed(),
                enableAddressAction = uiState.productType.addressSupported(),
                isBackPictureFilled = true,
                onTextActionClick = { writeTextContract.launch(TextContractOptions(uiState.selectedRecipientId)) },
                onBackgroundColorActionClick = { backgroundSelectionExpanded.value = true },
                onAddressActionClick = { addressContract.launch(LaunchAddressBookContract.Options()) },
                onSignatureActionClick = { signatureContract.launch(Unit) },
                onRecordAudioClick = { recordAudioContract.launch(uiState.audioData) },
            )

            // audio recording (if available)
            if (uiState.showAudioInterface) {
                // The !! assumes showAudioInterface is true only while audioData is set; if not,
                // it throws during composition. Tapping the row relaunches recording with the
                // existing audioData. Play/pause first resets the playback range to the whole
                // recording, from 0 to the player's duration, then flips playWhenReady. If the
                // player wrapper is null, the safe calls skip both steps, and their arguments are
                // never evaluated, so the inner !! is not reached.
                AudioRecordingInterface(
                    modifier = modifier,
                    audioData = uiState.audioData!!, // show only if not null
                    isPlaying = isAudioPlaying.value,
                    onClick = { recordAudioContract.launch(uiState.audioData) },
                    onDelete = onAudioDeleted,
                    onPlayPauseToggle = {
                        // reset the playback range
                        audioPlayer.value?.setPlaybackRange(0, audioPlayer.value!!.player.duration)
                        audioPlayer.value?.playWhenReady(!audioPlayer.value!!.player.playWhenReady)
                    }
                )
            }

            // background selection
            if (backgroundSelectionExpanded.value) {
                // The sheet exists only while backgroundSelectionExpanded is true; the background
                // action button sets it and dismissing clears it. The index handed back is used
                // directly as a position in postcardBacksideBackgrounds.
                BacksideBackgroundPickerBottomSheet(
                    sheetState = backgroundSelectionSheetState,
                    subscriptionActive = uiState.isSubscriptionActive,
                    selectedBackgroundId = uiState.backsideBackgroundId,
                    onBackgroundSelected = { index ->
                        // check if background needs subscription and if user has subscription
                        if (!uiState.isSubscriptionActive &&
                            postcardBacksideBackgrounds[index].needsSubscription
                        ) {
                            // A background is blocked only when both conditions hold. For example,
                            // with an inactive subscription and a background whose
                            // needsSubscription is true, the subscription screen opens and the
                            // selection is not applied. If either flag is false, the choice goes
                            // through.
                            context.startActivity(
                                Intent(context, SubscriptionActivity::class.java)
                            )
                        } else {
                            // The list index is passed on as the background reference, so the
                            // index and the id later read back through getBacksideBackgroundById
                            // must refer to the same entry.
                            onBacksideBackgroundSelected(index)
                        }
                    },
                    // close the sheet
                    onDismissRequest = { backgroundSelectionExpanded.value = false }
                )
            }

            Spacer(
                Modifier.weight(1f)
            )

            // continue button
            ContinueActionButton(
                onClick = { // check audio, recipient and text before showing the preview
                    val onAudioMissing = {
                        snackbarHostState.showAudioMissingSnackbar(context, coroutineScope)
                    }
                    val onRecipientMissing = {
                        addressContract.launch(LaunchAddressBookContract.Options())
                    }
                    val onPreviewClick = {
                        val mSession = (context.getActivity() as Context)
                        BackstackService.getBackstack(mSession).goTo(PreviewKey.create())
                    }
                    
                    if (isAudioMandatoryAndMissing(uiState)) {
                        // Audio is checked first. If both audio and recipient are missing, only
                        // the audio snackbar is shown and the address book does not open on this
                        // tap.
                        onAudioMissing()
                    } else if (isRecipientMandatoryAndMissing(uiState)) {
                        // A missing mandatory recipient opens the address book instead of showing
                        // an error, so the user can pick one and tap continue again.
                        onRecipientMissing()
                    } else if (isTextValid()) {
                        // The preview opens only when isTextValid returns true; on false this
                        // handler does nothing further. Navigation looks up the backstack from the
                        // hosting activity, cast to Context, and goes to a freshly created
                        // PreviewKey.
                        onPreviewClick()
                    }
                }
            )

        }
    }
}
