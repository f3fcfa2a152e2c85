/*
 * Carries two required strings that Moshi reads from the JSON keys job_nonce and thumbnail.
 */
package de.syvalio.data.order.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkOrderUploadResult(
    @Json(name = "job_nonce") val nonce: String,
    @Json(name = "thumbnail") val thumbnailUrl: String
)
