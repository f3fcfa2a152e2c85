/*
 * Builds a checkout bottom sheet in Compose that shows the order total, lets the user choose a
 * payment method and offers a buy button. PurchaseBottomSheet hosts everything in a
 * ModalBottomSheet, and PurchaseBottomSheetContent stacks a title, the price row, the payment
 * method list and the footer. No state is held here beyond a local toggle in PaymentMethods:
 * selection, the saved methods and the loading flag all come from the caller. Each click is passed
 * up through a callback, so the caller must feed the new state back in for the sheet to change.
 */
package de.landavik.app.features.order.payment.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.arch.domain.payment.PaymentMethod
import de.landavik.app.features.order.checkout.ui.FilledCCPaymentOptionItem
import de.landavik.app.features.order.checkout.ui.FilledCreditPaymentOptionItem
import de.landavik.app.features.order.checkout.ui.EmptyCCPaymentOptionItem
import de.landavik.app.features.order.checkout.ui.EmptyCreditPaymentOptionItem
import de.landavik.app.features.order.checkout.ui.EmptyGooglePayPaymentOptionItem
import de.landavik.app.features.order.checkout.ui.EmptyPPPaymentOptionItem
import de.landavik.app.features.order.checkout.ui.SepaPaymentOptionItem
import de.landavik.app.features.shared.compose.hideWithAnimation
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.PlaceholderText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.currencyString

import java.math.BigDecimal

/**
 * Modal wrapper that passes every argument straight to PurchaseBottomSheetContent. The content's
 * dismiss action is wrapped so it goes through hideWithAnimation on sheetState before the caller's
 * onDismiss runs, while swipe or outside dismissal calls onDismiss directly through
 * onDismissRequest.
 */
@Composable
fun PurchaseBottomSheet(
    sheetState: SheetState,
    totalPrice: String,
    enabledPaymentMethodTypes: Set<PaymentMethod.Type>,
    selectedPaymentMethod: PaymentMethod?,
    savedPaymentMethods: List<PaymentMethod>,
    showSavedPaymentLoadingIndicator: Boolean,
    userBalance: BigDecimal,
    showInsufficientCreditSelector: Boolean,
    showEmptyCreditSelector: Boolean,

    onBuyNowClick: () -> Unit,
    onOtherPaymentMethodClick: (PaymentMethod.Type) -> Unit,
    onDeletePaymentMethodClick: (PaymentMethod) -> Unit,
    onSavedPaymentMethodClick: (PaymentMethod) -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onRechargeCreditClick: () -> Unit,
    onDismiss: () -> Unit,
) {

    // Remembered so the same composition-bound scope survives recomposition; hideWithAnimation
    // needs a scope because hiding a SheetState is a suspending operation.
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        shape = CustomTheme.shapes.bottomSheetRadius,
        containerColor = MaterialTheme.colorScheme.surface,
        sheetState = sheetState,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {

        PurchaseBottomSheetContent(
            totalPrice = totalPrice,
            enabledPaymentMethodTypes = enabledPaymentMethodTypes,
            selectedPaymentMethod = selectedPaymentMethod,
            savedPaymentMethods = savedPaymentMethods,
            showSavedPaymentLoadingIndicator = showSavedPaymentLoadingIndicator,
            userBalance = userBalance,
            showInsufficientCreditSelector = showInsufficientCreditSelector,
            showEmptyCreditSelector = showEmptyCreditSelector,
            onBuyNowClick = onBuyNowClick,
            onOtherPaymentMethodClick = onOtherPaymentMethodClick,
            onSavedPaymentMethodClick = onSavedPaymentMethodClick,
            onDeletePaymentMethodClick = onDeletePaymentMethodClick,
            onRechargeCreditClick = onRechargeCreditClick,
            onPrivacyPolicyClick = onPrivacyPolicyClick,
            onDismiss = {
                sheetState.hideWithAnimation(scope) {
                    onDismiss()
                }
            }
        )
    }
}


/**
 * Stateless sheet body, kept internal and separate from the modal so it can be rendered without a
 * SheetState. The footer is always shown; only the middle section switches between a spinner and
 * the payment list.
 */
