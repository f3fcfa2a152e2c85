/*
 * Moshi model of the image-configuration JSON, mapping its snake_case keys onto properties.
 */
package de.landavik.app.arch.data.appimages.network

import com.squareup.moshi.Json

/**
 * Every property has a default, so a key missing from the JSON gives an empty list or map instead
 * of a failed parse; map keys stay as raw strings until the mapper converts them.
 */
data class AppImagesResponse(
    @Json(name = "top_slider") val topSliderItems: List<NetworkImageDataUrl> = emptyList(),
    @Json(name = "homescreen") val homescreenImages: Map<String, NetworkImageUrl> = emptyMap(),
    @Json(name = "homescreen_ab") val homescreenAbImages: Map<String, NetworkImageUrl> = emptyMap(),
    @Json(name = "product_info") val productInfoImages: Map<String, NetworkImageUrl> = emptyMap(),
    @Json(name = "homescreen_small") val smallHomescreenImages: Map<String, NetworkImageDataUrl> = emptyMap(),
    @Json(name = "homescreen_large") val largeHomescreenImages: Map<String, NetworkImageDataUrl> = emptyMap(),
    @Json(name = "homescreen_medium") val mediumHomescreenImages: Map<String, NetworkImageDataUrl> = emptyMap(),
)
