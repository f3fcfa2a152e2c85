/*
 * Moshi maps a quote-category reply: the categories, the language ISO codes read from "langs", and
 * a success flag. No field has a default value, so none of them falls back to an empty value when
 * its key is missing.
 */
package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.dto.NetworkQuoteCategory

data class QuoteCategoryResponse(
    @Json(name = "categories")
    val networkQuoteCategories: List<NetworkQuoteCategory>,

    @Json(name = "langs")
    val availableLanguageIsoCodes: List<String>,

    @Json(name = "success")
    val apiSuccess: Boolean
)
