/*
 * Display rules for one currency: its symbol, its String.format pattern and its decimal separator.
 */
package de.landavik.app.currency

data class CurrencySymbolic(
    val currencySymbol: String,
    val currencyPlaceholder: String,
    val decimalSeperator: String
)
