/*
 * Syncs one order and makes it the selected order, showing progress meanwhile; on failure the
 * error goes to _failure and the passed order is selected unchanged.
 */
package de.landavik.app.viewmodels

import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.Order

suspend fun OrderViewModel.syncOrderDetails(order: Order) {
    _showProgress.value = true
    val either = syncSingleOrder(order)
    _selectedOrder.value = when(either){
        is Either.Left -> {
            _failure.value = either.a
            order
        }
        is Either.Right -> {
            either.b
        }
    }
    _showProgress.value = false
}
