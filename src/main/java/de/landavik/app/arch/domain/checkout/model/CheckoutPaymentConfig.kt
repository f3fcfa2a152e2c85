package de.landavik.app.arch.domain.checkout.model

/** Which payment options the backend offers for an order. */
data class CheckoutPaymentConfig(
    val braintreeEnabled: Boolean = false,
    val creditEnabled: Boolean = false,
    val sepaEnabled: Boolean = false,
    val promoCodeEnabled: Boolean = false,
)
