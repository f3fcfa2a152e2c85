/*
 * Turns order locations from two use cases into map cluster items and a camera update that frames
 * them. Either load method launches a coroutine in the view model scope and writes its result into
 * one shared LiveData, so whichever call finishes last decides what the map shows. That LiveData
 * feeds the item list, which in turn feeds the camera update, so both refresh after each load.
 */
package de.landavik.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

import de.landavik.app.arch.domain.model.orders.Location
import de.landavik.app.arch.domain.usecase.GetAllOrderLocationsUseCase
import de.landavik.app.arch.domain.usecase.GetLocationOfOrderUseCase
import de.landavik.app.utils.Converter
import de.landavik.app.utils.OrderLocationClusterRenderer

import kotlinx.coroutines.launch

class OrderLocationMapViewModel(
    private val getAllOrderLocations: GetAllOrderLocationsUseCase,
    private val getOrderLocationByJobId: GetLocationOfOrderUseCase
) : ViewModel() {

    private val _orderLocations: MutableLiveData<List<Location>> = MutableLiveData()
    val orderLocationListLiveData: LiveData<List<OrderLocationClusterRenderer.OrderLocationItem>> =
        _orderLocations.map {
            val validOrders = it.filter { it.invalidLocation.not() }
            // one map item per distinct location, carrying the number of orders there
            validOrders.groupingBy { it }.eachCount().map {
                // Grouping relies on Location equality, so three orders with identical locations
                // yield one item with count 3 at that lat/lng.
                OrderLocationClusterRenderer.OrderLocationItem(it.value, it.key.lat, it.key.lng)
            }
        }


    val orderLocationCameraUpdate: LiveData<CameraUpdate?> =
        orderLocationListLiveData.map {
            val builder = LatLngBounds.Builder()
            // An empty list yields null instead of bounds, since LatLngBounds.Builder.build throws
            // when nothing was included.
            if (it.isNullOrEmpty()) null
            else {
                for (orderLocation in it) {
                    builder.include(orderLocation.position)
                }
                CameraUpdateFactory.newLatLngBounds(builder.build(), Converter.convertDpToPx(32))
            }
        }

    fun getOrderLocations() {
        viewModelScope.launch {
            _orderLocations.value = getAllOrderLocations()
        }
    }

    fun getLocationsForOrder(jobId: String) {
        viewModelScope.launch {
            _orderLocations.value = getOrderLocationByJobId(jobId)
        }
    }
}