@Composable
internal fun PurchaseBottomSheetContent(
    totalPrice: String,
    enabledPaymentMethodTypes: Set<PaymentMethod.Type>,
    selectedPaymentMethod: PaymentMethod?,
    savedPaymentMethods: List<PaymentMethod>,
    showSavedPaymentLoadingIndicator: Boolean,
    userBalance: BigDecimal,
    showInsufficientCreditSelector: Boolean,
    showEmptyCreditSelector: Boolean,

    onBuyNowClick: () -> Unit,
    onOtherPaymentMethodClick: (PaymentMethod.Type) -> Unit,
    onSavedPaymentMethodClick: (PaymentMethod) -> Unit,
    onDeletePaymentMethodClick: (PaymentMethod) -> Unit,

    onRechargeCreditClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onDismiss: () -> Unit,
) {

    // Modifier order matters: scroll is applied before the system bar inset and background, and
    // the 16dp padding sits inside the white background. animateContentSize smooths height jumps
    // when loading ends or the option list is toggled.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .animateContentSize()
            .navigationBarsPadding()
            .background(CustomTheme.colors.white)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
        ) {

        MPCBasicText(
            stringResource(id = R.string.act_checkout),
            modifier = Modifier.padding(bottom = 16.dp),
            style = Style.TITLE,
            isBold = true
        )

        // The raw total string is formatted here with currencyString, so callers pass an
        // unformatted amount.
        PriceTexts(
            modifier = Modifier.padding(bottom = 16.dp),
            totalPriceText = totalPrice.currencyString()
        )

        // While saved methods load, the spinner replaces the whole list. The buy button below
        // still depends only on selectedPaymentMethod, so it can be enabled during loading if a
        // selection already exists.
        when (showSavedPaymentLoadingIndicator) {
            true -> {
                CircularProgressIndicator(
                    modifier = Modifier.padding(32.dp)
                )
            }

            false -> {
                PaymentMethods(
                    modifier = Modifier.padding(bottom = 8.dp),
                    enabledPaymentMethodTypes = enabledPaymentMethodTypes,
                    selectedPaymentMethod = selectedPaymentMethod,
                    savedPaymentMethods = savedPaymentMethods,
                    balance = userBalance.currencyString(),

                    showInsufficientCreditSelector = showInsufficientCreditSelector,
                    showEmptyCreditSelector = showEmptyCreditSelector,

                    onSavedPaymentMethodClick = onSavedPaymentMethodClick,
                    onDeletePaymentMethodClick = onDeletePaymentMethodClick,
                    onOtherPaymentMethodClick = onOtherPaymentMethodClick,

                    onRechargeCreditClick = onRechargeCreditClick,
                )
            }

        }

        PaymentButtonFooter(
            hasSelectedPaymentMethod = selectedPaymentMethod != null,
            onBuyNowClick = onBuyNowClick,
            onPrivacyPolicyClick = onPrivacyPolicyClick,
        )
    }
}

/**
 * Row with the total label and a tax note stacked on the left and the formatted amount on the
 * right.
 */
@Composable
private fun PriceTexts(
    modifier: Modifier,
    totalPriceText: String
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            MPCBasicText(
                stringResource(id = R.string.text_total_price),
                style = Style.TITLE,
                isBold = true,
            )

            MPCBasicText(
                stringResource(R.string.text_incl_mwst),
                style = Style.SMALL,
            )
        }

        // A weighted spacer takes all the free width, pushing the amount to the right edge
        // whatever the label lengths.
        Spacer(modifier = Modifier.weight(1f))

        MPCBasicText(
            totalPriceText,
            style = Style.TITLE,
            isBold = true,
        )
    }
}

/**
 * Lists the saved methods, then an optional toggle row, then the options for adding other methods.
 * The other options show only while isExpanded is false. Saved items report clicks with the
 * PaymentMethod object, while the add options report only a PaymentMethod.Type.
 */
