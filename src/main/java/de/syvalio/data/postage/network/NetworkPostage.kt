package de.syvalio.data.postage.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A data class that represents a single postage in the API.
 *
 * @property id the unique identifier of this postage.
 * @property iconUrl the image link of this postage.
 * @property localizedName of this postage.
 * @property amount the price of this postage.
 * @property isInternational goes this postage outside the country?
 */
@JsonClass(generateAdapter = true)
internal data class NetworkPostage(
    @Json(name = "id")
    val id: Int,
    @Json(name = "icon")
    val iconUrl: String,
    @Json(name = "name")
    val localizedName: String,
    @Json(name = "price")
    val amount: Double,
    @Json(name = "international")
    val isInternational: Boolean
)
