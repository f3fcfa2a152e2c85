/*
 * Gson fills this from a price reply's "products" and "success" keys; either stays null when its
 * key is missing.
 */
package de.landavik.app.arch.data.network.responses

import com.google.gson.annotations.SerializedName
import de.landavik.app.arch.data.network.dto.NetworkProductPrice

data class ProductPriceResponse (
    @SerializedName("products")
    val productPriceObjectList: List<NetworkProductPrice>? = null,

    @SerializedName("success")
    val apiSuccess: Boolean? = null,
)
