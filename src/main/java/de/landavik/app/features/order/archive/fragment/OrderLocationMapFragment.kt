/*
 * Shows order locations as clustered markers on a Google map, optionally narrowed to one job id
 * passed through the arguments bundle. The job id is read in onAttach, and the map is requested
 * once the view exists. onMapReady then wires a ClusterManager with the custom renderer as the
 * camera-idle and marker-click listener. Only after the map has loaded are the view model's
 * location list and camera update observed, so each emitted list replaces all cluster items and
 * each non-null camera update animates the map.
 */
package de.landavik.app.features.order.archive.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.clustering.ClusterManager

import de.landavik.app.features.order.archive.helper.OrderLocationClusterRenderer
import de.landavik.app.features.order.archive.helper.OrderLocationClusterRenderer.OrderLocationItem
import de.landavik.app.features.order.archive.viewmodel.OrderLocationMapViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderLocationMapFragment : SupportMapFragment(),
    OnMapReadyCallback {

    companion object {
        const val LOCATIONS_FOR_JOBID = "locations_jobid"

        @JvmStatic
        fun newInstance(jobId: String): OrderLocationMapFragment {
            val fragment = OrderLocationMapFragment()
            val args = Bundle()
            args.putString(LOCATIONS_FOR_JOBID, jobId)
            fragment.arguments = args
            return fragment
        }

        fun newInstance() = OrderLocationMapFragment()
    }

    private val orderLocationViewModel: OrderLocationMapViewModel by viewModel()
    private var locationsForJobId = ""

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        getMapAsync(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments, as with the no-argument newInstance, leave the id empty, which later
        // skips the per-job request.
        locationsForJobId = arguments?.getString(LOCATIONS_FOR_JOBID, "") ?: ""
    }

    override fun onMapReady(googleMap: GoogleMap) {
        with(googleMap) {
            mapType = GoogleMap.MAP_TYPE_NORMAL
            // Zoom is held between levels 1 and 10.
            setMinZoomPreference(1f)
            setMaxZoomPreference(10f)
            val clusterManager = ClusterManager<OrderLocationItem>(requireContext(), this)
            clusterManager.renderer = OrderLocationClusterRenderer(requireContext(), this, clusterManager)
            setOnCameraIdleListener(clusterManager)
            setOnMarkerClickListener(clusterManager)
            // Deferring registration means no location data or camera update is applied before the
            // map has loaded.
            setOnMapLoadedCallback {
                registerObservers(clusterManager, googleMap)
            }
        }
    }

    /**
     * Results arrive only through the observers, so nothing is shown until the map has loaded and
     * registerObservers has run.
     */
    fun updateLocations() {
        orderLocationViewModel.getOrderLocations()
    }

    private fun registerObservers(clusterManager: ClusterManager<OrderLocationItem>, googleMap: GoogleMap) {
        if (locationsForJobId.isNotEmpty()) {
            orderLocationViewModel.getLocationsForOrder(locationsForJobId)
        }

        orderLocationViewModel.orderLocationListLiveData.observe(
            viewLifecycleOwner,
        ) {
            // Clearing before adding keeps markers from piling up across emissions, and cluster()
            // must follow to redraw.
            clusterManager.clearItems()
            clusterManager.addItems(it)
            clusterManager.cluster()
        }

        orderLocationViewModel.orderLocationCameraUpdate.observe(
            viewLifecycleOwner,
        ) {
            if(it != null) {
                googleMap.animateCamera(it)
            }
        }
    }
}
