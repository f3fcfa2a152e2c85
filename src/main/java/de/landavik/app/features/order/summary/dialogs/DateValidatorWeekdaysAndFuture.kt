/*
 * Filters the days a MaterialDatePicker offers. It is Parcelable but holds no state, so it writes
 * nothing to the parcel and CREATOR just builds a new instance when the picker's constraints are
 * restored.
 */
package de.landavik.app.features.order.summary.dialogs

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone

/**
 * Lets the dispatch date picker offer only weekdays (Monday to Friday) after today. The picker
 * hands in UTC midnights, so the days are compared in UTC.
 */
class DateValidatorWeekdaysAndFuture : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {
        // Today itself is refused as well: with today a Wednesday, Wednesday fails here, Thursday
        // passes, and the coming Saturday fails the weekday test below.
        if (date <= MaterialDatePicker.todayInUtcMilliseconds()) return false
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = date }
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    /**
     * All instances behave alike, so equality goes by type, which keeps restored constraints equal
     * to the originals.
     */
    override fun equals(other: Any?): Boolean = other is DateValidatorWeekdaysAndFuture

    override fun hashCode(): Int = DateValidatorWeekdaysAndFuture::class.hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateValidatorWeekdaysAndFuture> =
            object : Parcelable.Creator<DateValidatorWeekdaysAndFuture> {
                override fun createFromParcel(source: Parcel) = DateValidatorWeekdaysAndFuture()
                override fun newArray(size: Int) = arrayOfNulls<DateValidatorWeekdaysAndFuture>(size)
            }
    }
}
