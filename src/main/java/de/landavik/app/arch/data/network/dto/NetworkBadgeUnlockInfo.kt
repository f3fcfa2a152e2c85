/*
 * Unlock state of one badge, mapped by Gson, with progress given both as a string and as current
 * and maximum integers.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Expiry stays an unparsed string, and the JSON keys mix camelCase with snake_case.
 */
data class NetworkBadgeUnlockInfo(
    @SerializedName("progress") val completionProgress: String? = null,
    @SerializedName("isUnlocked") val unlocked: Boolean? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("expiresAt") val expirationTimestamp: String? = null,
    @SerializedName("progress_cur") val currentProgress: Int? = null,
    @SerializedName("progress_max") val maxProgress: Int? = null
)
