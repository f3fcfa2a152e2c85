/*
 * Supplies a snackbar helper and several Compose dialogs for the text screens, each filling
 * MPCStandardDialog with string resources and passing the caller's click and dismiss callbacks
 * through. The functions hold no state of their own, so the caller decides when a dialog is shown
 * and must react to the callbacks it passes in. TextMissingDialog changes its buttons based on a
 * flag, and MultiTextFeatureHintDialog picks a video asset from the device language.
 */
package de.landavik.app.features.text.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.MPCSnackbarVisuals
import de.landavik.app.ui.base.compose.elements.MPCStandardDialog
import de.landavik.app.ui.base.compose.theme.CustomTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * showSnackbar suspends until the snackbar is dismissed or times out, so it is launched in the
 * given scope and the caller is not blocked. The red text colour is read from resources through
 * the Context and wrapped in a Compose Color.
 */
fun SnackbarHostState.showAudioMissingSnackbar(context: Context, coroutineScope: CoroutineScope) {
    coroutineScope.launch {
        showSnackbar(
            MPCSnackbarVisuals(
                message = context.getString(R.string.label_audio_missing),
                duration = SnackbarDuration.Short,
                textColor = Color(context.getColor(R.color.red))
            )
        )
    }
}

/**
 * The primary button keeps the text and the "no thanks" button goes to onDismissRequest.
 */
@Composable
fun KeepTextDialog(
    onPrimaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) = MPCStandardDialog(
    modifier = Modifier,
    buttonText = stringResource(R.string.label_yes_keep_text),
    onPrimaryButtonClick = onPrimaryButtonClick,
    titleText = stringResource(R.string.label_keep_text),
    text = stringResource(R.string.keep_text_text),
    showDismissButton = true,
    dismissButtonText = stringResource(R.string.diag_button_no_thx),
    onDismissRequest = onDismissRequest
)

/**
 * OK runs onPrimaryButtonClick and Cancel goes to onDismissRequest, so the caller chooses what
 * happens to text that is too long.
 */
@Composable
fun TextDoesNotFitDialog(
    onPrimaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) = MPCStandardDialog(
    modifier = Modifier,
    buttonText = stringResource(R.string.diag_button_ok),
    onPrimaryButtonClick = onPrimaryButtonClick,
    titleText = stringResource(R.string.diag_title_hint),
    text = stringResource(R.string.label_text_too_long),
    showDismissButton = true,
    dismissButtonText = stringResource(R.string.title_cancel),
    onDismissRequest = onDismissRequest
)

/**
 * Confirming removal runs onPrimaryButtonClick and "no thanks" goes to onDismissRequest.
 */
@Composable
fun RemoveRecipientDialog(
    onPrimaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) = MPCStandardDialog(
    modifier = Modifier,
    buttonText = stringResource(R.string.label_remove_recipient),
    onPrimaryButtonClick = onPrimaryButtonClick,
    titleText = stringResource(R.string.label_remove_recipient_question),
    text = stringResource(R.string.remove_recipient_text),
    showDismissButton = true,
    dismissButtonText = stringResource(R.string.diag_button_no_thx),
    onDismissRequest = onDismissRequest
)

/**
 * If editTextVisible is true, the primary button edits the text and the dismiss button sends
 * without text. If it is false, the single button sends without text by calling onDismissRequest,
 * and onPrimaryButtonClick is never used.
 */
@Composable
fun TextMissingDialog(
    onPrimaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    editTextVisible: Boolean
) = MPCStandardDialog(
    modifier = Modifier,
    // Without the edit button, "send without text" is the only button.
    showDismissButton = editTextVisible,
    buttonText = stringResource(if (editTextVisible) R.string.label_edit_text else R.string.label_send_without_text),
    onPrimaryButtonClick = if (editTextVisible) onPrimaryButtonClick else onDismissRequest,
    titleText = stringResource(R.string.label_text_missing),
    text = stringResource(R.string.label_card_no_text),
    dismissButtonText = stringResource(R.string.label_send_without_text),
    onDismissRequest = onDismissRequest
)

@Composable
fun ArchivedCardDialog(
    onPrimaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // No dismiss button arguments are passed, so this dialog uses MPCStandardDialog's defaults for
    // them.
    MPCStandardDialog(
        modifier = Modifier,
        buttonText = stringResource(R.string.diag_button_ok_long),
        onPrimaryButtonClick = onPrimaryButtonClick,
        titleText = stringResource(R.string.diag_title_hint),
        text = stringResource(R.string.diag_message_archive),
        onDismissRequest = onDismissRequest
    )
}

@Composable
fun MultiTextFeatureHintDialog(onDismiss: () -> Unit) {
    // Only the language code "de" selects the German video. Any other code, for example "fr", gets
    // the English one.
    val currentLanguage = Locale.current.language
    val videoUrl =
        if (currentLanguage == "de") "asset:///vid/multi_text_feature_de.webm" else "asset:///vid/multi_text_feature_en.webm"
    // The close button and the dismiss request both call onDismiss, so every way of closing the
    // hint behaves the same.
    MPCStandardDialog(
        Modifier,
        ButtonColor.WHITEWFRAME,
        null,
        1,
        buttonText = stringResource(R.string.label_close),
        titleText = stringResource(R.string.label_new_feature),
        titleColor = CustomTheme.colors.textDark,
        text = stringResource(R.string.diag_multi_text_desc),
        textColor = CustomTheme.colors.textDark,
        videoUrl = videoUrl,
        onDismissRequest = onDismiss,
        onPrimaryButtonClick = onDismiss,
        showDismissButton = false,
        dismissButtonText = ""
    )
}
