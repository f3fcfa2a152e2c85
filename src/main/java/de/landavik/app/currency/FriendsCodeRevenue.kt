/*
 * The friends-code amount for one currency, kept as text and parsed from JSON.
 */
package de.landavik.app.currency

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FriendsCodeRevenue(
    val currencyISO: String,
    val value: String
)
