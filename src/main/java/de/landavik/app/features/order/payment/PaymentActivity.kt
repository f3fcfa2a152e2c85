package de.landavik.app.features.order.payment

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import de.landavik.app.activities.ImprintAndCoActivity
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.payment.PaymentMethod
import de.landavik.app.features.order.checkout.contract.CreditRechargeResultContract
import de.landavik.app.features.order.payment.observer.BTPayPalBrowserSwitchEffect
import de.landavik.app.features.order.payment.observer.BTThreeDBrowserSwitchEffect
import de.landavik.app.features.order.payment.ui.CardAlreadyExistsErrorDialog
import de.landavik.app.features.order.payment.ui.CreditCardBottomSheet
import de.landavik.app.features.order.payment.ui.PaymentErrorDialog
import de.landavik.app.features.order.payment.ui.PurchaseBottomSheet
import de.landavik.app.features.order.payment.ui.SEPABottomSheet
import de.landavik.app.features.order.payment.viewmodel.PaymentViewModel
import de.landavik.app.features.order.payment.viewmodel.hasInsufficientCredits
import de.landavik.app.features.order.payment.viewmodel.hasZeroCredits
import de.landavik.app.features.order.payment.viewmodel.isOrderFree
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.CircularProgressOverlay
import de.landavik.app.ui.common.compose.elements.NetworkErrorDialog
import de.landavik.app.ui.common.compose.elements.UnknownErrorDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * PaymentActivity is responsible for handling the payment process.
 *
 * This activity extends AppCompatActivity and provides a UI to handle different payment methods,
 * such as credit card, PayPal, and SEPA. It also observes various state changes in the [PaymentViewModel]
 * and updates the UI accordingly. Additionally, it supports selecting and deleting saved payment methods.
 *
 * ## Key responsibilities:
 * - Displays the payment methods available for selection
 * - Handles user interactions with payment methods
 * - Manages the UI state of the bottom sheets for selecting and entering payment methods
 * - Supports deleting saved payment methods
 * - Shows loading and error states as needed
 */
class PaymentActivity : AppCompatActivity() {

    // ViewModel instance, injected using Koin for dependency injection
    private val viewModel: PaymentViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called on every onCreate, so it is tracked again after recreation.
        Braze.viewedScreen("PaymentScreen")

