/*
 * Inline value class around a status string; instances compare by that string, and four constants
 * are predefined.
 */
package de.syvalio.data.order.model

@JvmInline
value class OrderStatus(private val s: String) {
    companion object {
        val None = OrderStatus("")
        val Paid = OrderStatus("paid")
        val Shipped = OrderStatus("shipped")
        val Canceled = OrderStatus("canceled")
    }
}
