package de.landavik.app.arch.data.calendar.network

import com.squareup.moshi.Json

/**
 * A template image of a calendar design: {"url": "..."}.
 */
data class NetworkCalendarUrlContainer(
        @Json(name = "url")
        val url: String
)
