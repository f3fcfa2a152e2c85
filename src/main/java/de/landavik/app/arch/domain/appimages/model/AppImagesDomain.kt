/*
 * Holds top slider items and two string maps; every field defaults to empty.
 */
package de.landavik.app.arch.domain.appimages.model

internal data class AppImagesDomain(
    val topSlider: List<TopSliderItem> = emptyList(),
    val homeScreen: Map<String, String> = emptyMap(),
    val homeScreenAb: Map<String, String> = emptyMap()
)
