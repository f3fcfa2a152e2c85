package de.syvalio.core.common.ext

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * Gets the current timestamp in milliseconds.
 */
fun currentTimeStamp(): Long = Instant.now().toEpochMilli()

/**
 * Midnight at the start of the day in zoneId, so with UTC the day after the epoch gives 86400
 * seconds.
 */
private fun LocalDate.toInstant(zoneId: ZoneId = ZoneOffset.UTC): Instant = atStartOfDay(zoneId).toInstant()

/**
 * Converts the [LocalDate] to epoch seconds.
 */
fun LocalDate.epochSeconds(offset: ZoneOffset = ZoneOffset.UTC): Long = toInstant(offset).epochSecond

/**
 * Converts the [LocalDate] to epoch millis.
 */
fun LocalDate.epochMilli(offset: ZoneOffset = ZoneOffset.UTC): Long = toInstant(offset).toEpochMilli()

/**
 * Converts the [String] to a [LocalDateTime].
 */
fun String.toLocalDateTime(dateTimeFormatter: DateTimeFormatter): LocalDateTime =
    LocalDateTime.parse(this, dateTimeFormatter)

/**
 * Converts the [String] to a [LocalDate].
 */
fun String.toLocalDate(dateTimeFormatter: DateTimeFormatter): LocalDate =
    LocalDate.parse(this, dateTimeFormatter)

/**
 * Converts the [Long] epoch value of the given [EpochType] to a [LocalDateTime].
 */
fun Long.toLocalDateTime(
    epochType: EpochType,
    zoneId: ZoneId = ZoneId.systemDefault()
): LocalDateTime {
    val instant = when (epochType) {
        EpochType.MILLI -> Instant.ofEpochMilli(this)
        else -> Instant.ofEpochSecond(this)
    }
    return instant.atZone(zoneId).toLocalDateTime()
}

/**
 * Converts the [Long] epoch value of the given [EpochType] to a [LocalDate].
 */
fun Long.toLocalDate(epochType: EpochType, zoneId: ZoneId = ZoneId.systemDefault()): LocalDate {
    val instant = when (epochType) {
        EpochType.MILLI -> Instant.ofEpochMilli(this)
        else -> Instant.ofEpochSecond(this)
    }
    return instant.atZone(zoneId).toLocalDate()
}

/**
 * Years, months and days are kept separate, not a total day count; use daysBetween for that.
 */
fun LocalDate.periodBetween(endDate: LocalDate): Period = Period.between(this, endDate)

/**
 * Counts complete days with endDate exclusive; negative when endDate is earlier.
 */
fun LocalDate.daysBetween(endDate: LocalDate): Long = ChronoUnit.DAYS.between(this, endDate)
