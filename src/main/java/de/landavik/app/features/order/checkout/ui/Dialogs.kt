/*
 * Shows a hint dialog that asks the user to choose a payment method and offers a single OK button.
 * The title, message and button text come from string resources, and both callbacks go unchanged
 * to MPCStandardDialog.
 */
package de.landavik.app.features.order.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCStandardDialog

@Composable
fun SelectPaymentDialog(
    onPrimaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    MPCStandardDialog(
        modifier = Modifier,
        positiveButtonText = stringResource(R.string.diag_button_ok),
        title = stringResource(R.string.diag_title_hint),
        content = stringResource(R.string.label_please_select_payment_method),
        onDismissRequest = onDismissRequest,
        onPrimaryButtonClick = onPrimaryButtonClick,
        dismissOnClickOutside = true
    )
}
