/*
 * Top-level reply of the design query: the design list read from the "calendar_a4" key, plus the
 * success flag.
 */
package de.landavik.app.arch.data.calendar.network

import com.squareup.moshi.Json

data class CalendarDesignResponse(
        @Json(name = "calendar_a4")
        val designs: List<NetworkCalendarDesign>,
        @Json(name = "success")
        val success: Boolean
)
