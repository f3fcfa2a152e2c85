/*
 * Keeps the order list items whose current status is an OrderStatus.Processing or
 * OrderStatus.Printing. Matching is by type check, so an item matches if its status is either
 * kind, whatever data it carries.
 */
package de.landavik.app.viewmodels

import androidx.arch.core.util.Function
import de.landavik.app.arch.domain.model.orders.OrderStatus

class ProcessingOrPrintingFilterFunction: Function<Any?, Any?> {
    override fun apply(o: Any?) = (o as List<OrderViewModel.OrderListItem>).filter {
        it.orderWithImage.order.status.currentStatus is OrderStatus.Processing ||
        it.orderWithImage.order.status.currentStatus is OrderStatus.Printing
    }
}
