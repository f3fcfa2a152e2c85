package de.syvalio.visual.components.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme
import de.syvalio.visual.components.theming.DbmTheme

@Preview(showBackground = true)
@Composable
fun PreviewDbmStandardDialog() {
    DbmTheme {
        DbmStandardDialog(
            titleText = "Filtern",
            titleIcon = Icons.Default.Close,
            text = "Sample dialog. This is the text of the dialog.",
            primaryButtonText = "Primary",
            secondaryButtonText = "Secondary",
            modifier = Modifier
        )
    }
}

/**
 * Composable for creating a standardizes customizable dialog box.
 * The sample use of the usage of this composable occurs in [UiStateFailureDialog]
 *
 * @param modifier Optional modifier to be applied to the dialog.
 * @param primaryButtonColor The background color of the primary button.
 * @param primaryButtonTextIconTint The text/icon color of the primary button.
 * @param primaryButtonIcon The icon displayed on the primary button (if any).
 * @param primaryButtonText The text displayed on the primary button.
 * @param secondaryButtonText The text displayed on the secondary button (if any).
 * @param hasSecondaryButton Flag indicating whether a secondary button is included in the dialog.
 * @param titleText The title text displayed at the top of the dialog.
 * @param titleTextIconTint The text/icon color of the title.
 * @param titleIcon The title icon displayed at the top of the dialog (if any).
 * @param text The main text content of the dialog.
 * @param onDismissRequest Listener for the dismiss event of the dialog.
 * @param onPrimaryButtonClick Listener for the click event of the primary button.
 * @param onSecondaryButtonClick Listener for the click event of the secondary button.
 * @param dismissOnAction Option to trigger both the button specific event and the dismiss event.
 *
 * @see UiStateFailureDialog
 */
