/*
 * Gson holder for a badge category that groups nested badges and country entries, with an optional
 * sort order and action type. Every field, including both lists, is null when its key is absent.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

data class NetworkBadgeCategory(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("order")
    val sortOrder: Int? = null,
    @SerializedName("action_type")
    val actionType: String? = null,
    @SerializedName("name")
    val displayName: String? = null,
    @SerializedName("countries")
    val displayCountries: List<NetworkBadgeCountry>? = null,
    @SerializedName("badges")
    val badges: List<NetworkBadge>? = null
)
