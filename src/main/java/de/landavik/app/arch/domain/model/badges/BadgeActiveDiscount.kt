package de.landavik.app.arch.domain.model.badges

/**
 * The percentage is a whole number, and this class does not check its range.
 */
data class BadgeActiveDiscount(
	val discountPercentage: Int,

	val discountAssetUrl: String,

	// A description of the discount e.g. 3 weeks left
	val localizedDiscountDescription: String
)
