/*
 * Gson reads one design entry into this record: a card id and a thumbnail URL, both nullable.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

data class NetworkDesign(
    @SerializedName(value = "card_id") val id: String? = null,
    @SerializedName(value = "thumb_url") val thumbImageAssetUrl: String? = null,
)
