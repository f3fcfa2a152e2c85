package de.landavik.app.arch.domain.payment

sealed class PaymentResult {
    /** [executingProcessor] names the processor that took the payment (PayPal, Credit, SEPA, ...). */
    data class Success(val executingProcessor: String) : PaymentResult()
    data class Error(val error: PaymentError) : PaymentResult()
    object Cancelled : PaymentResult()
}
