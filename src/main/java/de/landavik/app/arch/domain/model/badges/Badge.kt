package de.landavik.app.arch.domain.model.badges

/**
 * Nothing here ties unlocked or completionProgressLabel to currentProgress and maxProgress, so
 * each is taken as given and may disagree with the others.
 */
data class Badge(
	val id: Int,
	val name: String,

	// Name that can be displayed to the user
	val localizedName: String,

	// Description of the badge that can be displayed to the user
	val localizedDescription: String,

	// Displays sth like cx/cy e.g. "2/6" - 2 completed out of 6 total
	val completionProgressLabel: String,

	val unlocked: Boolean,

	val lockedAssetUrl: String,

	val unlockedAssetUrl: String,

	// Depending on the type of the badge this will be x cities unlocked
	// or x countries unlocked
	val currentProgress: Int,

	// Always displays max number of associated cities/countries
	val maxProgress: Int,

	val type: BadgeType
)
