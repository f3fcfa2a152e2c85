/*
 * Holds shared threeten formatters: fixed patterns for file names, birthdays and analytics, plus
 * localized date and time styles.
 */
package de.syvalio.core.common.ext

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

object DefaultDateTimeFormatter {
    /**
     * Fixed-width digits with only an underscore separator, so names sort chronologically as text.
     */
    val DEFAULT_FILE_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
    /**
     * Localized styles follow the default locale, so output varies by device.
     */
    val DATETIME_FORMATTER = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
    val DATE_FORMATTER = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    val TIME_FORMATTER = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    val BIRTHDAY_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    val ANALYTICS_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
}
