/*
 * Shows a modal bottom sheet that collects account holder and bank details for a SEPA payment and
 * passes them to the caller as a SEPAData. SEPABottomSheet owns the sheet and decides what happens
 * on confirm and dismiss. SEPABottomSheetContent holds every field's text in saveable state and
 * gives the values and setters to AccountHolderData and BankData, which keep no state of their
 * own. The confirm button is enabled only when every field except company is non-blank and the
 * email matches Android's email pattern. On confirm, the caller's onConfirm receives the data
 * before the sheet is hidden.
 */
package de.landavik.app.features.order.payment.ui

import android.util.Patterns
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.arch.domain.payment.SEPAData
import de.landavik.app.features.shared.compose.hideWithAnimation
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCTextField
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.BottomSheetTitle

/**
 * Entry point for the caller, who supplies the sheetState. A drag or outside tap reaches onDismiss
 * directly through onDismissRequest. The close button and confirm instead go through
 * sheetState.hideWithAnimation, with onDismiss as its trailing lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SEPABottomSheet(
    sheetState: SheetState,
    onConfirm: (SEPAData) -> Unit,
    onDismiss: () -> Unit
) {
    // This scope is tied to this composition and is handed to hideWithAnimation, which needs a
    // scope to run the hide from a click callback.
    val scope = rememberCoroutineScope()

    // dragHandle is an empty lambda, so no handle is drawn above the content; the shape comes from
    // the theme's bottom sheet radius.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        shape = CustomTheme.shapes.bottomSheetRadius,
        dragHandle = {}
    ) {
        // The caller's onConfirm runs first, with the finished SEPAData, and only then does the
        // hide start. A caller that reacts to onConfirm still sees the sheet on screen at that
        // moment.
        SEPABottomSheetContent(
            title = stringResource(R.string.act_sepa),
            onConfirm = {
                onConfirm(it)
                sheetState.hideWithAnimation(scope) { onDismiss() }
            },
            onDismiss = { sheetState.hideWithAnimation(scope) { onDismiss() } }
        )
    }
}

/**
 * Keeps the form state, works out whether the form is complete, and builds the SEPAData when the
 * pay button is clicked. It knows nothing about the sheet, so the preview can call it with no-op
 * callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SEPABottomSheetContent(
    title: String,
    onConfirm: (SEPAData) -> Unit,
    onDismiss: () -> Unit
) {
    // One focus manager is passed to both sections, so that the Next and Done keyboard actions
    // move focus through a single chain from company down to email.
    val focusManager = LocalFocusManager.current

    // rememberSaveable keeps typed text across configuration changes. Company is the only field
    // left out of the enable check, so it may stay empty and is still passed into SEPAData as an
    // empty string.
    var company by rememberSaveable { mutableStateOf(value = "") }

    var firstName by rememberSaveable { mutableStateOf(value = "") }

    var lastName by rememberSaveable { mutableStateOf(value = "") }

    var street by rememberSaveable { mutableStateOf(value = "") }

    var zip by rememberSaveable { mutableStateOf(value = "") }

    var city by rememberSaveable { mutableStateOf(value = "") }

    // Holds the IBAN after normalisation by onIbanChange: spaces are removed and letters are
    // uppercased, so typing "de89 3704" stores "DE893704". Any grouping shown on screen comes only
    // from the visual transformation in BankData.
    var iban by rememberSaveable { mutableStateOf(value = "") }

    var bic by rememberSaveable { mutableStateOf(value = "") }

    var email by rememberSaveable { mutableStateOf(value = "") }

    // derivedStateOf tracks its read of email, so remember needs no key. It is recomputed only
    // when email changes. An empty or half-typed address such as "name@" does not match.
    val emailValid by remember {
        derivedStateOf {
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

    // Every check here is a blank test, plus the email pattern. There is no length or format check
    // on IBAN, BIC or zip. For example, a first name of "   " keeps the button disabled, while an
    // IBAN of "X" with all other required fields filled enables it.
    val isConfirmButtonEnabled by remember {
        derivedStateOf {
            firstName.isNotBlank() && lastName.isNotBlank() &&
                street.isNotBlank() && zip.isNotBlank() &&
                city.isNotBlank() && iban.isNotBlank() &&
                bic.isNotBlank() &&
                email.isNotBlank() && emailValid
        }
    }

    // The column scrolls vertically so that the pay button stays reachable when the keyboard takes
    // up space. animateContentSize smooths changes in height. The pay button's onClick builds
    // SEPAData from the state values at the moment of the click.
    Column(
        Modifier
            .fillMaxWidth()
            .animateContentSize()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .background(CustomTheme.colors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Header
        BottomSheetTitle(title = title, onClose = onDismiss)

        // Account holder data
        AccountHolderData(
            focusManager,
            company = company,
            firstName = firstName,
            lastName = lastName,
            street = street,
            zip = zip,
            city = city,
            onCompanyChange = { company = it },
            onFirstNameChange = { firstName = it },
            onLastNameChange = { lastName = it },
            onStreetChange = { street = it },
            onZipChange = { zip = it },
            onCityChange = { city = it }
        )

        // Bank data
        BankData(
            focusManager = focusManager,
            iban = iban,
            bic = bic,
            email = email,
            onIbanChange = { iban = it.replace(" ", "").uppercase() },
            onBicChange = { bic = it.uppercase() },
            onEmailChange = { email = it }
        )

        // Confirm Button
        MPCBasicButton(
            modifier = Modifier.padding(16.dp),
            size = ButtonSize.FULL,
            text = stringResource(R.string.label_pay_now),
            isEnabled = isConfirmButtonEnabled,
            onClick = {
                val sepa =
                    SEPAData(
                        firstName = firstName,
                        lastName = lastName,
                        accountHolderstreet = street,
                        accountHolderZipCode = zip,
                        accountHolderCity = city,
                        iban = iban,
                        bankIdentificationCode = bic,
                        enrolledEmailAtSepa = email,
                        accountHolderCompany = company
                    )
                onConfirm(sepa)
            }
        )

    }
}


/**
 * Draws the account holder fields with no state of its own. Each field shows the value it receives
 * and reports edits through its callback. The Next keyboard action moves focus to the following
 * field. The country field is disabled and shows a fixed string resource; its value is not sent to
 * any callback or into SEPAData.
 */
