/*
 * Declares the Moshi shapes of the payment backend's answers: a client token, a converted nonce
 * and a vaulted payment method. Absent string fields read as empty, while cardType and description
 * read as null.
 */
package de.landavik.app.arch.data.payment.network

import com.squareup.moshi.Json

data class BraintreeTokenResponse(
    @Json(name = "clientToken") val clientToken: String = "",
)

data class NonceConversionResponse(
    @Json(name = "paymentMethodNonce") val paymentMethodNonce: String = "",
)

/** A vaulted payment method as the braintree handler lists it. */
data class NetworkPaymentMethod(
    @Json(name = "token") val token: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "cardType") val cardType: String? = null,
    @Json(name = "description") val description: String? = null,
)
