/*
 * Turns a deadline given in epoch seconds into a LiveData that emits a countdown text, with bold
 * numbers, about once per second. apply builds a liveData coroutine that loads the four unit
 * suffixes once on the IO dispatcher. It then loops: it works out the time left, splits it into
 * units, builds a new SpannableStringBuilder, emits it and waits a second. The loop stops once the
 * deadline passes, so a deadline already in the past emits nothing.
 */
package de.landavik.app.viewmodels

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import de.landavik.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CountdownSwitchFunction(private val viewModel: OrderViewModel,
        private val context: Context
) : Function<Any?, LiveData<SpannableStringBuilder>> {
    override fun apply(o: Any?): LiveData<SpannableStringBuilder> {

        // The input must be a Number in seconds; null or any other type throws here, before the
        // LiveData is created.
        val timestamp = (o as Number).toLong()
        return liveData {

            val resources = context.resources
            val dateTimeUtils = viewModel.dateTimeUtils
            withContext(Dispatchers.IO) {

                val suffixDay = resources.getString(R.string.suffix_day)
                val suffixHour = resources.getString(R.string.suffix_hour)
                val suffixMinute = resources.getString(R.string.suffix_minute)
                val suffixSecond = resources.getString(R.string.suffix_second)
                while (true) {
                    // The remaining time is worked out again from the clock on each pass, so the
                    // delay and formatting time do not add up to drift in the shown values.
                    val millisUntilFinished = timestamp * 1000 - System.currentTimeMillis()
                    if (millisUntilFinished <= 0) break

                    // Each unit is a total count, reduced below by modulo. For example, 90,061,000
                    // ms gives 90061 s, 1501 min, 25 h and 1 day, which is shown as 1d 1h 1m 1s.
                    val seconds = (millisUntilFinished / 1000)
                    val minutes = (millisUntilFinished / 1000 / 60)
                    val hours = (millisUntilFinished / 1000 / 60 / 60)
                    val days = (millisUntilFinished / 1000 / 60 / 60 / 24)

                    val s = SpannableStringBuilder()
                    if (days > 0) {
                        // Arguments are evaluated left to right, so the start is the length before
                        // the append and the end is the length after it. The span therefore covers
                        // just the number.
                        s.setSpan(StyleSpan(Typeface.BOLD), s.length, s.append(days.toString()).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        s.append(suffixDay)
                        s.append(" ")
                    }

                    // Hours, minutes and seconds are always shown, even when zero; only the day
                    // part is skipped when there are no full days.
                    s.setSpan(StyleSpan(Typeface.BOLD), s.length, s.append((hours % 24).toString()).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    s.append(suffixHour)
                    s.append(" ")


                    s.setSpan(StyleSpan(Typeface.BOLD), s.length, s.append((minutes % 60).toString()).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    s.append(suffixMinute)
                    s.append(" ")

                    //show seconds
                    s.setSpan(StyleSpan(Typeface.BOLD), s.length, s.append((seconds % 60).toString()).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    s.append(suffixSecond)
                    // A new builder is emitted on every pass, so an observer never sees an earlier
                    // value change after it was emitted.
                    emit(s)
                    delay(1000)
                }
            }
        }
    }
}
