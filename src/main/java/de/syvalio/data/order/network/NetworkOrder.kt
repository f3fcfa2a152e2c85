/*
 * Describes the order JSON that Moshi reads, mapping its snake_case keys to fields, and converts
 * it to the domain Order.
 */
package de.syvalio.data.order.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.syvalio.data.order.model.Order

/**
 * Product name, product id and postage fall back to defaults when their keys are absent. The other
 * five fields are required.
 */
@JsonClass(generateAdapter = true)
data class NetworkOrder(
    @Json(name = "product_name") val productName: String = "",
    @Json(name = "product_id") val productId: Int = 0,
    @Json(name = "postage_price") val postagePrice: Double = 0.0,
    @Json(name = "amount") val totalPrice: Double,
    @Json(name = "quantity") val totalQuantity: Int,
    @Json(name = "thumbnail") val previewImageUrl: String,
    @Json(name = "shipping") val shippingAddress: NetworkOrderAddress,
    @Json(name = "billing") val billingAddress: NetworkOrderAddress
)

/**
 * Arguments are positional, so their order must match Order's constructor. Both addresses are
 * converted as well.
 */
fun NetworkOrder.toOrder() = Order(
    productName, productId, postagePrice, totalPrice, totalQuantity, previewImageUrl,
    shippingAddress.toOrderAddress(), billingAddress.toOrderAddress()
)
