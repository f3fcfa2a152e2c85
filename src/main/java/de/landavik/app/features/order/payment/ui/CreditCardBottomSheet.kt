/*
 * Collects credit card details in a modal bottom sheet and hands a Braintree Card, plus a save
 * flag, to the caller. CreditCardBottomSheet wraps the sheet and routes the title's back action
 * through an animated hide. CreditCardBottomSheetContent owns all field state. It derives the card
 * type and overall validity from that state and trims each input to the limits of the detected
 * type. CCInputForm and SaveAndPayButtons hold no state: they show the values they are given and
 * report edits and clicks back through callbacks.
 */
package de.landavik.app.features.order.payment.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.braintreepayments.api.Card
import com.braintreepayments.cardform.utils.CardType
import com.braintreepayments.cardform.utils.DateValidator

import de.landavik.app.R
import de.landavik.app.features.shared.compose.hideWithAnimation
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBaseSwitch
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.BottomSheetTitle

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CreditCardBottomSheet(sheetState: SheetState, showSaveSwitch: Boolean, isCardNumberInvalid: Boolean, onConfirm: (Card, Boolean) -> Unit, onResetError: () -> Unit, onDismiss: () -> Unit) {
    // Scope tied to this composition, used to run the sheet's hide animation before onDismiss is
    // called.
    val coScope = rememberCoroutineScope()
    // A system dismiss (scrim tap, swipe) calls onDismiss directly, and the empty dragHandle
    // lambda replaces the default handle with nothing.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = CustomTheme.shapes.bottomSheetRadius,
        dragHandle = {},
    ) {
        // The back action from the title hides the sheet with animation first and calls onDismiss
        // only once that finishes.
        CreditCardBottomSheetContent(
            showSaveSwitch = showSaveSwitch,
            isCardNumberInvalid = isCardNumberInvalid,
            onConfirm = onConfirm,
            onResetError = onResetError,
            onDismiss = {
                sheetState.hideWithAnimation(coScope) { onDismiss() }
            })
    }
}

@Composable
internal fun CreditCardBottomSheetContent(showSaveSwitch: Boolean, isCardNumberInvalid: Boolean, onConfirm: (Card, Boolean) -> Unit, onResetError: () -> Unit, onDismiss: () -> Unit) {
    val focusManager = LocalFocusManager.current
    val coScope = rememberCoroutineScope()
    // The save choice defaults to on and, like the field values, survives configuration changes
    // through rememberSaveable.
    var saveEnabled by rememberSaveable {
        mutableStateOf(true)
    }
    var cardNumber by rememberSaveable { mutableStateOf("") }
    // Plain remember, so the in-flight flag resets to false if the composition is recreated; it
    // blocks a second submission while one is running.
    var isPaying by remember { mutableStateOf(false) }
    var nameOnCard by rememberSaveable {
        mutableStateOf("")
    }
    var cvv by rememberSaveable {
        mutableStateOf("")
    }
    var expiryDate by rememberSaveable {
        mutableStateOf("")
    }

    // Recomputed whenever cardNumber changes, because derivedStateOf tracks the state it reads
    // even without remember keys.
    val cardType by remember { derivedStateOf { CardType.forCardNumber(cardNumber) } }
    val isExpiryValid by remember {
        derivedStateOf {
            // Only a value of exactly four characters in MMYY form is checked; for example "0927"
            // passes month "09" and year "27" to DateValidator, while "092" is invalid at once.
            if (expiryDate.isBlank() || expiryDate.length != 4) {
                false
            } else {
                DateValidator.isValid(expiryDate.take(2), expiryDate.takeLast(2))
            }
        }
    }
    val isValid by remember {
        derivedStateOf {
            // Pay is enabled only for a recognised card type, a CVV whose length equals that
            // type's security code length, a valid expiry and a non-blank name.
            cardType != CardType.UNKNOWN && cardType != CardType.EMPTY && cvv.isNotBlank() && (cardType.securityCodeLength == cvv.length) && isExpiryValid && nameOnCard.isNotBlank()
        }
    }
    Column(modifier = Modifier
        .fillMaxWidth()
        .animateContentSize()
        .navigationBarsPadding()
        .background(CustomTheme.colors.white)) {
        BottomSheetTitle(title = stringResource(id = R.string.label_credit_card), onBackClicked = onDismiss)
        // Each edit to the card number first calls onResetError, which clears the caller's
        // invalid-number flag. The new text is then cut to the maxCardLength of the type detected
        // from the previous number. The CVV is cut to the current type's security code length, and
        // the expiry to four characters.
        CCInputForm(
            focusManager = focusManager,
            type = cardType,
            nameOnCard = nameOnCard,
            cardNumber = cardNumber,
            isCardNumberInvalid = isCardNumberInvalid,
            cvv = cvv,
            expiryDate = expiryDate,
            onNameChange = { nameOnCard = it },
            onCardNumberChange = {
                onResetError()
                cardNumber = if (it.length > cardType.maxCardLength) it.take(cardType.maxCardLength) else it
            },
            onCvvChange = {
                cvv = if (it.length > cardType.securityCodeLength) it.take(cardType.securityCodeLength) else it
            },
            onExpiryChange = {
                expiryDate = it.take(4)
            })
        SaveAndPayButtons(isValid = isValid, showSaveSwitch = showSaveSwitch, saveEnabled = saveEnabled, onSaveEnabledChange = { saveEnabled = it }) {
            // Taps that arrive while a submission is in progress are ignored.
            if (isPaying) return@SaveAndPayButtons
            isPaying = true
            coScope.launch {
                // Focus is force-cleared, then the coroutine waits 400 ms before reading the
                // fields and building the card.
                focusManager.clearFocus(true)
                delay(400)
                // The expiry string is split the same way as in the validity check: the first two
                // characters are the month and the last two the year.
                val card = Card().apply {
                    this.cardholderName = nameOnCard
                    this.number = cardNumber
                    this.expirationMonth = expiryDate.take(2)
                    this.expirationYear = expiryDate.takeLast(2)
                    this.cvv = cvv
                }
                onConfirm(card, saveEnabled)
                // Reset only after onConfirm returns, so the button accepts taps again.
                isPaying = false
            }
        }
    }
}

