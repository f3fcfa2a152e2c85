/*
 * Renders order-location markers whose icon comes from an occurrence count. Single items use their
 * own count, while clusters use the sum of their members' counts. For example, a cluster of items
 * with 2, 3 and 5 occurrences gets the icon for 10. Both the creation hooks and the update hooks
 * set the icon, so reused markers are recoloured rather than keeping an earlier count.
 */
package de.landavik.app.features.order.archive.helper

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import de.landavik.app.utils.MapColor
import de.landavik.app.utils.MapMarkerRenderer

class OrderLocationClusterRenderer(
    context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<OrderLocationClusterRenderer.OrderLocationItem>
) : DefaultClusterRenderer<OrderLocationClusterRenderer.OrderLocationItem>(context, googleMap, clusterManager) {

    /**
     * Created once per renderer and reused for every icon request.
     */
    private val mapMarkerDrawer: MapMarkerRenderer = MapMarkerRenderer(context.resources)

    /**
     * Each call builds a new descriptor, with nothing cached, so equal counts still regenerate the
     * icon.
     */
    private fun generateMarkerIcon(occurrences: Int): BitmapDescriptor {
        return mapMarkerDrawer.generateMarkerDescriptor(MapColor(occurrences))
    }

    override fun onBeforeClusterItemRendered(item: OrderLocationItem, markerOptions: MarkerOptions) {
        markerOptions.icon(generateMarkerIcon(item.occurrences))
    }

    override fun onClusterItemUpdated(item: OrderLocationItem, marker: Marker) {
        marker.setIcon(generateMarkerIcon(item.occurrences))
    }

    override fun onClusterUpdated(cluster: Cluster<OrderLocationItem>, marker: Marker) {
        val occurrences = cluster.items.map { it.occurrences }
        marker.setIcon(generateMarkerIcon(occurrences.sum()))
    }

    override fun onBeforeClusterRendered(cluster: Cluster<OrderLocationItem>, markerOptions: MarkerOptions) {
        val occurrences = cluster.items.map { it.occurrences }
        markerOptions.icon(generateMarkerIcon(occurrences.sum()))
    }

    /**
     * Position is built once at construction and never changes, and occurrences alone decides the
     * icon.
     */
    class OrderLocationItem(val occurrences: Int, lat: Double, lng: Double) : ClusterItem {

        private val latLng = LatLng(lat, lng)

        override fun getPosition(): LatLng = latLng

        override fun getTitle(): String = ""

        override fun getSnippet(): String = ""

        override fun getZIndex(): Float? = null
    }
}
