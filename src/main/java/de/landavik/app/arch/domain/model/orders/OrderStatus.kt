package de.landavik.app.arch.domain.model.orders

/**
 * Where an order stands: a local draft, then processing after payment, printing, sent; or scheduled
 * for a later print date.
 */
sealed class OrderStatus(val remoteName: String) {
    object Draft : OrderStatus("draft")
    object Processing : OrderStatus("processing")
    object Printing : OrderStatus("printing")
    object Scheduled : OrderStatus("scheduled")
    object Sent : OrderStatus("posted")

    companion object {
        /** The backend's status names; posted and receiving both count as sent, unknown names as processing. */
        fun fromRemote(name: String): OrderStatus = when (name.lowercase()) {
            "draft" -> Draft
            "printing" -> Printing
            "scheduled" -> Scheduled
            "posted", "sent", "receiving" -> Sent
            else -> Processing
        }
    }
}
