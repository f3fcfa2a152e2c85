/*
 * Decodes the saved payment methods, which default to an empty list when none are supplied.
 */
package de.landavik.app.arch.data.payment.network

import com.squareup.moshi.Json

data class PaymentMethodResponse(
    @Json(name = "payment_methods") val paymentMethods: List<NetworkPaymentMethod> = emptyList()
)