@Composable
private fun CCInputForm(focusManager: FocusManager, type: CardType, isCardNumberInvalid: Boolean, nameOnCard: String, cardNumber: String, cvv: String, expiryDate: String, onNameChange: (String) -> Unit, onCardNumberChange: (String) -> Unit, onCvvChange: (String) -> Unit, onExpiryChange: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp))
    {
        CardholderNameTextField(name = nameOnCard, focusManager = focusManager, onNameChanged = onNameChange)

        // isError reflects the caller's invalid-number flag, which stays set until the next number
        // edit calls onResetError.
        CreditCardNumberTextField(
            number = cardNumber,
            isError = isCardNumberInvalid,
            focusManager = focusManager,
            creditCardType = type,
            onNumberChanged = onCardNumberChange
        )
        SecurityTextField(cvv = cvv, focusManager = focusManager, onCvvChanged = onCvvChange)
        ExpiryTextField(expiryDate = expiryDate, focusManager = focusManager, onExpiryDateChanged = onExpiryChange)
    }
}

@Composable
private fun SaveAndPayButtons(isValid: Boolean, showSaveSwitch: Boolean, saveEnabled: Boolean, onSaveEnabledChange: (Boolean) -> Unit, onPayClick: () -> Unit) {
    // When the switch is hidden, the current saveEnabled value (true unless it was changed
    // earlier) is still passed to onConfirm.
    if (showSaveSwitch) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            MPCBasicText(text = stringResource(id = R.string.label_save_cc), modifier = Modifier.weight(1f))
            MPCBaseSwitch(checked = saveEnabled, onCheckedChange = { onSaveEnabledChange(it) })
        }
    }
    // Enabled only while every field passes validation.
    MPCBasicButton(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        text = stringResource(id = R.string.label_pay_now),
        size = ButtonSize.FULL,
        enabled = isValid,
        onClick = onPayClick
    )
}

@Preview(name = "CreditCardBottomSheet")
@Composable
private fun PreviewCreditCardBottomSheet() {
    MPCTheme {
    }
}
