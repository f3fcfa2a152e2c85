package de.syvalio.data.order.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Generated adapter: name, id and postage take the defaults shown when absent; other fields are
 * required.
 */
@JsonClass(generateAdapter = true)
data class NetworkOrder(
    @Json(name = "product_name") val productName: String = "Mock Product Name",
    @Json(name = "product_id") val productId: Int = 2,
    @Json(name = "postage_price") val postagePrice: Double = 0.7,
    @Json(name = "amount") val totalPrice: Double,
    @Json(name = "quantity") val totalQuantity: Int,
    @Json(name = "thumbnail") val previewImageUrl: String,
    @Json(name = "shipping") val shippingAddress: NetworkOrderAddress,
    @Json(name = "billing") val billingAddress: NetworkOrderAddress
)
