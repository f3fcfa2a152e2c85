/*
 * Response wrapper parsed by Gson for the legacy product price list and the API success flag.
 */
package de.landavik.app.arch.data.network.responses

import com.google.gson.annotations.SerializedName
import de.landavik.app.arch.data.network.dto.LegacyNetworkProductPrice

/**
 * Both fields default to null, so callers must handle a missing list or flag.
 */
data class LegacyProductPriceResponse (
    @SerializedName("products")
    val productPriceObjectList: List<LegacyNetworkProductPrice>? = null,
    @SerializedName("success")
    val apiSuccess: Boolean? = null
)
