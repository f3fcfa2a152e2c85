package de.landavik.app.arch.domain.payment

sealed class PaymentError {
    object CardNumberInvalid : PaymentError()
    object CardDuplicate : PaymentError()
    /** A server or processor error code, passed on to the user. */
    data class Unknown(val code: String) : PaymentError()
}

/** A payment the backend or the payment provider refused; [errorCode] is theirs, shown to the user. */
class PaymentException(val errorCode: String = "", message: String? = null, cause: Throwable? = null) : Exception(message ?: errorCode, cause)
