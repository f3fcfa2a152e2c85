package de.landavik.app.arch.domain.billing.model

import java.math.BigDecimal
import java.math.RoundingMode

/** The premium subscription offer of the store: an annual and/or a monthly package. */
data class SubscriptionOffering(
    val annually: Package? = null,
    val monthly: Package? = null,
) {
    /** Only one of the two packages is on offer. */
    val hasSinglePackage: Boolean get() = (annually == null) != (monthly == null)

    companion object {
        /** The previews name the annual package primary and the monthly one secondary. */
        operator fun invoke(primaryPackage: Package?, secondaryPackage: Package?) =
            SubscriptionOffering(annually = primaryPackage, monthly = secondaryPackage)
    }

    data class Package(
        val id: String,
        /** The store's formatted price, e.g. "€39.99". */
        val price: String,
        val priceAmount: Double,
        val priceCurrencyCode: String,
        /** Discount (percent) the formatted price already contains. */
        val discountPercentage: Int = 0,
        val hasFreeTrial: Boolean = false,
        val freeTrialPeriodLengthInDays: Int = 0,
        val period: Period,
    ) {
        /** The previews' names: [localizedPrice] is the formatted price, [price] the amount. */
        constructor(
            identifier: String,
            localizedPrice: String,
            price: Double,
            currencyCode: String,
            discountPercentage: Int = 0,
            freeTrialDays: Int,
            hasFreeTrial: Boolean,
            period: Period,
        ) : this(identifier, localizedPrice, price, currencyCode, discountPercentage, hasFreeTrial, freeTrialDays, period)

        enum class Period { ANNUALLY, MONTHLY }

        val formattedPrice: String get() = price
        val currencyCode: String get() = priceCurrencyCode
        val trialEligible: Boolean get() = hasFreeTrial
        val trialPeriodDays: Int get() = freeTrialPeriodLengthInDays

        /** The price before the discount. */
        val originalPrice: Double
            get() = if (discountPercentage in 1..99) {
                BigDecimal(priceAmount).multiply(BigDecimal(100))
                    .divide(BigDecimal(100 - discountPercentage), 2, RoundingMode.HALF_UP).toDouble()
            } else priceAmount

        /**
         * What this (annual) package saves per year against twelve months of [monthly]: the
         * saving as a percentage label ("-33%") and as an amount.
         */
        fun calculateSavingsPerYear(monthly: Package): Pair<String, BigDecimal> {
            val yearOfMonths = BigDecimal(monthly.priceAmount).multiply(BigDecimal(12))
            val savings = yearOfMonths.subtract(BigDecimal(priceAmount)).setScale(2, RoundingMode.HALF_UP)
            val percent = if (yearOfMonths.signum() > 0) {
                savings.multiply(BigDecimal(100)).divide(yearOfMonths, 0, RoundingMode.HALF_UP).toInt()
            } else 0
            return "-$percent%" to savings
        }
    }
}
