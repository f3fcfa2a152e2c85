/*
 * Draws map markers for order locations, colouring each marker by an occurrence count through
 * MapColor and MapMarkerRenderer. A single item uses its own count, while a cluster uses the sum
 * of its items' counts. These icons are set both when a marker is first created and when an
 * existing marker is updated.
 */
package de.landavik.app.utils

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class OrderLocationClusterRenderer(context: Context, googleMap: GoogleMap, clusterManager: ClusterManager<OrderLocationClusterRenderer.OrderLocationItem>) : DefaultClusterRenderer<OrderLocationClusterRenderer.OrderLocationItem>(context, googleMap, clusterManager) {

    private val mapMarkerDrawer = MapMarkerRenderer(context.resources)

    /**
     * Builds a new descriptor on every call from the count alone.
     */
    private fun generateMarkerIcon(occurrences: Int) = mapMarkerDrawer.generateMarkerDescriptor(MapColor(occurrences))

    override fun onBeforeClusterItemRendered(item: OrderLocationItem, markerOptions: MarkerOptions) {
        markerOptions.icon(generateMarkerIcon(item.occurrences))
    }

    override fun onClusterItemUpdated(item: OrderLocationItem, marker: Marker) {
        marker.setIcon(generateMarkerIcon(item.occurrences))
    }

    override fun onClusterUpdated(cluster: Cluster<OrderLocationItem>, marker: Marker) {
        // Items with counts 2, 3 and 5 give a cluster icon for 10.
        marker.setIcon(generateMarkerIcon(cluster.items.map { it.occurrences }.sum()))
    }

    override fun onBeforeClusterRendered(cluster: Cluster<OrderLocationItem>, markerOptions: MarkerOptions) {
        markerOptions.icon(generateMarkerIcon(cluster.items.map { it.occurrences }.sum()))
    }

    /**
     * A fixed position with a count; title and snippet are empty strings and the z-index is null.
     */
    class OrderLocationItem(val occurrences: Int, lat: Double, lng: Double) : ClusterItem {

        private val latLng = LatLng(lat, lng);

        override fun getPosition() = latLng
        override fun getTitle() = ""
        override fun getSnippet() = ""
        override fun getZIndex(): Float? = null
    }
}
