package de.landavik.app.arch.domain.model.badges

/**
 * Countries may be null, unlike badges, which is always a list, though possibly empty.
 */
data class BadgeCategory(
	val id: Int,

	val actionType: BadgeCategoryAction,

	val localizedName: String,

	// If categorized by country - displays what countries a category contains.
	// If localizedName is USA. It will contain Alaska, Florida, California etc.
	val countries: List<BadgeCountry>?,

	val badges: List<Badge>
)
