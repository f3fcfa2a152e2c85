/*
 * Discount attached to a badge unlock, mapped from JSON by Gson.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The percentage stays an unparsed String.
 */
data class NetworkBadgeUnlockDiscount(
    @SerializedName("discount_perc") val unlockedDiscountPercentage: String? = null,
    @SerializedName("purpose") val unlockedDiscountPurpose: String? = null
)
