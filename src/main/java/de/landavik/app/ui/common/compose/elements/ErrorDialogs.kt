/*
 * Builds error dialogs on one shared builder: the network, network-retry and unknown variants each
 * pass fixed title and message strings into MPCErrorDialog, which adds a fixed button colour and
 * dark title and message colours before handing everything to MPCStandardDialog. The previews
 * render each variant inside MPCTheme.
 */
package de.landavik.app.ui.common.compose.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.MPCStandardDialog
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

@Composable
fun NetworkErrorDialog(onDismiss: () -> Unit = {}, onConfirm: (() -> Unit)? = null) {
    // onConfirm is another name callers use for onDismiss.
    val onDismiss = onConfirm ?: onDismiss
    MPCErrorDialog(
        title = stringResource(id = R.string.diag_title_oops),
        message = stringResource(id = R.string.diag_title_internet_error),
        onDismiss = onDismiss
    )
}

@Composable
fun NetworkErrorRetryDialog(onDismiss: () -> Unit = {}, onRetry: () -> Unit) {
    // The non-blank cancel label makes MPCErrorDialog show a cancel button beside Retry, and
    // dismissible = false reaches MPCStandardDialog as isDismissable.
    MPCErrorDialog(
        title = stringResource(id = R.string.diag_title_oops),
        message = stringResource(id = R.string.diag_title_internet_error),
        confirmText = stringResource(R.string.label_retry),
        cancelText = stringResource(R.string.label_cancel),
        onConfirm = onRetry,
        onDismiss = onDismiss,
        dismissible = false
    )
}

@Composable
fun UnknownErrorDialog(onDismiss: () -> Unit = {}, onConfirm: (() -> Unit)? = null) {
    // onConfirm is another name callers use for onDismiss.
    val onDismiss = onConfirm ?: onDismiss
    MPCErrorDialog(
        title = stringResource(id = R.string.diag_title_oops),
        message = stringResource(id = R.string.label_error_inquiry),
        onDismiss = onDismiss
    )
}

/**
 * cancelText defaults to empty, so by default only the confirm button appears; onDismiss goes to
 * MPCStandardDialog's onDismiss and onConfirm to its onAccept.
 */
@Composable
fun MPCErrorDialog(
    title: String,
    message: String,
    confirmText: String = stringResource(id = R.string.diag_button_ok_long),
    cancelText: String = "",
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    dismissible: Boolean = true,
    // Another name callers use for onConfirm.
    onButtonClick: (() -> Unit)? = null
) {
    // A non-null onButtonClick replaces onConfirm entirely.
    val onConfirm = onButtonClick ?: onConfirm
    val buttonColor = ButtonColor.WHITEWFRAME
    val titleColor = CustomTheme.colors.textDark
    val messageColor = CustomTheme.colors.textDark

    // The cancel button is only shown when a cancel label is given
    val isCancel = cancelText.isNotBlank()

    MPCStandardDialog(
        modifier = Modifier,
        titleText = title,
        titleColor = titleColor,
        message = message,
        messageColor = messageColor,
        onDismiss = onDismiss,
        onAccept = onConfirm,
        acceptText = confirmText,
        acceptButtonColor = buttonColor,
        isDismissable = dismissible,
        isCancel = isCancel,
        cancelText = cancelText
    )
}

@Preview(
    showBackground = true,
    widthDp = 360,
    backgroundColor = 0xFFFFFFFF,
    showSystemUi = true
)
@Composable
fun NetworkErrorDialogPreview() {
    MPCTheme {
        NetworkErrorDialog()
    }
}

@Preview(
    showBackground = true,
    widthDp = 360,
    backgroundColor = 0xFFFFFFFF,
    showSystemUi = true
)
@Composable
fun NetworkRetryErrorDialogPreview() {
    MPCTheme {
        // The trailing lambda is the no-op onRetry, and onDismiss keeps its empty default.
        NetworkErrorRetryDialog { }
    }
}


@Preview(
    showBackground = true,
    widthDp = 360,
    backgroundColor = 0xFFFFFFFF,
    showSystemUi = true
)
@Composable
fun UnknownErrorDialogPreview() {
    MPCTheme {
        UnknownErrorDialog()
    }
}
