package de.landavik.app.features.order.checkout.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.checkout.CheckoutRepository
import de.landavik.app.arch.domain.deals.DealRepository
import de.landavik.app.arch.domain.discount.DiscountRepository
import de.landavik.app.arch.domain.discount.PromoCodeInvalidException
import de.landavik.app.arch.domain.discount.model.Discount
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.exception.toException
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.repository.OrderRepository
import de.landavik.app.arch.domain.usecase.GetSingleOrderUseCase
import de.landavik.app.arch.domain.usecase.SaveOrderUseCase
import de.landavik.app.features.order.checkout.model.CheckoutItemUi
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.SharedPreferencesManager
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The checkout screen of an uploaded order (the CheckoutBuilder passed in the intent under
 * [CHECKOUT_MODEL]): its items, prices, payment options, the discount of a promo
 * code or the weekly deal, the desired shipping date, and the way on to the payment.
 *
 * The screen passes its callbacks by position: onPaymentFinished and onRedirectHandled to the
 * redirect effect; onSendClicked, onPickShippingDate, onScreenCreated, onInfoButtonClicked,
 * onPromoCodeEntered and onDeleteDiscount to the checkout screen.
 */
class StateCheckoutViewModel(
    private val context: Context,
    private val dealRepository: DealRepository,
    private val discountRepository: DiscountRepository,
    private val checkoutRepository: CheckoutRepository,
    private val getSingleOrderUseCase: GetSingleOrderUseCase,
    private val saveOrderUseCase: SaveOrderUseCase,
    private val orderRepository: OrderRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val checkoutBuilder: CheckoutBuilder? = savedStateHandle.get<CheckoutBuilder>(CHECKOUT_MODEL)

    private val _uiState = MutableStateFlow(CheckoutUiState())
    val uiState: StateFlow<CheckoutUiState> = _uiState.asStateFlow()

    private var order: Order? = null

    init {
        load()
    }

    private fun loggedIn() = AuthFactory.getInstance().userLoggedIn()

    private fun load() {
        val builder = checkoutBuilder ?: run {
            _uiState.update { it.copy(isLoading = false, failure = IllegalStateException("No checkout model")) }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            order = getSingleOrderUseCase(builder.jobID)
            when (val result = checkoutRepository.getCheckoutDetails(loggedIn(), builder.jobID)) {
                is Either.Right -> {
                    val recipients = builder.recipientAmount
                    _uiState.update {
                        it.copy(
                            items = result.b.items.map { item ->
                                CheckoutItemUi(
                                    localizedName = item.localizedName,
                                    imageUrl = item.imageUrl,
                                    parcelSize = recipients,
                                    unitPrice = item.price,
                                    totalPrice = item.price * BigDecimal(recipients),
                                )
                            },
                            images = result.b.images,
                            paymentConfig = result.b.paymentConfig,
                            recipientSize = recipients,
                            scheduledTimestamp = order?.status?.scheduledTimestamp ?: PostCardFactory.getCardModel().scheduledTimestamp,
                        )
                    }
                    applyWeeklyDeal(builder)
                }
                is Either.Left -> _uiState.update { it.copy(failure = result.a.toException()) }
            }
            refreshPrices()
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The deal the backend says fits this order applies by itself: the weekly deal, or the
     * discount of the user's badge level while the badges feature is on.
     */
    private suspend fun applyWeeklyDeal(builder: CheckoutBuilder) {
        if (!loggedIn()) return
        val discount = discountRepository.checkWeeklyDeal(true, builder.jobID)
        if (discount !is Either.Right) return
        if (discount.b.source is Discount.Source.Badges) {
            if (VariableManager.badgesFeatureEnabled.value()) applyDiscount(discount.b)
            return
        }
        val deal = dealRepository.getWeeklyDeal(true, null, null)
        if (deal !is Either.Right || !deal.b.dealIsUnlocked || deal.b.dealIsBought || !deal.b.isRunning) return
        builder.setDealModel(deal.b)
        applyDiscount(discount.b)
    }

    private fun applyDiscount(discount: Discount) {
        val builder = checkoutBuilder ?: return
        val code = when (val source = discount.source) {
            is Discount.Source.PromoCode -> source.code
            is Discount.Source.Cashback -> source.code
            is Discount.Source.WeeklyDeal, is Discount.Source.Badges -> ""
        }
        when {
            discount.source is Discount.Source.Cashback -> builder.setCouponCashback(code, discount.percentage)
            discount.source is Discount.Source.WeeklyDeal ->
                builder.setDiscountPercentageDeal((discount.source as Discount.Source.WeeklyDeal).userDealId, "weekly_deal", discount.percentage)
            discount.source is Discount.Source.Badges ->
                builder.setDiscountPercentageDeal((discount.source as Discount.Source.Badges).userDealId, "badge_discount", discount.percentage)
            discount.amount.signum() > 0 -> builder.setCouponFreeAmount(code, discount.amount.toPlainString())
            discount.freeRecipients > 0 -> builder.setCouponFreeRecipients(code, discount.freeRecipients)
            else -> builder.setCouponPercentage(code, discount.percentage)
        }
        // A cashback code is paid back later: the saving is shown, the price stays
        val saved = if (discount.source is Discount.Source.Cashback) {
            CheckoutBuilder(builder).setCouponPercentage(code, discount.percentage).calculateDiscount()
        } else {
            builder.calculateDiscount()
        }
        val isCashback = discount.source is Discount.Source.Cashback
        _uiState.update {
            it.copy(
                discount = discount,
                discountSavedTotal = saved.ifEmpty { "0.00" },
                showCashbackHowItWorks = isCashback && !SharedPreferencesManager.hasCashbackHowItWorksShown(),
                showCashbackRequirements = isCashback && !loggedIn(),
            )
        }
        refreshPrices()
    }

    private fun refreshPrices() {
        val builder = checkoutBuilder ?: return
        val total = builder.getPrice(String::class.java)
        _uiState.update {
            it.copy(
                totalPrice = total,
                shippingPrice = builder.postagePrice,
                isOrderFree = BigDecimal(total).signum() == 0,
                userBalance = PostCardFactory.getUserModel().balance,
            )
        }
    }

    /** Payment finished: on to the success screen. */
    fun onPaymentFinished() {
        checkoutBuilder?.let { builder -> _uiState.update { it.copy(redirectIntent = CheckoutUiState.RedirectIntent.PaymentSuccess(builder)) } }
    }

    /** The redirect has been carried out. */
    fun onRedirectHandled() {
        _uiState.update { it.copy(redirectIntent = null) }
    }

    /** Send: on to the payment screen. */
    fun onSendClicked() {
        val builder = checkoutBuilder ?: return
        _uiState.update { it.copy(redirectIntent = CheckoutUiState.RedirectIntent.PaymentActivity(builder)) }
    }

    /** Pick a desired shipping date; only for logged-in users. */
    fun onPickShippingDate() {
        if (loggedIn()) {
            _uiState.update { it.copy(showScheduledDatePicker = true) }
        } else {
            _uiState.update { it.copy(showLoginIntent = CheckoutUiState.LoginIntent.PICK_SCHEDULED) }
        }
    }

    /** The screen was (re)created: the balance may have changed meanwhile. */
    fun onScreenCreated() {
        refreshPrices()
    }

    /** The info button explains the cashback. */
    fun onInfoButtonClicked() {
        _uiState.update { it.copy(showCashbackHowItWorks = true) }
    }

    /** Redeems a promo code; a refused code is reported as PromoCodeInvalidException. */
    fun onPromoCodeEntered(code: String) {
        val builder = checkoutBuilder ?: return
        if (code.isBlank()) return
        viewModelScope.launch {
            _uiState.update { it.copy(isPaymentProcessing = true) }
            when (val result = discountRepository.checkPromoCode(loggedIn(), builder.jobID, code)) {
                is Either.Right -> {
                    builder.removeCoupon()
                    applyDiscount(result.b)
                }
                is Either.Left -> _uiState.update {
                    it.copy(failure = (result.a as? Failure.Api)?.let { api ->
                        PromoCodeInvalidException(api.localizedErrorTitle, api.localizedErrorMessage)
                    } ?: result.a.toException())
                }
            }
            _uiState.update { it.copy(isPaymentProcessing = false) }
        }
    }

    /** Removes the discount. */
    fun onDeleteDiscount() {
        checkoutBuilder?.removeCoupon()
        _uiState.update { it.copy(discount = null, discountSavedTotal = "0.00") }
        refreshPrices()
    }

    /** The user cancelled from the discount's message: the discount is taken back. */
    fun onDiscountMessageDismissed() {
        onDeleteDiscount()
    }

    /** A desired date in epoch seconds (0 for none) is kept with the card and the saved order. */
    fun onShippingDatePicked(timestamp: Long) {
        PostCardFactory.getCardModel().scheduledTimestamp = timestamp
        _uiState.update { it.copy(scheduledTimestamp = timestamp) }
        val order = order ?: return
        viewModelScope.launch {
            val updated = order.copy(status = order.status.copy(selectedTimestamp = timestamp))
            if (saveOrderUseCase(updated) is Either.Right<*>) this@StateCheckoutViewModel.order = updated
        }
    }

    /** Logged in from the prompt shown for [intent]: go on with what the user wanted. */
    fun onLogin(intent: CheckoutUiState.LoginIntent) {
        refreshPrices()
        if (intent == CheckoutUiState.LoginIntent.PICK_SCHEDULED && loggedIn()) {
            _uiState.update { it.copy(showScheduledDatePicker = true) }
        }
    }

    fun setCashbackMessagesSeen() {
        SharedPreferencesManager.setCashbackHowItWorksShown()
        _uiState.update { it.copy(showCashbackHowItWorks = false, showCashbackRequirements = false) }
    }

    fun setScheduledPickerSeen() {
        _uiState.update { it.copy(showScheduledDatePicker = false) }
    }

    fun setLoginIntentSeen() {
        _uiState.update { it.copy(showLoginIntent = null) }
    }

    fun setFailureMessageSeen() {
        _uiState.update { it.copy(failure = null) }
    }

    companion object {
        /** The intent extra (CheckoutActivity.PAYMENT_MODEL) that holds the checkout. */
        const val CHECKOUT_MODEL = "CheckoutV2Activity_MODEL"
    }
}
