/*
 * Moshi model of the deal badge reply; badge is read from the JSON key "batch".
 */
package de.landavik.app.arch.data.network.deal.response

import com.squareup.moshi.Json

data class DealBadgeResponse(
    val success: Boolean,
    @Json(name = "promoid")
    val promoId: String,
    @Json(name = "batch")
    val badge: String,
    @Json(name = "dialog_title")
    val dialogTitle: String,
    @Json(name = "dialog_text")
    val dialogText: String
)
