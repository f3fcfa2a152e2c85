/*
 * Product decoded from JSON, with price and both postage fields kept as strings and postage
 * defaulting to the string 0.00.
 */
package de.landavik.app.arch.data.network.product.dto

import com.squareup.moshi.Json

data class NetworkProduct(
    @Json(name = "localized_name")
    val localizedName: String,

    @Json(name = "product_code")
    val code: String,

    @Json(name = "price")
    val price: String,

    @Json(name = "postage")
    val postage: String = "0.00",

    @Json(name = "postage_int")
    val postageInt: String = "0.00",

    @Json(name = "product_options")
    val options: List<NetworkProductOption>,

    @Json(name = "product_addons")
    val addons: List<NetworkProductAddon>,
)
