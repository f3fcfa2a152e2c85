/*
 * Moshi body of the addon requests, holding the list read from the product_addons key.
 */
package de.landavik.app.arch.data.network.product

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.product.dto.NetworkProductAddon

data class AddonResponse(
    @Json(name = "product_addons")
    val addons: List<NetworkProductAddon>
)
