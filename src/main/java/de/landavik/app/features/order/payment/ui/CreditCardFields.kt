/*
 * Compose input fields for a credit card form: cardholder name, card number, security code and
 * expiry date, each wrapping MPCTextField and handing the typed text to the caller through a
 * change callback. The caller owns every value and a shared FocusManager. Next on the first three
 * fields moves focus forward and Done on the expiry field clears it, so the fields are meant to
 * appear in that order. Card number and expiry show formatted text through visual transformations,
 * while the callbacks receive the raw input.
 */
package de.landavik.app.features.order.payment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.braintreepayments.cardform.utils.CardType
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCTextField

@Composable
fun CardholderNameTextField(
    name: String,
    focusManager: FocusManager,
    onNameChanged: (String) -> Unit
) {
    MPCTextField(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(id = R.string.label_cc_name),
        input = name,
        onInput = onNameChanged,
        capitalization = false,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = remember(onNameChanged, name, focusManager) {
                {
                    // Trimming happens only here, so spaces typed around the name stay in the
                    // value until Next is pressed; name is a remember key so the lambda trims the
                    // current text, not a stale capture.
                    onNameChanged(name.trim())
                    focusManager.moveFocus(FocusDirection.Next)
                }
            }
        ),
        errorMessage = stringResource(id = R.string.label_invalid_name)
    )
}

/**
 * The number stays unformatted in the number parameter, while the detected card type drives both
 * the displayed spacing and a trailing brand logo.
 */
@Composable
fun CreditCardNumberTextField(
    number: String,
    isError: Boolean,
    creditCardType: CardType,
    focusManager: FocusManager,
    onNumberChanged: (String) -> Unit
) {
    // Rebuilt only when creditCardType changes, so the space positions follow the detected brand
    // without a new transformation on every recomposition.
    val visualTransformation = remember(creditCardType) {
        CreditCardVisualTransformation(creditCardType.spaceIndices)
    }
    MPCTextField(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(id = R.string.label_cc_number),
        input = number,
        onInput = onNumberChanged,
        capitalization = false,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = remember(focusManager) {
                {
                    focusManager.moveFocus(FocusDirection.Next)
                }
            }
        ),
        isError = isError,
        trailingIcon = {
            if (creditCardType != CardType.UNKNOWN && creditCardType != CardType.EMPTY) {
                // The logo appears only once a concrete brand is detected; for UNKNOWN or EMPTY
                // the trailing slot draws nothing.
                MPCImage(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .width(50.dp),
                    painter = painterResource(creditCardType.frontResource)
                )
            }
        },
        errorMessage = stringResource(id = R.string.label_invalid_number)
    )
}

/**
 * Numeric-keyboard field that passes input to onCvvChanged unchanged, with no length limit of its
 * own.
 */
@Composable
fun SecurityTextField(
    cvv: String,
    focusManager: FocusManager,
    onCvvChanged: (String) -> Unit
) {
    MPCTextField(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(id = R.string.label_cc_cvv_cvc),
        input = cvv,
        onInput = onCvvChanged,
        capitalization = false,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = remember(focusManager) {
                {
                    focusManager.moveFocus(FocusDirection.Next)
                }
            }
        ),
        errorMessage = stringResource(id = R.string.label_invalid_cvv_cvc)
    )
}

/**
 * This is the last field in the focus chain, so its IME action is Done and it clears focus instead
 * of moving on.
 */
@Composable
fun ExpiryTextField(
    expiryDate: String,
    focusManager: FocusManager,
    onExpiryDateChanged: (String) -> Unit
) {
    val visualTransformation = remember { ExpiryDateVisualTransformation() }
    // The label is built from three string resources in the pattern expiry (month / year).
    val label = stringResource(id = R.string.label_cc_expiry) +
            " (" +
            stringResource(id = R.string.bt_month) +
            " / " +
            stringResource(id = R.string.bt_year) +
            ")"

    MPCTextField(
        modifier = Modifier.fillMaxWidth(),
        label = label,
        input = expiryDate,
        onInput = onExpiryDateChanged,
        capitalization = false,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = remember(focusManager) {
                { focusManager.clearFocus() }
            }
        ),
        errorMessage = stringResource(id = R.string.label_invalid_date)
    )
}
