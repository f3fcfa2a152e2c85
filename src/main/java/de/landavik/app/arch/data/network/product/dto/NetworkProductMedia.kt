/*
 * Moshi-mapped media entry that pairs a type string with its URL.
 */
package de.landavik.app.arch.data.network.product.dto

import com.squareup.moshi.Json

data class NetworkProductMedia(
    @Json(name = "type")
    val type: String,
    @Json(name = "url")
    val url: String,
)
