/*
 * Current badge-related counters read from the cur_ prefixed JSON keys, one nullable Int per
 * counted item.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Null marks an absent key, which is distinct from a count of zero.
 */
data class NetworkBadgeStatistics(
    @SerializedName("cur_cards") val cards: Int? = null,
    @SerializedName("cur_cities") val cities: Int? = null,
    @SerializedName("cur_countries") val countries: Int? = null,
    @SerializedName("cur_contacts") val contacts: Int? = null,
    @SerializedName("cur_friends") val friends: Int? = null,
    @SerializedName("cur_cards_period") val cardsPeriod: Int? = null
)
