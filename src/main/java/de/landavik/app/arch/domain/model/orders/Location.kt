package de.landavik.app.arch.domain.model.orders

/**
 * Both coordinates default to 0.0, so Location() yields latitude and longitude zero.
 */
data class Location(
    val lat: Double = 0.0,
    val lng: Double = 0.0,
) {
    /** 0/0 stands for an address that was never located. */
    val invalidLocation: Boolean get() = lat == 0.0 && lng == 0.0
}
