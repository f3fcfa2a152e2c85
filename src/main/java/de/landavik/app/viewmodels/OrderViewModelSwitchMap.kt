/*
 * Maps each order to a LiveData that runs the view model's suspending getOrderPreviewImage and
 * emits its single result, for use as a switch-map function.
 */
package de.landavik.app.viewmodels

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import de.landavik.app.arch.domain.model.orders.Order

class OrderViewModelSwitchMap(private val viewModel: OrderViewModel) : Function<Order, LiveData<Any?>> {
    override fun apply(order: Order): LiveData<Any?> {
        return liveData {
            emit(viewModel.getOrderPreviewImage(order))
        }
    }

}
