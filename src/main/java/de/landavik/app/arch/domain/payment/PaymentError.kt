package de.landavik.app.arch.domain.payment

sealed class PaymentError {
    object CardNumberInvalid : PaymentError()
    object CardDuplicate : PaymentError()
    /** A server or processor error code, passed on to the user. */
    data class Unknown(val code: String) : PaymentError()
}

class PaymentException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
