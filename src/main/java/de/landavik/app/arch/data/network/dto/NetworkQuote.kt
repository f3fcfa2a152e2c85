/*
 * Holds the JSON shapes of quotes and quote categories and turns them into the domain Quote and
 * QuoteCategory.
 */
package de.landavik.app.arch.data.network.dto

import com.squareup.moshi.Json
import de.landavik.app.arch.domain.model.Quote
import de.landavik.app.arch.domain.model.QuoteCategory

data class NetworkQuote(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String? = null,
    @Json(name = "quoteText") val quoteText: String = "",
    @Json(name = "likes") val likes: Int = 0,
    @Json(name = "liked") val liked: Boolean = false,
    @Json(name = "categoryId") val categoryId: Int = 0,
)

data class NetworkQuoteCategory(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String = "",
)

/**
 * A missing title becomes "" and likes become text, so 12 gives "12". The quote counts as liked
 * when its own flag is set or when its id is in likedQuoteIds.
 */
fun NetworkQuote.mapToDomain(likedQuoteIds: List<Int> = emptyList()): Quote =
    Quote(id, title ?: "", quoteText, likes.toString(), liked || id in likedQuoteIds, categoryId)

/** The liked state comes from the user's liked ids as well as from the quote itself. */
fun mapToDomain(networkQuotes: List<NetworkQuote>, likedQuoteIds: List<Int>): List<Quote> =
    networkQuotes.map { it.mapToDomain(likedQuoteIds) }

fun List<NetworkQuoteCategory>.mapToDomain(): List<QuoteCategory> = map { QuoteCategory(it.id, it.name) }
