/*
 * Latitude and longitude pair for an order location.
 */
package de.landavik.app.model

data class OrderLocation (
    val lat: Double,
    val lng: Double,
)
