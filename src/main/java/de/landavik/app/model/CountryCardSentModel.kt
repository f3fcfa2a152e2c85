package de.landavik.app.model

/**
 * How many cards were sent to one country and to how many of its cities, with the country's flag.
 */
data class CountryCardSentModel(
    val orders: Int,
    val cities: Int,
    val flagUrl: String
)