        // Set the composable UI for the activity
        setContent {
            MPCTheme {
                PaymentScreen(model = viewModel)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of `intent` see the newest one rather
        // than the one that first launched this activity.
        setIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result, with its request code, so the view model can handle results of
        // activities it started.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Composable function that renders the payment screen UI based on the current state.
     *
     * @param model [PaymentViewModel] containing business logic and state for the payment screen.
     */
    @Composable
    fun PaymentScreen(
        model: PaymentViewModel
    ) {
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by model.uiState.collectAsStateWithLifecycle()

        // handling of the bottom sheet states for different payment methods
        val creditCardBottomSheetState = rememberModalBottomSheetState(true)
        // `true` skips the half-expanded state, so each sheet is either fully open or hidden.
        val purchaseBottomSheetState = rememberModalBottomSheetState(true)
        val sepaBottomSheetState = rememberModalBottomSheetState(true)

        // The result callback is empty because this activity finishes right after launching, so
        // there is nothing left to update.
        val creditRechargeLauncher = rememberLauncherForActivityResult(CreditRechargeResultContract()) { }

        fun navigateToCreditRecharge() {
            // The recharge screen is launched before this activity finishes. The caller gets
            // RESULT_CANCELED because no payment was made here.
            creditRechargeLauncher.launch(true)
            setResult(RESULT_CANCELED)
            finish()
        }
        val isPaymentNeeded by remember {
            // Recomputes whenever uiState changes, but only triggers recomposition when the
            // free/not-free answer actually flips.
            derivedStateOf {
                !uiState.isOrderFree()
            }
        }

        // `remember` (not rememberSaveable) means these flags reset to false when the activity is
        // recreated.
        var showCreditCardBottomSheet by remember { mutableStateOf(false) }
        var showSepaBottomSheet by remember { mutableStateOf(false) }

        /**
         * Triggers the initialization of the payment screen once when it is first composed.
         */
        LaunchedEffect(key1 = Unit) {
            // Runs once per composition, not on recompositions. After activity recreation the
            // composition is rebuilt while the view model is kept, so init is called again.
            model.init()
        }


        // show bottom sheet when processing payment is finished
        LaunchedEffect(uiState.isProcessingPayment) {
            // Sheets are hidden while a payment is processing so the progress overlay is not
            // covered. They are shown again once processing stops, and also on first composition
            // if processing starts out false. This only affects sheets that are currently
            // composed.
            if (!uiState.isProcessingPayment) {
                creditCardBottomSheetState.show()
                purchaseBottomSheetState.show()
            } else {
                creditCardBottomSheetState.hide()
                purchaseBottomSheetState.hide()
            }
        }
        // finish with RESULT_OK once the payment succeeded
        LaunchedEffect(key1 = uiState.isPaymentSuccessful) {
            // The effect restarts on every change of the flag, but it only finishes the activity
            // when the flag becomes true.
            if (uiState.isPaymentSuccessful) {
                setResult(RESULT_OK)
                finish()  // closes this activity
            }
        }

        // error dialog for payment error with the specified error code
        uiState.paymentErrorCode?.run {
            // The dialog stays while the error code is non-null. Dismissing clears the code, which
            // removes the dialog on the next recomposition.
            PaymentErrorDialog(errorCode = this, onDismiss = model::clearPaymentError)
        }

        uiState.failure?.run {
            // Network failures get their own dialog. Any other failure type falls back to the
            // generic one.
            if (this is NetworkException) {
                NetworkErrorDialog(model::clearFailure)
            } else {
                UnknownErrorDialog(model::clearFailure)
            }
        }

        // error dialog if card already exists in wallet
        if (uiState.cardAlreadyExists) {
            CardAlreadyExistsErrorDialog(onDismiss = model::clearCardErrors)
        }

        // handling of the BraintreePayPalEffect
        BTPayPalBrowserSwitchEffect(model::onPayPalBrowserSwitch)

        // handling of the BraintreeThreeDBrowserSwitchEffect
        BTThreeDBrowserSwitchEffect(model::onThreeDBrowserSwitch)

        // credit card bottom sheet
        if (showCreditCardBottomSheet) {
            val isCardNumberInvalid = uiState.isCardNumberInvalid
            val isLoggedIn = uiState.isLoggedIn

            CreditCardBottomSheet(
                sheetState = creditCardBottomSheetState,
                showSaveSwitch = isLoggedIn,
                isCardNumberInvalid = isCardNumberInvalid,
                onConfirm = { card, saveCard ->
                    model.onPaymentMethodClick(
                        this@PaymentActivity,
                        PaymentMethod.Type.CreditCard,
                        card,
                        savePaymentMethod = saveCard
                    )
                },
                // after an error occurs, the error state is reset
                onResetError = model::clearCardErrors,
                onDismiss = { showCreditCardBottomSheet = false }
            )
        }

        // SEPA bottom sheet
        if (showSepaBottomSheet) {
            SEPABottomSheet(
                sheetState = sepaBottomSheetState,
                onConfirm = { sepaData ->
                    model.onPaymentMethodClick(
                        this@PaymentActivity,
                        PaymentMethod.Type.SEPA,
                        sepaData = sepaData
                    )
                },
                onDismiss = { showSepaBottomSheet = false }
            )
        }

        // payment bottom sheet
        if (isPaymentNeeded) {
            // Only composed when the order is not free, so a free order never shows the purchase
            // sheet.
            PurchaseBottomSheet(
                sheetState = purchaseBottomSheetState,
                totalPrice = uiState.paymentTotal.toString(),
                enabledPaymentMethodTypes = uiState.enabledPaymentMethodTypes,
                selectedPaymentMethod = uiState.selectedPaymentMethod,
                savedPaymentMethods = uiState.savedPaymentMethods,
                showSavedPaymentLoadingIndicator = uiState.isLoading,
                userBalance = uiState.userBalance,
                showInsufficientCreditSelector = uiState.hasInsufficientCredits,
                showEmptyCreditSelector = uiState.hasZeroCredits,
                onBuyNowClick = { model.onBuyNowClick(this@PaymentActivity) },
                onOtherPaymentMethodClick = { paymentMethod ->
                    when (paymentMethod) {
                        // Credit card and SEPA need user input first, so they open their own sheet
                        // and payment starts from that sheet's callback. Every other type is
                        // passed straight to the view model.
                        PaymentMethod.Type.CreditCard -> {
                            showCreditCardBottomSheet = true
                        }

                        PaymentMethod.Type.SEPA -> {
                            showSepaBottomSheet = true
                        }

                        else -> {
                            model.onPaymentMethodClick(
                                this@PaymentActivity,
                                paymentMethod
                            )
                        }
                    }
                },
                onDeletePaymentMethodClick = model::onDeletePaymentMethodClick,
                onSavedPaymentMethodClick = model::onSavedPaymentMethodClick,
                onPrivacyPolicyClick = {
                    startActivity(Intent(this@PaymentActivity, ImprintAndCoActivity::class.java))
                },

                onRechargeCreditClick = { navigateToCreditRecharge() },
                onDismiss = {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            )
        }

        if (uiState.isProcessingPayment) {
            CircularProgressOverlay()
        }
    }
}
