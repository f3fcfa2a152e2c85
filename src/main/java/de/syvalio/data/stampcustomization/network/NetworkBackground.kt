/*
 * Holds one background as the server sends it, with each property bound to its JSON key: two stamp
 * image URLs, a preview URL and a sort position.
 */
package de.syvalio.data.stampcustomization.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBackground(
    @Json(name = "id")
    val id: Int,
    @Json(name = "labels")
    val localizedName: String,
    @Json(name = "web_a")
    val imageUrlWideStamps: String,
    @Json(name = "web_b")
    val imageUrl: String,
    @Json(name = "preview_b")
    val previewImageUrl: String,
    @Json(name = "order")
    val sortOrder: Int,
)
