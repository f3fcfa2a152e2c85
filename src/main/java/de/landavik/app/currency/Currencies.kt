/*
 * Maps a country code to its currency code, parsed from JSON.
 */
package de.landavik.app.currency

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Currencies(
    val countryISO: String,
    val currencyISO: String
)
