package de.landavik.app.ext

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/** Midnight at the start of this day at [offset], in epoch milliseconds. */
fun LocalDate.toMillis(offset: ZoneOffset = ZoneOffset.UTC): Long = atStartOfDay(offset).toInstant().toEpochMilli()

/** This epoch timestamp in milliseconds as whole epoch seconds. */
val Long.epochSeconds: Long get() = this / 1000
