package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

/** User badge information. */
data class NetworkBadgeUserInfo(
    /** Current level. */
    @SerializedName("level")
    val level: String? = null,

    /** Current level-asset, optional. */
    @SerializedName("level_img")
    val levelAssetUrl: String? = null,

    /** Active discount percentage, optional. */
    @SerializedName("discount_perc")
    val activeDiscountPercentage: String? = null,

    /** Description for the discount, optional. */
    @SerializedName("discount_desc")
    val localizedActiveDiscountDescription: String? = null,
)
