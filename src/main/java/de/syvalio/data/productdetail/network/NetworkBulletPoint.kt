/*
 * Maps the JSON keys icon, title and text of one bullet point onto Kotlin property names; Moshi
 * generates its adapter.
 */
package de.syvalio.data.productdetail.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBulletPoint(
    @Json(name = "icon") val iconUrl: String,
    @Json(name = "title") val title: String,
    @Json(name = "text") val description: String
)
