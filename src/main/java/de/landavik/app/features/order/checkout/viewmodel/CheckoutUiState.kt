package de.landavik.app.features.order.checkout.viewmodel

import de.landavik.app.arch.domain.checkout.model.CheckoutImages
import de.landavik.app.arch.domain.checkout.model.CheckoutPaymentConfig
import de.landavik.app.arch.domain.discount.model.Discount
import de.landavik.app.features.order.checkout.model.CheckoutItemUi
import de.landavik.app.payment.CheckoutBuilder

/**
 * isValid is declared in the class body, so every copy() recomputes it from the new values, and it
 * is left out of equals, hashCode and toString. With the defaults, a fresh instance is loading,
 * has no items and is never valid.
 */
data class CheckoutUiState(
    // Flags
    val isLoading: Boolean = true,
    val isPaymentProcessing: Boolean = false,
    val isGooglePayAvailable: Boolean = false,
    val hasWunschgutscheinAddon: Boolean = false,
    // Content
    val items: List<CheckoutItemUi> = emptyList(),
    val totalPrice: String = "0.00",
    val shippingPrice: String = "0.00",
    val isOrderFree: Boolean = false,
    val recipientSize: Int = 0,
    // Payment / account
    val userBalance: String = "0.00",
    // Scheduling
    val scheduledTimestamp: Long = 0L,
    val showScheduledDatePicker: Boolean = false,
    // Discount
    val discount: Discount? = null,
    val discountSavedTotal: String = "0.00",
    // Cashback
    val showCashbackHowItWorks: Boolean = false,
    val showCashbackRequirements: Boolean = false,
    // Navigation / Events
    val showLoginIntent: LoginIntent? = null,
    val redirectIntent: RedirectIntent? = null,
    val paymentConfig: CheckoutPaymentConfig? = null,
    val images: CheckoutImages? = null,
    // Error handling
    val failure: Throwable? = null,
) {
    /**
     * Derived validity flag.
     * True when:
     *  - We have at least one item
     *  - Images are available
     *  - At least one recipient is set
     *  - A payment config is available
     */
    val isValid: Boolean =
        items.isNotEmpty() &&
                images != null &&
                recipientSize > 0 &&
                paymentConfig != null

    /**
     * Reasons for showing the login prompt.
     */
    enum class LoginIntent {
        PICK_SCHEDULED
    }

    /**
     * Redirect intent to either the payment screen or the payment success screen.
     */
    sealed class RedirectIntent {
        /**
         * These are plain classes, so two redirects are equal only when they are the same
         * instance, even if they carry the same builder.
         */
        class PaymentActivity(val checkoutBuilder: CheckoutBuilder) : RedirectIntent()
        class PaymentSuccess(val checkoutBuilder: CheckoutBuilder) : RedirectIntent()
    }
}
