package de.landavik.app.arch.data.appimages.network

import com.squareup.moshi.Json

/** An image of the app's screens given only by its address. */
data class NetworkImageUrl(
    @Json(name = "url") val url: String = "",
)
