/*
 * Models one design entry of the design reply: its style id, a cover URL container, twelve page
 * URL containers and the preview block.
 */
package de.landavik.app.arch.data.calendar.network

import com.squareup.moshi.Json

/**
 * The page properties map in order to the JSON keys page_01 through page_12, and the "preview" key
 * lands in the property named data. Every property is non-null and has no default value.
 */
data class NetworkCalendarDesign(
        @Json(name = "style")
        val styleId: String,
        @Json(name = "cover")
        val cover: NetworkCalendarUrlContainer,
        @Json(name = "page_01")
        val page01: NetworkCalendarUrlContainer,
        @Json(name = "page_02")
        val page02: NetworkCalendarUrlContainer,
        @Json(name = "page_03")
        val page03: NetworkCalendarUrlContainer,
        @Json(name = "page_04")
        val page04: NetworkCalendarUrlContainer,
        @Json(name = "page_05")
        val page05: NetworkCalendarUrlContainer,
        @Json(name = "page_06")
        val page06: NetworkCalendarUrlContainer,
        @Json(name = "page_07")
        val page07: NetworkCalendarUrlContainer,
        @Json(name = "page_08")
        val page08: NetworkCalendarUrlContainer,
        @Json(name = "page_09")
        val page09: NetworkCalendarUrlContainer,
        @Json(name = "page_10")
        val page10: NetworkCalendarUrlContainer,
        @Json(name = "page_11")
        val page11: NetworkCalendarUrlContainer,
        @Json(name = "page_12")
        val page12: NetworkCalendarUrlContainer,
        @Json(name = "preview")
        val data: NetworkCalendarDesignData
)
