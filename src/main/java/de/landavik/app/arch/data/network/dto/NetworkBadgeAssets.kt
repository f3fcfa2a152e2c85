/*
 * Gson holder for a badge's image URLs. "active" maps to the unlocked asset and "inactive" to the
 * locked one, and all three may be null.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

data class NetworkBadgeAssets(
    @SerializedName("active")
    val unlockedAssetUrl: String? = null,
    @SerializedName("inactive")
    val lockedAssetUrl: String? = null,
    @SerializedName("animation")
    val animationAssetUrl: String? = null
)
