package de.landavik.app.arch.data.payment

import com.braintreepayments.cardform.utils.CardType
import de.landavik.app.arch.data.payment.network.NetworkPaymentMethod
import de.landavik.app.arch.data.payment.network.PaymentApi
import de.landavik.app.arch.domain.payment.PaymentMethod
import de.landavik.app.arch.domain.payment.PaymentMethodVault

/** Reads and deletes the user's vaulted Braintree payment methods; only cards are listed. */
class PaymentMethodVaultImpl(private val paymentApi: PaymentApi) : PaymentMethodVault {

    override suspend fun getVaultedPaymentMethods(): List<PaymentMethod> =
        paymentApi.getSavedPaymentMethods().paymentMethods.mapNotNull { it.toPaymentMethod() }

    override suspend fun deleteVaultedPaymentMethod(token: String?) {
        if (token.isNullOrEmpty()) return
        paymentApi.deletePaymentMethod(paymentMethodToken = token)
    }

    private fun NetworkPaymentMethod.toPaymentMethod(): PaymentMethod? {
        if (type != "instantCC" && !type.contains("card", ignoreCase = true)) return null
        // The description reads like "Visa ending in 1111"; the last four digits are its tail.
        val lastFour = description.orEmpty().takeLastWhile { it.isDigit() }
        return PaymentMethod(
            type = PaymentMethod.Type.CreditCard,
            token = token,
            cardType = cardType?.let { brand -> CardType.values().firstOrNull { it.name.letters() == brand.letters() } },
            cardLastFour = lastFour,
        )
    }
}

/** "American Express" and "AMEX", "MasterCard" and "MASTERCARD" compare by their letters only. */
private fun String.letters(): String = filter { it.isLetter() }.lowercase().replace("americanexpress", "amex")
