package de.landavik.app.features.creditrecharge.ui

import de.landavik.app.arch.domain.credit.model.CreditPackage
import java.math.BigDecimal

/** Sample package for the credit item previews: 50.00 credit for 45.00 with a bonus label. */
internal val previewCreditPackage = CreditPackage(
    creditAmountId = "50",
    amount = BigDecimal("50.00"),
    price = BigDecimal("45.00"),
    absoluteBonus = BigDecimal("5.00"),
    relativeBonus = BigDecimal("11"),
    isUsingBonusLogic = true,
    bonusOrDiscountApplied = true,
    localizedBonusLabel = "+5,00 € bonus",
)
