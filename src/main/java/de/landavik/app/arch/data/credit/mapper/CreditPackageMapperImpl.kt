/*
 * Converts one network credit package into the domain CreditPackage by parsing its number strings,
 * deriving the discount and the per-unit price, and flagging whether a bonus or discount applies.
 */
package de.landavik.app.arch.data.credit.mapper

import de.landavik.app.arch.data.credit.CreditApi
import de.landavik.app.arch.domain.credit.model.CreditPackage
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Maps a credit package of mobile/credits.php. [amount] is the credit received, bonus included
 * (price 25.00 + bonus 2.50 gives 27.50); with discount logic the price is below the amount.
 * calculatedPrice is the price per unit of credit.
 */
class CreditPackageMapperImpl : CreditPackageMapper {

    override fun mapFrom(from: CreditApi.NetworkCreditPackage, index: Int): CreditPackage {
        // An unparseable string such as "abc" becomes zero instead of failing the whole list.
        val amount = from.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val price = from.price.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val bonus = from.absoluteBonus.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // The discount is the amount minus the price, clamped at zero and only used with discount
        // logic. Amount 30 and price 25 give 5, while amount 20 and price 25 give 0.
        val discount = if (from.isUsingDiscountLogic) (amount - price).max(BigDecimal.ZERO) else BigDecimal.ZERO
        // calculatedPrice is the price divided by the amount, rounded half-up to two places, so 25
        // / 27.50 gives 0.91. A zero or negative amount yields 0 and so avoids a division by zero.
        // bonusOrDiscountApplied is true only when the active logic has a positive value.
        return CreditPackage(
            creditAmountId = from.amount,
            amount = amount,
            price = price,
            index = index,
            calculatedPrice = if (amount.signum() > 0) price.divide(amount, 2, RoundingMode.HALF_UP) else BigDecimal.ZERO,
            bonus = bonus,
            absoluteBonus = bonus,
            relativeBonus = BigDecimal(from.relativeBonus),
            discount = discount,
            absoluteDiscount = discount,
            relativeDiscount = from.relativeDiscount.toDouble(),
            isUsingDiscountLogic = from.isUsingDiscountLogic,
            isUsingBonusLogic = from.isUsingBonusLogic,
            bonusOrDiscountApplied = (from.isUsingBonusLogic && bonus.signum() > 0) || (from.isUsingDiscountLogic && discount.signum() > 0),
            localizedBonusLabel = from.localizedBonusLabel.orEmpty(),
            preSelected = from.preSelected,
        )
    }
}
