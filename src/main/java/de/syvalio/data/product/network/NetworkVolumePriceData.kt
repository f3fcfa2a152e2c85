/*
 * Holds one entry of a product's volume_price array, with a stamp count, a maxQuantity, and lists
 * of prices and quantities, read by a generated Moshi adapter.
 */
package de.syvalio.data.product.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkVolumePriceData(
    @Json(name = "stamps")
    val stampQuantity: Int,
    @Json(name = "maxQuantity")
    val maxQuantity: Int,
    @Json(name = "prices")
    val priceList: List<Double>,
    @Json(name = "quantities")
    val quantityList: List<Int>
)
