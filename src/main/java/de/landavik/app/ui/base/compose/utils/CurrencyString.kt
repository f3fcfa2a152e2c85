package de.landavik.app.ui.base.compose.utils

import de.landavik.app.CardApplication
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/*
 * Amounts as price texts in the device's format, in the user's currency unless one is given,
 * e.g. 12.5 -> "12,50 €" (German device, EUR).
 */

private fun userCurrency(): String = try {
    CardApplication.getInstance()?.currencyISO ?: "EUR"
} catch (e: Exception) {
    "EUR"
}

private fun format(value: BigDecimal, currencyCode: String?): String =
    NumberFormat.getCurrencyInstance().apply {
        currency = Currency.getInstance(currencyCode?.takeIf { it.length == 3 } ?: userCurrency())
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }.format(value)

fun BigDecimal.currencyString(): String = format(this, null)

fun Double.currencyString(): String = format(BigDecimal.valueOf(this), null)

/** A decimal text such as "12.50"; a text that is no number is returned unchanged. */
fun String.currencyString(): String = toBigDecimalOrNull()?.let { de.landavik.app.ui.base.compose.utils.format(it, null) } ?: this

@JvmName("currencyStringOf")
fun currencyString(value: BigDecimal): String = value.currencyString()

@JvmName("currencyStringOf")
fun currencyString(value: String): String = value.currencyString()

@JvmName("currencyStringOf")
fun currencyString(value: Double, currencyCode: String? = null): String = format(BigDecimal.valueOf(value), currencyCode)

/** An amount in cents, e.g. 1250L -> "12,50 €". */
val Long.currencyString: String get() = format(BigDecimal.valueOf(this, 2), null)
