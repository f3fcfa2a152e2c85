package de.landavik.app.arch.domain.model.orders

/**
 * Status of an order with its timestamps (epoch seconds, 0 = not set). selectedTimestamp is the
 * shipping date the user chose (scheduled orders).
 */
data class OrderStatusProperties(
    val status: OrderStatus,
    val orderedTimestamp: Long,
    val remoteUpdatedTimestamp: Long = 0L,
    val selectedTimestamp: Long = 0L,
    val sentTimestamp: Long = 0L,
    val editDeadlineTimestamp: Long = 0L,
) {
    val currentStatus: OrderStatus get() = status
    val scheduledTimestamp: Long get() = selectedTimestamp
}
