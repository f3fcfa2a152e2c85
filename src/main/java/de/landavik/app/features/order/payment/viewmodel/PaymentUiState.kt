/*
 * Holds the payment screen's state as one immutable value with a default for every field, so
 * changes go through copy(); the error fields stay null until set.
 */
package de.landavik.app.features.order.payment.viewmodel

import de.landavik.app.arch.domain.payment.PaymentMethod
import java.math.BigDecimal

data class PaymentUiState(
    val isLoading: Boolean = false,
    val isProcessingPayment: Boolean = false,
    val isPaymentSuccessful: Boolean = false,
    val isCardNumberInvalid: Boolean = false,
    val cardAlreadyExists: Boolean = false,
    val paymentTotal: BigDecimal = BigDecimal.ZERO,
    val selectedPaymentMethod: PaymentMethod? = null,
    val savedPaymentMethods: List<PaymentMethod> = listOf(),
    val enabledPaymentMethodTypes: Set<PaymentMethod.Type> = emptySet(),
    val isLoggedIn: Boolean = false,
    val userBalance: BigDecimal = BigDecimal.ZERO,
    val isBuyingCredits: Boolean = false,
    val paymentErrorCode: String? = null,
    val failure: Throwable? = null,
)
