/*
 * Keeps the order list items whose current status is anything other than OrderStatus.Draft, the
 * exact complement of DraftFilterFunction's result.
 */
package de.landavik.app.viewmodels

import androidx.arch.core.util.Function
import de.landavik.app.arch.domain.model.orders.OrderStatus

class NotDraftFilterFunction: Function<Any?, Any?> {
    override fun apply(o: Any?) = (o as List<OrderViewModel.OrderListItem>).filter { it.orderWithImage.order.status.currentStatus != OrderStatus.Draft }
}
