package de.landavik.app.features.addressbook

import android.content.res.Resources
import de.landavik.app.R
import de.syvalio.core.common.ext.DefaultDateTimeFormatter
import de.syvalio.core.common.ext.toLocalDate
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * How far away a contact's next birthday is.
 */
object Birthday {
    /** birthday is stored as dd/MM/yyyy; the text says "today" or in how many days. */
    fun calculateRemaining(birthday: String, resources: Resources, today: LocalDate = LocalDate.now()): String {
        val date = birthday.toLocalDate(DefaultDateTimeFormatter.BIRTHDAY_DATE_FORMATTER)
        var next = date.withYear(today.year)
        if (next.isBefore(today)) next = next.plusYears(1)
        val days = ChronoUnit.DAYS.between(today, next).toInt()
        return if (days == 0) resources.getString(R.string.label_birthday_today)
        else resources.getQuantityString(R.plurals.label_birthday_in_days, days, days)
    }
}
