/*
 * Moshi model of the weekly deal reply that maps the server's snake_case keys to properties, with
 * most fields defaulting to zero or empty.
 */
package de.landavik.app.arch.data.network.deal.response

import com.squareup.moshi.Json

data class DealResponse(
    val success: Boolean,
    @Json(name = "deal_start")
    val dealStart: Long = 0,
    @Json(name = "deal_end")
    val dealEnd: Long = 0,
    @Json(name = "user_deal_id")
    val userDealID: Long = 0,
    @Json(name = "deal_percentage")
    val dealPercentage: Int = 0,
    @Json(name = "deal_product")
    val dealProduct: String = "",
    @Json(name = "deal_is_unlocked")
    val dealIsUnlocked: Int = 0,
    @Json(name = "deal_is_bought")
    val dealIsBought: Int = 0,
    @Json(name = "bg_locked")
    val bgLocked: String,
    @Json(name = "bg_used")
    val bgUsed: String = "",
    @Json(name = "bg_unlocked")
    val bgUnlocked: String = "",
    @Json(name = "errormessage")
    val errorMessage: String = "",
    @Json(name = "errorcode")
    val errorCode:String = ""
)
