/*
 * Moshi maps a liked-quotes reply: quote ids from "quote_ids", empty if absent, plus a success
 * flag.
 */
package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json

data class QuoteLikedResponse(
		@Json(name = "quote_ids")
	val quoteIdList: List<Int> = emptyList(),

    @Json(name = "success")
    val apiSuccess: Boolean
)
