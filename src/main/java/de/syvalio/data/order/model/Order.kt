/*
 * Holds an immutable snapshot of an order: product, prices, total quantity, preview image URL, and
 * separate shipping and billing addresses.
 */
package de.syvalio.data.order.model

data class Order(
    val productName: String,
    val productId: Int,
    val postagePrice: Double,
    val totalPrice: Double,
    val totalQuantity: Int,
    val previewImageUrl: String,
    val shippingAddress: Address,
    val billingAddress: Address,
) {
    /**
     * Nested so both address fields share one type; every part, including zip, houseNo and phone,
     * is a plain string.
     */
    data class Address(
        val addressee: String,
        val salutation: String,
        val firstName: String,
        val lastName: String,
        val street: String,
        val houseNo: String,
        val city: String,
        val zip: String,
        val country: String,
        val phone: String,
    )
}
