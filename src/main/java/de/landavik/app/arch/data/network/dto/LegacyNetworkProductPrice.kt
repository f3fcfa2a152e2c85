/*
 * Gson reads a legacy product price payload into this record; the JSON keys differ from the Kotlin
 * property names. Nested options and addons arrive as maps from string keys to option records.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Price and postage stay raw strings and are not parsed here. Because every parameter has a
 * default, Kotlin also emits a no-argument constructor.
 */
@Deprecated("Replaced with dynamic product call")
data class LegacyNetworkProductPrice(
    @SerializedName("name") val nameIdentifier: String? = null,
    @SerializedName("assignedtype") val typeIdentifier: String? = null,
    @SerializedName("product_code") val code: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("postage") val postage: String? = null,
    @SerializedName("postage_int") val postageInt: String? = null,
    @SerializedName("product_options") val options: Map<String, LegacyNetworkProductOption>? = null,
    @SerializedName("product_addons") val addons: Map<String, LegacyNetworkProductOption>? = null,
)
