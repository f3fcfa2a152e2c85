/*
 * Gson holder for one badge. The JSON key "name" fills localizedName, while "name_en" fills name.
 * Every field defaults to null, so missing keys stay null.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

data class NetworkBadge(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val localizedName: String? = null,
    @SerializedName("name_en")
    val name: String? = null,
    @SerializedName("desc")
    val localizedDescription: String? = null,
    @SerializedName("assets")
    val assets: NetworkBadgeAssets? = null,
    @SerializedName("unlock_info")
    val unlockInfo: NetworkBadgeUnlockInfo? = null
)
