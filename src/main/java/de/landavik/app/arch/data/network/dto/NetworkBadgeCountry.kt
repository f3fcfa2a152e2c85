/*
 * Gson holder for a country entry: ISO code, localized name and flag image URL, all nullable.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

data class NetworkBadgeCountry(
    @SerializedName("iso")
    val iso: String? = null,
    @SerializedName("name")
    val localizedName: String? = null,
    @SerializedName("flag")
    val flagAssetUrl: String? = null
)
