/*
 * Holds one past order as a flat, immutable record of product, price paid, quantity, postage,
 * creation time and status.
 */
package de.syvalio.data.order.model

data class OrderHistory(
    val id: Long,
    val orderId: String,
    val localizedProductName: String,
    val productId: Int,
    val totalPricePayed: Double,
    val quantity: Int,
    val previewImageUrl: String,
    val postage: Double,
    val dateCreated: Long,
    val status: OrderStatus
)
