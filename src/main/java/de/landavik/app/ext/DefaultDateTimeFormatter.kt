package de.landavik.app.ext

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/** The date formats the app shows and stores. */
object DefaultDateTimeFormatter {
    val DATETIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
    val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    /** Birthdays as contacts store them. */
    val BIRTHDAY_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
}
