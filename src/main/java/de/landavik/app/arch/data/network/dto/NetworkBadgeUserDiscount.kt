package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

/** Active discount information of the user. */
data class NetworkBadgeUserDiscount(
    /** Active discount asset URL. */
    @SerializedName("discount_icon")
    val activeDiscountAssetUrl: String? = null,

    /** Active discount percentage. */
    @SerializedName("discount_perc")
    val activeDiscountPercentage: String? = null,

    /** Active discount description. */
    @SerializedName("discount_desc")
    val localizedActiveDiscountDescription: String? = null,
)
