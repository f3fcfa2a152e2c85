package de.landavik.app.arch.domain.discount.model

import java.math.BigDecimal

/**
 * A discount applied to an order at checkout: where it comes from and what it takes off. The
 * redeem title/message are the backend's texts shown once when it is applied ("" for none);
 * [userMessageShowCancel] lets the user take it back from that message.
 */
data class Discount(
    val source: Source,
    val percentage: Int = 0,
    val amount: BigDecimal = BigDecimal.ZERO,
    val freeRecipients: Int = 0,
    val localizedRedeemTitle: String = "",
    val localizedRedeemMessage: String = "",
    val userMessageShowCancel: Boolean = false,
) {
    sealed class Source {
        /** The weekly deal of the user ([userDealId]). */
        data class WeeklyDeal(val userDealId: Int) : Source()

        data class PromoCode(val code: String) : Source()

        /** A code paying back [Discount.percentage] of the price as credit after the order. */
        data class Cashback(val code: String) : Source()

        /** The discount of the user's badge level, offered like a deal ([userDealId]). */
        data class Badges(val userDealId: Int) : Source()
    }
}
