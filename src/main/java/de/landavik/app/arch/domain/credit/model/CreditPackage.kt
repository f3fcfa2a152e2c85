package de.landavik.app.arch.domain.credit.model

import java.math.BigDecimal

/**
 * A credit balance package: [price] buys [amount] of credit, plus a bonus (isUsingBonusLogic) or
 * at a discount (isUsingDiscountLogic).
 */
data class CreditPackage(
    val creditAmountId: String = "",
    val amount: BigDecimal,
    val price: BigDecimal,
    val index: Int = 0,
    val paymentFrequency: Int = 0,
    val lastPaymentFrequency: Int = 0,
    val calculatedPrice: BigDecimal = BigDecimal.ZERO,
    val bonus: BigDecimal = BigDecimal.ZERO,
    val absoluteBonus: BigDecimal = BigDecimal.ZERO,
    val relativeBonus: BigDecimal = BigDecimal.ZERO,
    val discount: BigDecimal = BigDecimal.ZERO,
    val absoluteDiscount: BigDecimal = BigDecimal.ZERO,
    val relativeDiscount: Double = 0.0,
    val isUsingDiscountLogic: Boolean = false,
    val isUsingBonusLogic: Boolean = false,
    val bonusOrDiscountApplied: Boolean = false,
    val localizedBonusLabel: String = "",
    val preSelected: Boolean = false,
) {
    /** The older positional form: [label] and [name] are display texts the package does not keep. */
    constructor(
        amount: BigDecimal,
        creditAmountId: String,
        name: String,
        label: String,
        localizedBonusLabel: String,
        price: BigDecimal,
        discount: BigDecimal,
        isUsingBonusLogic: Boolean,
    ) : this(
        creditAmountId = creditAmountId,
        amount = amount,
        price = price,
        discount = discount,
        localizedBonusLabel = localizedBonusLabel,
        isUsingBonusLogic = isUsingBonusLogic,
    )

    @JvmName("usesDiscountLogic")
    fun isUsingDiscountLogic(): Boolean = isUsingDiscountLogic
}
