/*
 * Shows order locations as clustered markers on a map. The optional job id is read from the
 * arguments in onAttach, and the map is requested once the view exists. When the map is ready,
 * onMapReady sets the zoom limits and wires up a ClusterManager with its renderer. It then waits
 * for the map to finish loading before it requests job-specific locations and subscribes to the
 * view model. From then on, each location list replaces the cluster items and each non-null camera
 * update is animated.
 */
package de.landavik.app.fragments.archive

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.CameraUpdate
import com.google.maps.android.clustering.ClusterManager
import de.landavik.app.utils.OrderLocationClusterRenderer
import de.landavik.app.viewmodels.OrderLocationMapViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderLocationMapFragment : SupportMapFragment(), OnMapReadyCallback {

    companion object {
        /**
         * Argument key that newInstance(jobId) writes and onAttach reads back.
         */
        const val LOCATIONS_FOR_JOBID = "locations_jobid"

        /**
         * This variant sets no arguments, so locationsForJobId stays empty and no job-specific
         * request is made.
         */
        fun newInstance() = OrderLocationMapFragment()

        @JvmStatic
        fun newInstance(jobId: String) = OrderLocationMapFragment().apply {
            arguments = Bundle().apply { putString(LOCATIONS_FOR_JOBID, jobId) }
        }
    }

    private val orderLocationViewModel: OrderLocationMapViewModel by viewModel()

    /**
     * An empty value means no job filter. It is filled in onAttach, which runs before the map can
     * finish loading.
     */
    private var locationsForJobId: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMapAsync(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing arguments bundle and a missing key both end up as the empty string.
        locationsForJobId = arguments?.getString(LOCATIONS_FOR_JOBID, "") ?: ""
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL

        googleMap.apply {
            // Clamps the zoom range to between 1 and 10.
            setMinZoomPreference(1.0f)
            setMaxZoomPreference(10.0f)
        }

        val clusterManager = ClusterManager<OrderLocationClusterRenderer.OrderLocationItem>(requireContext(), googleMap)
        val cmRenderer = OrderLocationClusterRenderer(requireContext(), googleMap, clusterManager)

        clusterManager.renderer = cmRenderer

        // The ClusterManager re-clusters when the camera settles and handles marker clicks;
        // without these listeners, clusters would not regroup after zooming.
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)

        // Observers are registered only once the map has finished loading
        googleMap.setOnMapLoadedCallback {
            registerObservers(clusterManager = clusterManager, googleMap = googleMap)
        }
    }

    /**
     * Asks the view model for order locations; the results appear only once onMapLoaded has
     * registered the observers.
     */
    fun updateLocations() {
        orderLocationViewModel.getOrderLocations()
    }

    private fun registerObservers(
        clusterManager: ClusterManager<OrderLocationClusterRenderer.OrderLocationItem>,
        googleMap: GoogleMap
    ) {
        // The per-order request is made only when a job id was passed in.
        if (locationsForJobId.isNotEmpty()) {
            orderLocationViewModel.getLocationsForOrder(locationsForJobId)
        }

        // Every emission replaces all items before re-clustering; without clearItems, markers from
        // earlier lists would stay on the map.
        val orderLocationObserver = Observer<List<OrderLocationClusterRenderer.OrderLocationItem>> { list ->
            clusterManager.clearItems()
            clusterManager.addItems(list)
            clusterManager.cluster()
        }

        // Null camera updates leave the camera where it is.
        val cameraUpdateObserver = Observer<CameraUpdate?> {
            if (it != null) {
                googleMap.animateCamera(it)
            }
        }

        // Both observers are tied to viewLifecycleOwner, so they detach when the fragment's view
        // is destroyed.
        orderLocationViewModel.orderLocationListLiveData.observe(viewLifecycleOwner, orderLocationObserver)
        orderLocationViewModel.orderLocationCameraUpdate.observe(viewLifecycleOwner, cameraUpdateObserver)
    }

}
