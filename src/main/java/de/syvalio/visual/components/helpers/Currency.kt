package de.syvalio.visual.components.helpers

import androidx.compose.runtime.Composable
import java.text.NumberFormat
import java.util.Currency

const val CURRENCY_CODE = "EUR"

/**
 * Wrapper around formatter's currency format, sets the currency code to use
 */
@Composable
fun currencyString(value: Double): String {
    // The format locale is the device default and only the currency is fixed, so the symbol
    // position and separators still follow the device locale.
    return NumberFormat.getCurrencyInstance().apply {
        maximumFractionDigits = 2
        currency = Currency.getInstance(CURRENCY_CODE)
    }.format(value)
}

/**
 * Wrapper around formatter's currency format, sets the currency code to use
 */
@Composable
fun currencyString(value: Int): String {
    // An Int counts whole euros, not cents: 3 formats as three euros.
    return NumberFormat.getCurrencyInstance().apply {
        maximumFractionDigits = 2
        currency = Currency.getInstance(CURRENCY_CODE)
    }.format(value)
}

/**
 * This amount in the SDK's currency, see [currencyString].
 */
@Composable
@JvmName("doubleCurrencyString")
fun Double.currencyString(): String = currencyString(this)
