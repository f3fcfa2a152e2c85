package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

/** Data for a new badge unlock. */
data class NetworkBadgeUnlockSuccess(
    /** Badge identifier. */
    @SerializedName("id")
    val id: String? = null,

    /** Localized name. */
    @SerializedName("name")
    val localizedName: String? = null,

    /** Localized description. */
    @SerializedName("desc")
    val localizedDescription: String? = null,

    /** Badge animation URL. */
    @SerializedName("animation")
    val animationAssetUrl: String? = null,

    /** Localized title. */
    @SerializedName("title")
    val localizedTitle: String? = null,

    /** Localized unlock text. */
    @SerializedName("unlock_text")
    val localizedUnlockText: String? = null,

    /** Localized unlock info text. */
    @SerializedName("info_text")
    val localizedUnlockInfoText: String? = null,

    /** Unlocked discount information. */
    @SerializedName("discount_info")
    val unlockedDiscountInfo: NetworkBadgeUnlockDiscount? = null,

    @SerializedName("badge_id")
    val badgeTrackingId: String? = null,
)
