/*
 * Moshi maps a quote reply: quotes from the "quotes" key, defaulting to an empty list, plus a
 * success flag with no default.
 */
package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.dto.NetworkQuote

data class QuoteResponse(
		@Json(name = "quotes")
	val networkQuotes: List<NetworkQuote> = emptyList(),

    @Json(name = "success")
    val apiSuccess: Boolean
)
