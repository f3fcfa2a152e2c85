/*
 * Preview block of a design: the preview image URL from key "url" and the nested details from key
 * "data".
 */
package de.landavik.app.arch.data.calendar.network

import com.squareup.moshi.Json

data class NetworkCalendarDesignData(
        @Json(name = "url")
        val previewImageUrl: String,
        @Json(name = "data")
        val data: NetworkCalendarDesignDataContainer
)
