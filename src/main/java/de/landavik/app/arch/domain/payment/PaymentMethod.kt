package de.landavik.app.arch.domain.payment

import com.braintreepayments.cardform.utils.CardType

/**
 * A payment method the user can pay with: a vaulted card (token from the Braintree vault) or the
 * account credit (no token).
 */
data class PaymentMethod(
    val type: Type,
    val token: String? = null,
    val payerName: String = "",
    val cardType: CardType? = null,
    val cardLastFour: String = "",
) {
    enum class Type { PayPal, GooglePay, CreditCard, SEPA, Credit }
}

fun makeCreditPaymentMethod(): PaymentMethod = PaymentMethod(type = PaymentMethod.Type.Credit)
