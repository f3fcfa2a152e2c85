/*
 * Builds the payment error dialogs on MPCErrorDialog, each with a title and message from string
 * resources and the caller's dismiss callback as the button action.
 */
package de.landavik.app.features.order.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.ui.common.compose.elements.MPCErrorDialog

@Composable
fun PaymentErrorDialog(errorCode: String, onDismiss: () -> Unit) {
    // The error code replaces the [XX] placeholder in the code text, which follows the general
    // message after one space.
    val message = stringResource(R.string.diag_message_payment_error) + " " +
            stringResource(R.string.error_code_payment)
                .replace(oldValue = "[XX]", newValue = errorCode)

    MPCErrorDialog(
        title = stringResource(R.string.label_payment_problem),
        message = message,
        onButtonClick = onDismiss
    )
}

@Composable
fun CardAlreadyExistsErrorDialog(onDismiss: () -> Unit) {
    MPCErrorDialog(
        title = stringResource(R.string.diag_title_oops),
        message = stringResource(R.string.label_cc_already_exists),
        onButtonClick = onDismiss
    )
}
