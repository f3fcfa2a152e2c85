/*
 * Converts fixed-pattern date strings and epoch-second timestamps into LocalDateTime values and
 * renders them with localized date, time or date-time formatters. Both input kinds go through one
 * of the two parse overloads, and each format method then applies one of the three formatters
 * built when the class is constructed. A suspend countdown builds a bold-numbered remaining-time
 * text once per second and hands it to a caller-supplied emitter until the target moment passes.
 */
package de.landavik.app.utils.time

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import de.landavik.app.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class DateTimeUtils(
    dateFormatStyle: FormatStyle = FormatStyle.MEDIUM,
    timeFormatStyle: FormatStyle = FormatStyle.SHORT
) {
    /**
     * The styles passed to the constructor set how long the output is, for example MEDIUM date
     * with SHORT time; the formatters are built once per instance and reused.
     */
    private val localizedFormatterDateTime = DateTimeFormatter.ofLocalizedDateTime(dateFormatStyle, timeFormatStyle)
    private val localizedFormatterDate = DateTimeFormatter.ofLocalizedDate(dateFormatStyle)
    private val localizedFormatterTime = DateTimeFormatter.ofLocalizedTime(timeFormatStyle)

    /**
     * Input strings are read with the fixed pattern and German locale from the companion object,
     * so parsing does not depend on the device locale.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern(defaultDateTimePattern, defaultDateTimeLocale)

    /**
     * Throws a parse exception when the text does not match the pattern, separators included.
     */
    fun parse(defaultTimeString: String): LocalDateTime {
        return LocalDateTime.parse(defaultTimeString, dateTimeFormatter)
    }

    /**
     * The result depends on the device time zone, so the same timestamp can give different
     * wall-clock values on different devices.
     */
    fun parse(defaultTimestampSeconds: Long): LocalDateTime {
        return Instant.ofEpochSecond(defaultTimestampSeconds)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
    }

    fun formatDateTime(defaultTimeString: String): String {
        return parse(defaultTimeString).format(localizedFormatterDateTime)
    }

    fun formatDateTime(defaultTimestampSeconds: Long): String {
        return parse(defaultTimestampSeconds).format(localizedFormatterDateTime)
    }

    fun formatDate(defaultTimeString: String): String {
        return parse(defaultTimeString).format(localizedFormatterDate)
    }

    fun formatDate(defaultTimestampSeconds: Long): String {
        return parse(defaultTimestampSeconds).format(localizedFormatterDate)
    }

    fun formatTime(defaultTimestampSeconds: Long): String {
        return parse(defaultTimestampSeconds).format(localizedFormatterTime)
    }

    /**
     * Emits the remaining time until [timestampSeconds] once per second, with the numbers in bold,
     * until the timestamp is reached.
     */
    suspend fun emitCountdown(
        timestampSeconds: Long,
        resources: Resources,
        emitter: suspend (SpannableStringBuilder) -> Unit
    ) {
        // Each emitter call runs on the IO dispatcher, so a caller that touches views must switch
        // threads itself.
        withContext(Dispatchers.IO) {
            val dD = resources.getString(R.string.suffix_day)
            val dH = resources.getString(R.string.suffix_hour)
            val dM = resources.getString(R.string.suffix_minute)
            val dS = resources.getString(R.string.suffix_second)

            while (true) {
                val end = (timestampSeconds * 1000)
                val now = System.currentTimeMillis()

                // Current time is read on every pass, so a clock change moves the countdown; zero
                // or negative means the target is reached and nothing more is emitted.
                val millis = end - now

                if (millis <= 0) break
                // Worked example: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
                val seconds = (millis / 1000) % 60
                val minutes = (millis / (1000 * 60)) % 60
                val hours = (millis / (1000 * 60 * 60)) % 24
                val days = millis / (1000 * 60 * 60 * 24)

                val ssb = SpannableStringBuilder()
                // The day part is left out when under one day, but hours, minutes and seconds are
                // always shown, even as 0.
                if (days > 0) {
                    val sD = StyleSpan(Typeface.BOLD)
                    ssb.append(days.toString())
                    // The span starts at the current length minus the digit count, so only the
                    // number just appended is bold.
                    ssb.setSpan(sD, ssb.length - days.toString().length, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    ssb.append(dD).append(" ")
                }
                var sH = StyleSpan(Typeface.BOLD)
                ssb.append(hours.toString())
                ssb.setSpan(sH, ssb.length - hours.toString().length, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.append(dH).append(" ")
                var sM = StyleSpan(Typeface.BOLD)
                ssb.append(minutes.toString())
                ssb.setSpan(sM, ssb.length - minutes.toString().length, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.append(dM).append(" ")
                var sS = StyleSpan(Typeface.BOLD)
                ssb.append(seconds.toString())
                ssb.setSpan(sS, ssb.length - seconds.toString().length, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.append(dS)

                // A fresh builder is made on each pass, so the emitter may keep the one it
                // received.
                emitter(ssb)
                // The one-second wait plus the work done each pass makes the ticks drift.
                delay(1000)
            }
        }
    }

    companion object {
        private const val defaultDateTimePattern = "dd.MM.yyyy - HH:mm:ss"
        private val defaultDateTimeLocale = Locale.GERMANY
    }
}
