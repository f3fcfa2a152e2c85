/*
 * Shows a modal card dialog in Compose. MPCStandardDialog takes many alternative names for the
 * same inputs and resolves them to one set of values, then wraps MPCStandardDialogContent in a
 * Dialog window. The content draws, in order, an optional video with a divider, a centered title,
 * body text, a primary button and an optional outlined dismiss button. A single resolved
 * onDismissRequest is shared by the window, the dismiss button and, when dismissOnAction is set,
 * the primary button.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.VideoPlayer

/**
 * Public entry point. Each alias is checked left to right with the elvis operator, and the named
 * default parameter comes last. So an alias that is not null wins even over an explicit base
 * argument. Local vals shadow the base parameters, so everything below this block sees only the
 * resolved values.
 */
@Composable
fun MPCStandardDialog(
    modifier: Modifier = Modifier,
    buttonColor: ButtonColor = ButtonColor.PINK,
    buttonIcon: ImageVector? = null,
    maxLinesTitle: Int = 1,
    buttonText: String = "",
    titleText: String = "",
    titleColor: Color = CustomTheme.colors.textDark,
    text: String = "",
    textColor: Color = CustomTheme.colors.textDark,
    videoUrl: String? = null,
    onDismissRequest: () -> Unit = {},
    onPrimaryButtonClick: () -> Unit = {},
    dismissOnAction: Boolean = false,
    showDismissButton: Boolean = false,
    dismissButtonText: String? = "",
    // Other names callers use for the parameters above. A yes/no dialog names its primary button
    // title (onYes) above the subTitle and its dismiss button buttonNo (onNo); outlineButtons
    // draws the primary button outlined, bottomPadding adds room under the buttons.
    // primaryButtonVisible = false leaves only the dismiss paths; dismissOnClickOutside
    // (isDismissable) = false keeps the dialog open on back press and outside taps.
    primaryButtonLabel: String? = null,
    positiveButtonText: String? = null,
    acceptText: String? = null,
    title: String? = null,
    headline: String? = null,
    subTitle: String? = null,
    description: String? = null,
    content: String? = null,
    message: String? = null,
    headlineColor: Color? = null,
    descriptionColor: Color? = null,
    messageColor: Color? = null,
    acceptButtonColor: ButtonColor? = null,
    video: String? = null,
    maxLines: Int? = null,
    buttonNo: String? = null,
    dismissButtonLabel: String? = null,
    cancelText: String? = null,
    isCancel: Boolean = false,
    onYes: (() -> Unit)? = null,
    onAccept: (() -> Unit)? = null,
    onNo: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    primaryButtonVisible: Boolean = true,
    outlineButtons: Boolean = false,
    bottomPadding: Boolean = false,
    dismissOnClickOutside: Boolean = true,
    isDismissable: Boolean = true,
) {
    // Passing subTitle switches to yes/no mode. Example: title = "Yes" and subTitle = "Delete
    // item?" give the button text "Yes" and the title text "Delete item?", unless a primary-label
    // alias or headline is set.
    val yesNo = subTitle != null
    val buttonText = primaryButtonLabel ?: positiveButtonText ?: acceptText ?: (if (yesNo) title else null) ?: buttonText
    // In yes/no mode, title is skipped here because it has already become the button text. Without
    // subTitle, the order is title, then headline, then titleText.
    val titleText = (if (yesNo) subTitle else title) ?: headline ?: titleText
    val text = description ?: content ?: message ?: text
    val titleColor = headlineColor ?: titleColor
    val textColor = descriptionColor ?: messageColor ?: textColor
    // An explicit acceptButtonColor overrides outlineButtons. outlineButtons only replaces the
    // base buttonColor.
    val buttonColor = acceptButtonColor ?: if (outlineButtons) ButtonColor.WHITEWFRAME else buttonColor
    val videoUrl = video ?: videoUrl
    val maxLinesTitle = maxLines ?: maxLinesTitle
    // These aliases only set the label. Of them, only buttonNo also makes the dismiss button
    // visible, through the check below. dismissButtonLabel or cancelText still need
    // showDismissButton or isCancel.
    val dismissButtonText = buttonNo ?: dismissButtonLabel ?: cancelText ?: dismissButtonText
    val showDismissButton = showDismissButton || isCancel || buttonNo != null
    val onPrimaryButtonClick = onYes ?: onAccept ?: onPrimaryButtonClick
    // The resolved callback replaces onDismissRequest everywhere: window dismissal, the dismiss
    // button and dismissOnAction. onNo takes precedence over onDismiss.
    val onDismissRequest = onNo ?: onDismiss ?: onDismissRequest
    // Both flags must stay true. If either is false, back press and outside taps no longer close
    // the dialog, but the dismiss button still calls onDismissRequest.
    val dismissible = dismissOnClickOutside && isDismissable
    // Dialog calls onDismissRequest but does not hide itself. The caller must stop composing
    // MPCStandardDialog to close it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible)
    ) {
        // Only resolved values are passed down, so the content composable never sees the alias
        // parameters.
        MPCStandardDialogContent(
            modifier = modifier,
            buttonColor = buttonColor,
            buttonIcon = buttonIcon,
            maxLinesTitle = maxLinesTitle,
            buttonText = buttonText,
            titleText = titleText,
            titleColor = titleColor,
            text = text,
            textColor = textColor,
            videoUrl = videoUrl,
            onDismissRequest = onDismissRequest,
            onPrimaryButtonClick = onPrimaryButtonClick,
            dismissOnAction = dismissOnAction,
            showDismissButton = showDismissButton,
            dismissButtonText = dismissButtonText,
            primaryButtonVisible = primaryButtonVisible,
            bottomPadding = bottomPadding
        )
    }
}

