package de.landavik.app.ext

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/** The day of this epoch timestamp of unit [epochType] in [zoneId]. */
fun Long.toLocalDate(epochType: EpochType, zoneId: ZoneId = ZoneId.systemDefault()): LocalDate {
    val instant = when (epochType) {
        EpochType.MILLI -> Instant.ofEpochMilli(this)
        EpochType.SECONDS -> Instant.ofEpochSecond(this)
    }
    return instant.atZone(zoneId).toLocalDate()
}

/** Parses this text as a date written with [dateTimeFormatter]. */
fun String.toLocalDate(dateTimeFormatter: DateTimeFormatter): LocalDate =
    LocalDate.parse(this, dateTimeFormatter)
