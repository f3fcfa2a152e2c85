/*
 * Models the outcome of getting a Braintree payment method nonce: a nonce, a card-number error or
 * a cancellation. Because the classes are sealed, a when over them can be exhaustive.
 */
package de.landavik.app.arch.data.payment.braintree

import com.braintreepayments.api.PaymentMethodNonce

sealed class PaymentMethodNonceResult {
    data class Success(val nonce: PaymentMethodNonce) : PaymentMethodNonceResult()
    data class Error(val error: ErrorResult) : PaymentMethodNonceResult()
    object Cancelled : PaymentMethodNonceResult()
}

/** Card errors Braintree reports on the card number field. */
sealed class ErrorResult {
    object CardDuplicated : ErrorResult()
    object CardNumberInvalid : ErrorResult()
}
