/*
 * Holds one order-history entry as it arrives in JSON, with @Json mapping the server's snake_case
 * keys, and converts it into the OrderHistory model, turning the status text into an OrderStatus
 * only during that conversion.
 */
package de.syvalio.data.order.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.syvalio.data.order.model.OrderHistory
import de.syvalio.data.order.model.OrderStatus

@JsonClass(generateAdapter = true)
data class NetworkOrderHistory(
    val id: Long,
    @Json(name = "order_id") val orderId: String,
    @Json(name = "product_name") val localizedProductName: String,
    @Json(name = "product_id") val productId: Int,
    val status: String,
    @Json(name = "amount") val totalPricePayed: Double,
    val quantity: Int,
    @Json(name = "portage_price") val postage: Double,
    @Json(name = "date_created") val dateCreatedTimestamp: Long,
    @Json(name = "preview") val previewImageUrl: String
)

/**
 * Arguments are positional, so their order must follow OrderHistory's parameters, not this class's
 * declaration order. Status matching is exact and case-sensitive: "Paid" becomes Paid, while
 * "paid", an empty string or any unknown value becomes None.
 */
fun NetworkOrderHistory.toOrderHistory() = OrderHistory(
    id, orderId, localizedProductName, productId, totalPricePayed, quantity, previewImageUrl,
    postage, dateCreatedTimestamp, when (status) {
        "Canceled" -> OrderStatus.Canceled
        "Paid" -> OrderStatus.Paid
        "Shipped" -> OrderStatus.Shipped
        else -> OrderStatus.None
    }
)
