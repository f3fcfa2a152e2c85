/*
 * Top-level badge payload mapped by Gson, bundling statistics, categories and user info.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * A missing JSON key leaves its property null.
 */
data class NetworkBadgeData(
    @SerializedName("badge_stats") val statistics: NetworkBadgeStatistics? = null,
    @SerializedName("badge_categories") val categories: List<NetworkBadgeCategory>? = null,
    @SerializedName("user_info") val userInfo: NetworkBadgeUserInfo? = null
)
