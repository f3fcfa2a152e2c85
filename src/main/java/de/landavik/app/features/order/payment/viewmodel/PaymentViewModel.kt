/*
 * Drives the checkout payment screen. It reads a CheckoutBuilder from saved state, publishes a
 * single PaymentUiState flow and turns UI actions into calls on PaymentHandler and
 * PaymentMethodVault. Every payment goes through executePayment, which sets and clears the
 * processing flag and maps the result onto state fields. Any throwable it does not handle reaches
 * coroutineExceptionHandler, which stores it as failure. init() must be called once to start
 * listening to the user flow; that flow loads saved methods, adds SEPA or Google Pay when
 * available, and triggers a free order once.
 */
package de.landavik.app.features.order.payment.viewmodel

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braintreepayments.api.BrowserSwitchResult
import com.braintreepayments.api.Card
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.analytics.Analytics
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.payment.PaymentError
import de.landavik.app.arch.domain.payment.PaymentHandler
import de.landavik.app.arch.domain.payment.PaymentMethod
import de.landavik.app.arch.domain.payment.PaymentMethodVault
import de.landavik.app.arch.domain.payment.PaymentResult
import de.landavik.app.arch.domain.payment.SEPAData
import de.landavik.app.arch.domain.payment.makeCreditPaymentMethod
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.features.shared.reportingCoroutineExceptionHandler
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.UserModel
import de.landavik.app.payment.CheckoutBuilder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Locale

