package de.landavik.app.arch.domain.model.badges

/** The user's counts that badges are unlocked by. */
data class BadgeStatistics(
    val cards: Int = 0,
    val cities: Int = 0,
    val countries: Int = 0,
    val contacts: Int = 0,
    val friends: Int = 0,
    val cardsPeriod: Int = 0,
)