@Composable
fun DbmStandardDialog(
    modifier: Modifier = Modifier,
    primaryButtonColor: Color = MaterialTheme.colorScheme.primaryContainer,
    primaryButtonTextIconTint: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    primaryButtonIcon: ImageVector? = null,
    primaryButtonText: String,
    secondaryButtonText: String? = "",
    hasSecondaryButton: Boolean = true,
    titleText: String,
    titleTextIconTint: Color = CustomTheme.colors.textDark,
    titleIcon: ImageVector? = null,
    text: String,
    onDismissRequest: () -> Unit = {},
    onPrimaryButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {},
    dismissOnAction: Boolean = false,
) {
    // Back press and taps outside the card call onDismissRequest. The dialog stays shown until the
    // caller stops composing it.
    Dialog(onDismissRequest = { onDismissRequest() }) {
        Card(
            modifier = modifier,
            shape = CustomTheme.shapes.cardRadius,
            colors = CardDefaults.cardColors(
                containerColor = CustomTheme.colors.white,
                contentColor = CustomTheme.colors.textDark,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = CustomTheme.elevation.standardElevation,
            ),
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This is keyed on titleText, so a new title starts again at 20sp.
                var titleFontSize by remember(titleText) { mutableStateOf(20.sp) }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null icon is skipped entirely, so the centered title takes the full row.
                    if (titleIcon != null) {
                        Icon(
                            imageVector = titleIcon,
                            contentDescription = "Title Dialog Icon",
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(24.dp),
                            tint = titleTextIconTint,
                        )
                    }
                    // Each layout that ellipsizes the first line shrinks the title by 5 percent.
                    // The state change forces another layout, so this repeats until the title fits
                    // on one line. For example, 20sp becomes 19sp, then 18.05sp, then about
                    // 17.15sp.
                    Text(
                        text = titleText,
                        modifier = Modifier,
                        color = titleTextIconTint,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis, // Clip for three dots
                        maxLines = 1,
                        onTextLayout = { textLayoutResult ->
                            if (textLayoutResult.isLineEllipsized(0)) {
                                // Reduce font size if too large for only one line
                                titleFontSize *= 0.95f
                            }
                        },
                        style = CustomTheme.typography.titleBold.copy(fontSize = titleFontSize),
                    )
                }
                Text(
                    text = text,
                    modifier = Modifier.padding(bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = CustomTheme.typography.mediumStandard,
                )

                DbmStandardButton(
                    modifier = Modifier.padding(bottom = 8.dp),
                    containerColor = primaryButtonColor,
                    contentColor = primaryButtonTextIconTint,
                    size = ButtonSize.FULL,
                    text = primaryButtonText,
                    leadingIcon = primaryButtonIcon,
                    onClick = {
                        onPrimaryButtonClick()
                        if (dismissOnAction) {
                            // This runs after the button's own handler, so the handler sees the
                            // dialog still open.
                            onDismissRequest()
                        }
                    },
                )

                // When this is false, secondaryButtonText and onSecondaryButtonClick are ignored.
                if (hasSecondaryButton) {
                    DbmStandardButton(
                        containerColor = CustomTheme.colors.white,
                        contentColor = CustomTheme.colors.textDark,
                        text = secondaryButtonText.orEmpty(),
                        enabled = true,
                        onClick = {
                            onSecondaryButtonClick()
                            if (dismissOnAction) {
                                // This follows the same order as the primary button: the secondary
                                // handler runs first, then the dismiss.
                                onDismissRequest()
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Composable function to show an error dialog based on the provided [ErrorType].
 *
 * @param errorType The error type to determine the content of the dialog.
 * @param onDismiss Callback when the dialog is dismissed.
 * @param onConfirm Callback when the "OK" button is clicked.
 */
@Composable
fun UiStateFailureDialog(
    errorType: ErrorType,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    // Once the dialog is dismissed or confirmed, this stays false for as long as this call remains
    // in composition. A new errorType does not bring the dialog back.
    var showDialog by remember { mutableStateOf(true) }

    // Title based on the error type
    val title = when (errorType) {
        // This when is exhaustive, so adding an ErrorType breaks compilation here and in the
        // message mapping below. REGISTRATION and INVALIDPASSWORD reuse the API title, and
        // INVALIDCREDENTIALS reuses the general title.
        ErrorType.API -> stringResource(R.string.dbm_apiexception_title)
        ErrorType.NETWORK -> stringResource(R.string.dbm_networkexception_title)
        ErrorType.GENERAL -> stringResource(R.string.dbm_general_error_title)
        ErrorType.REGISTRATION -> stringResource(R.string.dbm_apiexception_title)
        ErrorType.INVALIDCREDENTIALS -> stringResource(R.string.dbm_general_error_title)
        ErrorType.INVALIDPASSWORD -> stringResource(R.string.dbm_apiexception_title)
    }

    // Message based on the error type
    val text = when (errorType) {
        // Unlike the titles, every error type gets its own message resource.
        ErrorType.API -> stringResource(R.string.dbm_apiexception_text)
        ErrorType.NETWORK -> stringResource(R.string.dbm_networkexception_text)
        ErrorType.GENERAL -> stringResource(R.string.dbm_general_error_text)
        ErrorType.REGISTRATION -> stringResource(R.string.dbm_registrationexception_text)
        ErrorType.INVALIDCREDENTIALS -> stringResource(R.string.dbm_invalidcredentialsexception_text)
        ErrorType.INVALIDPASSWORD -> stringResource(R.string.dbm_invalidpasswordexception_text)
    }

    // Show the dialog if showDialog is true
    if (showDialog) {
        // Special parameter for this failure type of Popups
        val okText = stringResource(id = R.string.dbm_ok)
        // These resources are read only while the dialog is shown.
        val icon = ImageVector.vectorResource(id = R.drawable.dbm_ic_warning)
        val red = CustomTheme.colors.red
        val white = CustomTheme.colors.white

        // With dismissOnAction, pressing OK runs onConfirm and then onDismissRequest. The caller
        // therefore gets both onConfirm and onDismiss, in that order. Back press or an outside tap
        // gives only onDismiss.
        DbmStandardDialog(
            primaryButtonColor = white,
            primaryButtonText = okText,
            hasSecondaryButton = false,
            titleText = title,
            titleTextIconTint = red,
            titleIcon = icon,
            text = text,
            onDismissRequest = {
                onDismiss()
                showDialog = false
            },
            onPrimaryButtonClick = {
                onConfirm()
                showDialog = false
            },
            dismissOnAction = true,
        )
    }
}