class PaymentViewModel(
    private val paymentMethodVault: PaymentMethodVault,
    private val paymentHandler: PaymentHandler,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The `!!` throws if the caller did not store a CheckoutBuilder under this key, so the
     * ViewModel cannot be created without checkout data.
     */
    private val checkoutModel = savedStateHandle.get<CheckoutBuilder>("PaymentActCheckoutData")!!

    private val _uiState: MutableStateFlow<PaymentUiState>
    val uiState: StateFlow<PaymentUiState>

    private val coroutineExceptionHandler: CoroutineExceptionHandler

    /**
     * The user flow can emit many times, but this flag is read and set only on the main-thread
     * path of the collector. That limits the free-order check to a single run per ViewModel.
     */
    private var immediatePaymentChecked = false

    init {
        // The price is parsed from its string form. A non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException during construction.
        val paymentTotal = BigDecimal(checkoutModel.getPrice(String::class.java))
        // A deposit top-up sets isBuyingCredits. querySavedPaymentMethods also uses this check to
        // avoid offering account credit for buying credit.
        val isDeposit = checkoutModel.product == PaymentHelper.Product.ChargeDeposit
        // These are the base types. SEPA and GooglePay are only added later by
        // checkPaymentMethodAvailability, once the user is known.
        val enabledPaymentMethodTypes = setOf(
            PaymentMethod.Type.Credit,
            PaymentMethod.Type.PayPal,
            PaymentMethod.Type.CreditCard
        )

        _uiState = MutableStateFlow(
            PaymentUiState(
                paymentTotal = paymentTotal,
                enabledPaymentMethodTypes = enabledPaymentMethodTypes,
                isBuyingCredits = isDeposit
            )
        )

        uiState = _uiState.asStateFlow()

        // This catches exceptions that escape the launched coroutines, for example the
        // IllegalStateException from onBuyNowClick. It clears isLoading and exposes the throwable
        // as failure for the UI.
        coroutineExceptionHandler = reportingCoroutineExceptionHandler { throwable ->
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    failure = throwable
                )
            }
        }
    }

    /**
     * The last two steps below run again every time the user flow emits, for example after a login.
     * The immediate payment step runs only for the first emission.
     */
    fun init() {
        val userStateFlow: StateFlow<UserModel?> = AuthFactory.getInstance().getUserStateFlow()

        userStateFlow
            .onEach { user ->
                executePaymentImmediately(user!!)
                // querySavedPaymentMethods launches its own coroutine and returns at once. The
                // suspending availability check below then runs in the collector without waiting
                // for the vault query.
                querySavedPaymentMethods(user)
                checkPaymentMethodAvailability(user)
            }
            .launchIn(viewModelScope)
    }

    private fun executePaymentImmediately(user: UserModel) {
        if (immediatePaymentChecked) return
        immediatePaymentChecked = true
        viewModelScope.launch(coroutineExceptionHandler) {
            // The match is exact on the string. "0.00" starts the free transaction with no user
            // input, while "0.01", or a differently formatted zero such as "0", does nothing here.
            if (checkoutModel.getPrice(String::class.java) == "0.00") {
                executePayment {
                    paymentHandler.executeFreeTransaction(checkoutModel, user.uid)
                }
            }
        }
    }

    private suspend fun checkPaymentMethodAvailability(user: UserModel) {
        // All four conditions must hold. For example, EUR pricing on a device whose locale country
        // is AT, or a guest user, gets no SEPA.
        if (CurrencyUtils.getCurrencyISO() == "EUR" &&
            Locale.getDefault().country == "DE" &&
            user.isLoggedIn &&
            VariableManager.isSEPAGlobalEnabled
            ) {
            setPaymentMethodTypeAvailable(PaymentMethod.Type.SEPA)
        }

        // The Google Pay check suspends inside the user-flow collector. Adding a type that is
        // already present leaves the set unchanged.
        if (paymentHandler.isGooglePayAvailable()) {
            setPaymentMethodTypeAvailable(PaymentMethod.Type.GooglePay)
        }
    }

    /**
     * The block returns null when nothing was started, for example when the card is missing. In
     * that case only the processing flag toggles. coroutineScope gives the block a scope and makes
     * any child failure propagate here.
     */
    private suspend fun executePayment(block: suspend CoroutineScope.() -> PaymentResult?) {
        coroutineScope {
            try {
                _uiState.update { currentState ->
                    currentState.copy(
                        isProcessingPayment = true,
                    )
                }

                val result = block()

                when (result) {
                    is PaymentResult.Success -> {
                        _uiState.update { currentState ->
                            currentState.copy(
                                isPaymentSuccessful = true
                            )
                        }
                        // Analytics is logged only for a success, after the state already shows
                        // it.
                        Analytics.logECommercePurchase(result.executingProcessor, checkoutModel)
                    }
                    is PaymentResult.Error -> {
                        // Each error kind sets its own field. clearCardErrors and
                        // clearPaymentError reset these fields after the UI has shown them.
                        _uiState.update { currentState ->
                            when (result.error) {
                                is PaymentError.CardNumberInvalid -> currentState.copy(
                                    isCardNumberInvalid = true
                                )
                                is PaymentError.CardDuplicate -> currentState.copy(
                                    cardAlreadyExists = true
                                )
                                is PaymentError.Unknown -> currentState.copy(
                                    paymentErrorCode = (result.error as PaymentError.Unknown).code
                                )
                            }
                        }
                    }
                    // Cancelled, or no payment started: nothing to show.
                    PaymentResult.Cancelled, null -> Unit
                }
            } catch (networkException: NetworkException) {
                // Only NetworkException is turned into failure here. Any other exception passes
                // through finally and then reaches coroutineExceptionHandler.
                _uiState.update { currentState ->
                    currentState.copy(
                        failure = networkException
                    )
                }
            } finally {
                // This runs on success, error, cancellation and exception alike, so the processing
                // indicator never stays on.
                _uiState.update { currentState ->
                    currentState.copy(
                        isProcessingPayment = false
                    )
                }
            }
        }
    }

    /**
     * This handles payment with a newly entered or one-time method. card and sepaData are only
     * read for their matching types.
     */
    fun onPaymentMethodClick(
        activity: FragmentActivity,
        type: PaymentMethod.Type,
        card: Card? = null,
        sepaData: SEPAData? = null,
        savePaymentMethod: Boolean = false,
    ) {
        viewModelScope.launch(coroutineExceptionHandler) {
            executePayment {
                when (type) {
                    PaymentMethod.Type.PayPal -> {
                        paymentHandler.payWithPayPalOneTime(activity, checkoutModel)
                    }
                    PaymentMethod.Type.GooglePay -> {
                        paymentHandler.payWithGooglePay(activity, checkoutModel)
                    }
                    PaymentMethod.Type.CreditCard -> {
                        // A null card makes the block return null, so executePayment shows no
                        // result.
                        card?.let {
                            // The card is validated only when the user asked to save it and is
                            // logged in. A guest with savePaymentMethod true still gets false.
                            val validateCard = savePaymentMethod && _uiState.value.isLoggedIn
                            it.shouldValidate = validateCard

                            paymentHandler.payWithCreditCard(activity, card, checkoutModel)
                        }
                    }
                    PaymentMethod.Type.SEPA -> {
                        sepaData?.let {
                            paymentHandler.payWithSEPA(sepaData, checkoutModel)
                        }
                    }
                    PaymentMethod.Type.Credit -> {
                        paymentHandler.payWithCredit(checkoutModel)
                    }
                }
            }
        }
    }

    /**
     * This only changes the selection. Payment starts in onBuyNowClick.
     */
    fun onSavedPaymentMethodClick(paymentMethod: PaymentMethod) {
        _uiState.update { currentState ->
            currentState.copy(
                selectedPaymentMethod = paymentMethod
            )
        }
    }

    /**
     * It does nothing when no method is selected. Only CreditCard (paid via its vault token) and
     * Credit are supported here, and other types throw.
     */
    fun onBuyNowClick(activity: FragmentActivity) {
        _uiState.value.selectedPaymentMethod?.let { selectedPaymentMethod ->
            viewModelScope.launch(coroutineExceptionHandler) {
                executePayment {
                    when (selectedPaymentMethod.type) {
                        PaymentMethod.Type.CreditCard -> {
                            paymentHandler.payWithVaultToken(activity, selectedPaymentMethod.token, checkoutModel)
                        }
                        PaymentMethod.Type.Credit -> {
                            paymentHandler.payWithCredit(checkoutModel)
                        }
                        else -> {
                            throw IllegalStateException("PaymentMethod: ${selectedPaymentMethod.type} not supported")
                        }
                    }
                }
            }
        }
    }

    fun onDeletePaymentMethodClick(paymentMethod: PaymentMethod) {
        viewModelScope.launch(coroutineExceptionHandler) {
            try {
                // The item is removed locally before the remote delete. Every element equal to
                // paymentMethod is filtered out, and the selection falls back to the first
                // remaining method or null.
                _uiState.update { currentState ->
                    val updatedSavedPaymentMethods = currentState.savedPaymentMethods.filter { it != paymentMethod }

                    currentState.copy(
                        savedPaymentMethods = updatedSavedPaymentMethods,
                        selectedPaymentMethod = updatedSavedPaymentMethods.firstOrNull()
                    )
                }
                paymentMethodVault.deleteVaultedPaymentMethod(paymentMethod.token)
            } catch (networkException: NetworkException) {
                _uiState.update { currentState ->
                    currentState.copy(
                        failure = networkException
                    )
                }
            }
        }
    }

    /**
     * The set is copied so the earlier state's set is never mutated. Set semantics make repeated
     * calls on later user emissions harmless.
     */
    private fun setPaymentMethodTypeAvailable(type: PaymentMethod.Type) {
        _uiState.update { currentState ->
            val updatedPaymentMethodTypes = currentState.enabledPaymentMethodTypes.toMutableSet()
            updatedPaymentMethodTypes.add(type)

            currentState.copy(
                enabledPaymentMethodTypes = updatedPaymentMethodTypes
            )
        }
    }

    private fun querySavedPaymentMethods(user: UserModel) {
        viewModelScope.launch(coroutineExceptionHandler) {
            // Login status and balance are refreshed on each user emission. user.balance must be a
            // numeric string for BigDecimal.
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = true,
                    isLoggedIn = user.isLoggedIn,
                    userBalance = BigDecimal(user.balance)
                )
            }

            var savedPaymentMethods = paymentMethodVault.getVaultedPaymentMethods()

            // Account credit is offered first when it covers the total (not for deposit top-ups)
            if (user.isLoggedIn &&
                BigDecimal(user.balance) >= _uiState.value.paymentTotal &&
                checkoutModel.product != PaymentHelper.Product.ChargeDeposit
            ) {
                // The vault result is copied into a mutable list before inserting at index 0.
                savedPaymentMethods = savedPaymentMethods.toMutableList()
                savedPaymentMethods.add(0, makeCreditPaymentMethod())
            }

            // Each emission replaces any earlier selection with the first method in the list.
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    savedPaymentMethods = savedPaymentMethods,
                    selectedPaymentMethod = savedPaymentMethods.firstOrNull()
                )
            }
        }
    }

    /**
     * The clear functions let the UI acknowledge a shown error so that it is not shown again.
     */
    fun clearPaymentError() {
        _uiState.update { currentState ->
            currentState.copy(
                paymentErrorCode = null
            )
        }
    }

    fun clearFailure() {
        _uiState.update { currentState ->
            currentState.copy(
                failure = null
            )
        }
    }

    fun clearCardErrors() {
        _uiState.update { currentState ->
            currentState.copy(
                isCardNumberInvalid = false,
                cardAlreadyExists = false
            )
        }
    }

    /**
     * The browser-switch and activity results are passed to paymentHandler unchanged. These three
     * methods do not update the UI state themselves.
     */
    fun onPayPalBrowserSwitch(browserSwitchResult: BrowserSwitchResult?) {
        paymentHandler.onPayPalBrowserSwitchResult(browserSwitchResult)
    }

    fun onThreeDBrowserSwitch(browserSwitchResult: BrowserSwitchResult?) {
        paymentHandler.onThreeDBrowserSwitchResult(browserSwitchResult)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        paymentHandler.onActivityResult(requestCode, resultCode, data)
    }
}
