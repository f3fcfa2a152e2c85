/*
 * Loads order locations into one shared LiveData, either all of them or those of one job, and
 * derives two map views from it. The first view turns the raw list into cluster items counted per
 * location. The second view turns those items into a camera update that frames them all.
 */
package de.landavik.app.features.order.archive.viewmodel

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
import de.landavik.app.features.order.archive.helper.OrderLocationClusterRenderer
import de.landavik.app.utils.Converter

import kotlinx.coroutines.launch

class OrderLocationMapViewModel(
    private val getAllOrderLocations: GetAllOrderLocationsUseCase,
    private val getOrderLocationByJobId: GetLocationOfOrderUseCase
) : ViewModel() {

    /**
     * Single source for both loaders, so whichever launched call finishes last decides what the
     * map shows.
     */
    private val _orderLocations = MutableLiveData<List<Location>>()

    // One cluster item per distinct valid location, carrying the number of orders at it
    val orderLocationListLiveData: LiveData<List<OrderLocationClusterRenderer.OrderLocationItem>> =
        _orderLocations.map { locations ->
            locations.filter { it.invalidLocation == false }.groupingBy {
                // Counting keys on Location equality, so entries merge only when equals treats
                // them as the same.
                it
            }.eachCount().map { (location, count) ->
                OrderLocationClusterRenderer.OrderLocationItem(
                    count, location.lat, location.lng
                )
            }
        }

    val orderLocationCameraUpdate: LiveData<CameraUpdate?> = orderLocationListLiveData.map { orderLocations ->
        if (orderLocations.isEmpty()) {
            // An empty list yields null because LatLngBounds.Builder.build() throws when no point
            // was included.
            null
        } else {
            val builder = LatLngBounds.Builder()
            orderLocations.forEach { item ->
                builder.include(item.getPosition())
            }
            // The bounds get a 32 dp margin, converted to pixels.
            CameraUpdateFactory.newLatLngBounds(builder.build(), Converter.convertDpToPx(32))
        }
    }

    fun getOrderLocations() {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main thread.
            _orderLocations.value = getAllOrderLocations()
        }
    }

    fun getLocationsForOrder(jobId: String) {
        viewModelScope.launch {
            _orderLocations.value = getOrderLocationByJobId.invoke(jobId)
        }
    }

}
