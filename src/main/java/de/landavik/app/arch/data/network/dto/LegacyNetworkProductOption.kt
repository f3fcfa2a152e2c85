/*
 * Gson reads each option entry of a legacy product payload into this record. Every field is a
 * nullable string that defaults to null, so keys missing from the JSON stay null.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The deprecated price record uses this type for the values of both its options map and its addons
 * map.
 */
@Deprecated("Replaced with dynamic options")
data class LegacyNetworkProductOption(
    @SerializedName("name") val nameIdentifier: String? = null,
    @SerializedName("assignedtype") val typeIdentifier: String? = null,
    @SerializedName("option_code") val code: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("postage") val postage: String? = null,
    @SerializedName("postage_int") val postageInt: String? = null,
    @SerializedName("preselected") val preselected: String? = null,
)
