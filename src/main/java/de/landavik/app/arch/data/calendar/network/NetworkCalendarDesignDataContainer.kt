/*
 * Details of a design preview, read from the nested "data" object: title, subtitle, background
 * colour and orientation, each kept as an unparsed string.
 */
package de.landavik.app.arch.data.calendar.network

import com.squareup.moshi.Json

data class NetworkCalendarDesignDataContainer(
        @Json(name = "title")
        val localizedTitle: String,
        @Json(name = "subtitle")
        val localizedSubTitle: String,
        @Json(name = "background_color")
        val backgroundColorHex: String,
        @Json(name = "orientation")
        val orientation: String
)
