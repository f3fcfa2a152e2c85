/*
 * Maps a handler reply to a domain result: success keeps the processor name, and failure becomes
 * an unknown error carrying the code, or an empty string when the code is absent.
 */
@file:JvmName("PaymentProcessorResponseKt")

package de.landavik.app.arch.data.payment.network

import de.landavik.app.arch.domain.payment.PaymentError
import de.landavik.app.arch.domain.payment.PaymentResult

fun PaymentProcessorResponse.toPaymentResult(executingProcessor: String): PaymentResult {
    if (success)
        return PaymentResult.Success(executingProcessor)

    return PaymentResult.Error(PaymentError.Unknown(errorCode ?: ""))
}