@Composable
private fun AccountHolderData(
    focusManager: FocusManager,
    company: String = "",
    firstName: String = "",
    lastName: String = "",
    street: String = "",
    zip: String = "",
    city: String = "",
    onCompanyChange: (String) -> Unit = {},
    onFirstNameChange: (String) -> Unit = {},
    onLastNameChange: (String) -> Unit = {},
    onStreetChange: (String) -> Unit = {},
    onZipChange: (String) -> Unit = {},
    onCityChange: (String) -> Unit = {}
) {
    // The 32dp top padding separates this section from the title, and spacedBy places 8dp between
    // the heading and each field.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Bold heading for the account holder section.
        MPCBasicText(
            text = stringResource(R.string.account_holder),
            isBold = true
        )
        // Company
        MPCTextField(
            modifier = Modifier.fillMaxWidth(),
            hint = stringResource(id = R.string.hint_txt_company),
            value = company,
            onValueChange = onCompanyChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) }
            ),
            isError = false
        )

        // First Name
        MPCTextField(
            modifier = Modifier.fillMaxWidth(),
            hint = stringResource(id = R.string.hint_txt_recipient_first_name),
            value = firstName,
            onValueChange = onFirstNameChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) }
            ),
            isError = false,
            errorMessage = stringResource(R.string.label_invalid_name)
        )

        // Last Name
        MPCTextField(
            modifier = Modifier.fillMaxWidth(),
            hint = stringResource(id = R.string.hint_txt_recipient_last_name),
            value = lastName,
            onValueChange = onLastNameChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) }
            ),
            isError = false,
            errorMessage = stringResource(R.string.label_invalid_name)
        )

        // Street
        MPCTextField(
            modifier = Modifier.fillMaxWidth(),
            hint = stringResource(id = R.string.label_recipient_street_and_number_mandatory),
            value = street,
            onValueChange = onStreetChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) }
            ),
            isError = false,
            errorMessage = stringResource(id = R.string.hint_txt_recipient_last_name)
        )

        // Zip
        MPCTextField(
            modifier = Modifier.fillMaxWidth(),
            hint = stringResource(id = R.string.hint_txt_zip),
            value = zip,
            onValueChange = onZipChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) }
            ),
            isError = false,
            errorMessage = stringResource(R.string.label_invalid_zip)
        )

        // City
        MPCTextField(
            modifier = Modifier.fillMaxWidth(),
            hint = stringResource(id = R.string.hint_txt_city),
            value = city,
            onValueChange = onCityChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) }
            ),
            isError = false,
            errorMessage = stringResource(R.string.label_invalid_city)
        )

        // Country
        MPCTextField(
            modifier = Modifier.fillMaxWidth(),
            value = stringResource(id = R.string.sepa_germany),
            hint = stringResource(id = R.string.hint_txt_country),
            onValueChange = { },
            isEnabled = false,
            trailingIcon = {},
            isError = false
        )

    }
}

/**
 * Draws the bank fields with no state of its own, in the same pattern as AccountHolderData. The
 * IBAN field applies IBANVisualTransformation, which changes only how the stored text is
 * displayed. The email field uses ImeAction.Done and clears focus, which ends the focus chain that
 * started at company.
 */
@Composable
private fun BankData(
    focusManager: FocusManager,
    iban: String = "",
    bic: String = "",
    email: String = "",
    onIbanChange: (String) -> Unit = {},
    onBicChange: (String) -> Unit = {},
    onEmailChange: (String) -> Unit = {}
) {
    // Same padding and spacing as the account holder column, so the two sections line up.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Bold heading for the bank section. The IBAN and BIC hints below are literal strings
        // rather than string resources.
        MPCBasicText(
            text = stringResource(R.string.label_bank_details),
            isBold = true
        )
        // IBAN
        MPCTextField(
            modifier = Modifier.fillMaxWidth(),
            hint = "IBAN",
            value = iban,
            onValueChange = onIbanChange,
            visualTransformation = IBANVisualTransformation(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) }
            ),
            isError = false,
            errorMessage = stringResource(R.string.label_invalid_iban)
        )

        //BIC
        MPCTextField(
            modifier = Modifier.fillMaxWidth(),
            hint = "BIC",
            value = bic,
            onValueChange = onBicChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) }
            ),
            isError = false,
            errorMessage = stringResource(R.string.label_invalid_bic)
        )

        //EMAIL
        MPCTextField(
            modifier = Modifier.fillMaxWidth(),
            hint = stringResource(id = R.string.label_email_for_sepa),
            value = email,
            onValueChange = onEmailChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            ),
            isError = false,
            errorMessage = stringResource(R.string.label_invalid_email)
        )
    }
}


/**
 * Previews the form content without a ModalBottomSheet, so no SheetState is needed, and the
 * confirm and dismiss callbacks do nothing.
 */
@Composable
@Preview
private fun PreviewSepaBottomSheetContent() {
    MPCTheme {
        SEPABottomSheetContent(title = "Preview", onConfirm = {}, onDismiss = {})
    }
}
