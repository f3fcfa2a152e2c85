/*
 * Returns a new list of order list items, sorted newest first by ordered timestamp as parsed
 * through the view model's dateTimeUtils; items with equal times keep their relative order.
 */
package de.landavik.app.viewmodels

import androidx.arch.core.util.Function

class OrderListSortFunction(private val viewModel: OrderViewModel): Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        val orders = o as List<OrderViewModel.OrderListItem>
        return orders.sortedByDescending { viewModel.dateTimeUtils.parse(it.orderWithImage.order.status.orderedTimestamp) }
    }
}
