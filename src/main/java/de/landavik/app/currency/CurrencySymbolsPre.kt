/*
 * Pairs a currency code with its display rules, parsed from JSON.
 */
package de.landavik.app.currency

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrencySymbolsPre(
    val currencyISO: String,
    val symbolic: CurrencySymbolic
)