/**
 * Draws the dialog body from already resolved values. buttonText, titleText and text have no
 * defaults, so every caller must supply them.
 */
@Composable
private fun MPCStandardDialogContent(
    modifier: Modifier = Modifier,
    buttonColor: ButtonColor = ButtonColor.PINK,
    buttonIcon: ImageVector? = null,
    maxLinesTitle: Int = 1,
    buttonText: String,
    titleText: String,
    titleColor: Color = CustomTheme.colors.textDark,
    text: String,
    textColor: Color = CustomTheme.colors.textDark,
    videoUrl: String? = null,
    onDismissRequest: () -> Unit = {},
    onPrimaryButtonClick: () -> Unit = {},
    dismissOnAction: Boolean = false,
    showDismissButton: Boolean = false,
    dismissButtonText: String? = "",
    primaryButtonVisible: Boolean = true,
    bottomPadding: Boolean = false,
) {
    // The card's shape, elevation and colors all come from CustomTheme. Changing the theme changes
    // every dialog.
    val cardRadius = CustomTheme.shapes.cardRadius
    val elevation = CardDefaults.cardElevation(defaultElevation = CustomTheme.elevation.standardElevation)
    val colors = CardDefaults.cardColors(
        containerColor = CustomTheme.colors.white,
        contentColor = CustomTheme.colors.textDark
    )
    Card(
        modifier = modifier,
        shape = cardRadius,
        colors = colors,
        elevation = elevation
    ) {
        // The video block appears whenever videoUrl is not null, even if it is empty. The box
        // fills the card width, and its height follows the width through the fixed aspect ratio.
        videoUrl?.let { url ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.737f)
            ) {
                VideoPlayer(videoUrl = url)
            }

            // A 1 dp black line separates the video from the text block. It is drawn only together
            // with the video.
            Spacer(Modifier.fillMaxWidth().height(1.dp).background(CustomTheme.colors.black))
        }

        // The 16 dp padding applies on all sides. With bottomPadding, a second modifier adds
        // another 16 dp, giving 32 dp below the last button's own 8 dp.
        Column(
            modifier = Modifier.padding(16.dp).padding(bottom = if (bottomPadding) 16.dp else 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // maxLinesTitle, 1 by default, limits the title's lines. A longer title is
                // ellipsized rather than wrapped further.
                MPCBasicText(
                    titleText,
                    modifier = Modifier,
                    color = titleColor,
                    style = Style.TITLE,
                    maxLines = maxLinesTitle,
                    textAlign = TextAlign.Center,
                    overflow = MPCTextOverflow.Ellipsize(),
                    adjustFontSize = true,
                    includeFontPadding = true
                )
            }

            // Text
            MPCBasicText(
                text,
                modifier = Modifier.padding(bottom = 16.dp),
                color = textColor,
                textAlign = TextAlign.Center
            )
            // Primary action, optionally followed by dismissing the dialog
            val onClick = remember(onPrimaryButtonClick, dismissOnAction, onDismissRequest) {
                {
                    // The primary action runs first, and the dismiss callback runs only
                    // afterwards. The caller's handler therefore executes before the dialog
                    // reports its dismissal.
                    onPrimaryButtonClick.invoke()
                    if (dismissOnAction) {
                        // Reached only when dismissOnAction is true. Otherwise the dialog stays
                        // open after the primary click until the caller removes it.
                        onDismissRequest.invoke()
                    }
                }
            }

            // Buttons
            if (primaryButtonVisible) MPCBasicButton(
                Modifier
                    .padding(bottom = 8.dp),
                buttonColor = buttonColor,
                buttonSize = ButtonSize.FULL,
                text = buttonText,
                icon = buttonIcon,
                onClick = onClick,
            )

            // The dismiss button always uses the outlined WHITEWFRAME color. It calls
            // onDismissRequest directly, and a null label becomes an empty string through orEmpty.
            if (showDismissButton) {
                MPCBasicButton(
                    Modifier
                        .padding(bottom = 8.dp),
                    buttonColor = ButtonColor.WHITEWFRAME,
                    buttonSize = ButtonSize.FULL,
                    text = dismissButtonText.orEmpty(),
                    icon = null,
                    onClick = onDismissRequest
                )
            }
        }
    }
}

/**
 * Preview entry for the design tool. It takes no parameters and renders only inside MPCTheme.
 */
@Composable
@Preview
fun PreviewMPCStandardDialog() {
    // The theme body is empty, so this preview composes no MPCStandardDialog.
    MPCTheme {
    }
}
