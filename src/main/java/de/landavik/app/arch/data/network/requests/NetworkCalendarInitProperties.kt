/*
 * Calendar setup values serialised by Moshi under JSON keys that differ from the Kotlin property
 * names.
 */
package de.landavik.app.arch.data.network.requests

import com.squareup.moshi.Json

/**
 * Only secret and recipients are optional, defaulting to null.
 */
data class NetworkCalendarInitProperties(
    @Json(name= "uploadSecret") val secret: String? = null,
    @Json(name= "receipts") val recipients: String? = null,
    @Json(name= "style") val designId: String,
    @Json(name= "orientation") val orientationIdentifier: String
)