@Composable
private fun PaymentMethods(
    modifier: Modifier,
    enabledPaymentMethodTypes: Set<PaymentMethod.Type>,
    selectedPaymentMethod: PaymentMethod?,
    savedPaymentMethods: List<PaymentMethod>,

    balance: String,

    showInsufficientCreditSelector: Boolean,
    showEmptyCreditSelector: Boolean,

    onSavedPaymentMethodClick: (PaymentMethod) -> Unit,
    onDeletePaymentMethodClick: (PaymentMethod) -> Unit,
    onOtherPaymentMethodClick: (PaymentMethod.Type) -> Unit,

    onRechargeCreditClick: () -> Unit,
) {
    // Keyed on selectedPaymentMethod, so the toggle resets whenever the selection changes by
    // equality. For example, with nothing selected it starts false and every enabled option is
    // visible. Once the caller passes a selected saved card, the state is recreated as true and
    // the other options collapse.
    var isExpanded by remember(selectedPaymentMethod) { mutableStateOf(selectedPaymentMethod != null) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        MPCBasicText(
            text = stringResource(id = R.string.label_payment_method),
            modifier = Modifier.align(Alignment.Start),
            isBold = true
        )

        // Selection is checked with ==, so the caller's selected object must equal one from this
        // list to be highlighted.
        savedPaymentMethods.forEach { paymentMethod ->
            val isSelected = paymentMethod == selectedPaymentMethod
            // Only Credit and CreditCard entries produce a row; the credit row has no delete
            // action, the card row does.
            when (paymentMethod.type) {
                PaymentMethod.Type.Credit -> {
                    FilledCreditPaymentOptionItem(
                        userBalance = balance,
                        selected = isSelected,
                        onClick = { onSavedPaymentMethodClick(paymentMethod) }
                    )
                }

                PaymentMethod.Type.CreditCard -> {
                    FilledCCPaymentOptionItem(
                        selected = isSelected,
                        ccHolderName = paymentMethod.payerName,
                        type = paymentMethod.cardType,
                        ccNumber = paymentMethod.cardLastFour,
                        onClick = { onSavedPaymentMethodClick(paymentMethod) },
                        onDeleteClick = { onDeletePaymentMethodClick(paymentMethod) }
                    )
                }

                // other saved payment types are not listed
                else -> {

                }
            }
        }

        // The toggle appears only when saved methods exist. With an empty list, whether the other
        // options show depends only on whether a method is selected.
        if (savedPaymentMethods.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .clickable {
                        // Local UI state only; no callback is fired, so the caller never learns
                        // whether the list is open.
                        isExpanded = isExpanded.not()
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label follows the flag: true shows the show-all text, false shows the hide
                // text.
                MPCBasicText(
                    text = if (isExpanded) {
                        stringResource(R.string.label_show_all_payments)
                    } else {
                        stringResource(R.string.label_hide_other_payments)
                    }
                )

                // The arrow is turned 180 degrees while the other options are hidden, giving a
                // second visual hint alongside the label.
                MPCLoadIcon(
                    painter = painterResource(id = R.drawable.ic_arrow_up),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .rotate(if (isExpanded) 180f else 0f)
                )
            }
        }

        // Options appear in a fixed order: the insufficient-credit item, PayPal, card, Google Pay,
        // SEPA, then the empty-credit item. Each of the four middle types shows only if it is in
        // enabledPaymentMethodTypes.
        if (isExpanded.not()) {

            // Both credit items call onRechargeCreditClick, not onOtherPaymentMethodClick.
            // Choosing credit here starts a top-up rather than selecting a type.
            if (showInsufficientCreditSelector) {
                FilledCreditPaymentOptionItem(
                    userBalance = balance,
                    onClick = onRechargeCreditClick
                )
            }

            if (enabledPaymentMethodTypes.contains(PaymentMethod.Type.PayPal)) {
                EmptyPPPaymentOptionItem(
                    onClick = { onOtherPaymentMethodClick(PaymentMethod.Type.PayPal) }
                )
            }

            if (enabledPaymentMethodTypes.contains(PaymentMethod.Type.CreditCard)) {
                EmptyCCPaymentOptionItem(
                    onClick = { onOtherPaymentMethodClick(PaymentMethod.Type.CreditCard) }
                )
            }

            if (enabledPaymentMethodTypes.contains(PaymentMethod.Type.GooglePay)) {
                EmptyGooglePayPaymentOptionItem(
                    onClick = { onOtherPaymentMethodClick(PaymentMethod.Type.GooglePay) }
                )
            }

            if (enabledPaymentMethodTypes.contains(PaymentMethod.Type.SEPA)) {
                SepaPaymentOptionItem(
                    onClick = { onOtherPaymentMethodClick(PaymentMethod.Type.SEPA) }
                )
            }

            if (showEmptyCreditSelector) {
                EmptyCreditPaymentOptionItem(
                    onClick = onRechargeCreditClick
                )
            }
        }
    }
}

/**
 * Footer with the terms and privacy text above a full-width buy button.
 */
@Composable
private fun PaymentButtonFooter(
    hasSelectedPaymentMethod: Boolean,
    onBuyNowClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start
    ) {
        val tsAndPsText = stringResource(id = R.string.tos_privacy_checkout)
        // Copies the small typography style, swapping only color and alignment, so font size and
        // weight stay those of the theme.
        val textStyle = CustomTheme.typography.small.copy(
            color = CustomTheme.colors.textGray,
            textAlign = TextAlign.Center
        )

        // PlaceholderText receives a map from link texts to handlers. Both titles call
        // onPrivacyPolicyClick. Because mapOf keeps the last value for equal keys, two identical
        // localized titles would leave a single entry.
        PlaceholderText(
            text = tsAndPsText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            style = textStyle,
            placeholders = mapOf(
                stringResource(R.string.agb_title) to { onPrivacyPolicyClick() },
                stringResource(R.string.data_title) to { onPrivacyPolicyClick() }
            ),
            defaultTextColor = CustomTheme.colors.textGray
        )

        // Enabled exactly when a method is selected; the button does not check the loading state
        // or the credit balance.
        MPCBasicButton(
            text = stringResource(R.string.label_buy_now),
            size = ButtonSize.FULL,
            enabled = hasSelectedPaymentMethod,
            onClick = onBuyNowClick
        )
    }
}

@Composable
@Preview
private fun PreviewPurchaseBottomSheetContent() {
    MPCTheme {
    }
}
