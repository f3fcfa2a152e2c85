package de.landavik.app.features.order.summary.dialogs

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone
import kotlinx.parcelize.Parcelize

/**
 * Lets the date picker offer only days after today (UTC, as the picker counts) that are not on a
 * weekend: cards are dispatched on working days.
 */
@Parcelize
class DateValidatorWeekdaysAndFuture : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {
        if (date <= MaterialDatePicker.todayInUtcMilliseconds()) return false
        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = date }.get(Calendar.DAY_OF_WEEK)
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY
    }
}
