/*
 * Models one product from the server's JSON, mapping each key onto a property; only
 * short_description may be absent, in which case it defaults to an empty string.
 */
package de.syvalio.data.product.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProduct(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val localizedName: String,
    @Json(name = "short_description")
    val localizedDescription: String = "",
    @Json(name = "icon")
    val iconUrl: String,
    @Json(name = "price")
    val startingPrice: Double,
    @Json(name = "volume_price")
    val volumePriceData: List<NetworkVolumePriceData>,
    @Json(name = "bestseller")
    val isBestseller: Boolean
)
