/*
 * Keeps the order list items whose current status is an OrderStatus.Scheduled, matched by type
 * check, in their original order.
 */
package de.landavik.app.viewmodels

import androidx.arch.core.util.Function
import de.landavik.app.arch.domain.model.orders.OrderStatus

class ScheduledFilterFunction: Function<Any?, Any?> {
    override fun apply(o: Any?) = (o as List<OrderViewModel.OrderListItem>).filter { it.orderWithImage.order.status.currentStatus is OrderStatus.Scheduled }
}
