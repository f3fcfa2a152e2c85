/*
 * Response wrapper parsed by Gson that holds the design slider list from the JSON key categories.
 */
package de.landavik.app.arch.data.network.responses

import com.google.gson.annotations.SerializedName
import de.landavik.app.arch.data.network.dto.NetworkDesignSlider

/**
 * The list defaults to null.
 */
data class DesignSliderResponse (
    @SerializedName("categories")
    val designSliderList: List<NetworkDesignSlider>? = null
)
