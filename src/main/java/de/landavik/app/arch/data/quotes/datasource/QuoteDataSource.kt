/*
 * Declares the quote operations: categories, the ids the user has liked, quotes by category or by
 * id list, a single quote, and liking a quote or recording its use. Every call that depends on a
 * store takes an optional store id.
 */
package de.landavik.app.arch.data.quotes.datasource

import de.landavik.app.arch.data.network.responses.QuoteCategoryResponse
import de.landavik.app.arch.data.network.responses.QuoteLikedResponse
import de.landavik.app.arch.data.network.responses.QuoteResponse

interface QuoteDataSource {
    suspend fun queryCategories(languageIso: String, storeId: String?): QuoteCategoryResponse
    suspend fun queryLikedQuoteIds(loggedIn: Boolean): QuoteLikedResponse
    suspend fun queryQuotes(categoryId: String, languageIso: String, storeId: String?, orderBy: String?): QuoteResponse
    /**
     * Overload that fetches a known set of quotes by their ids rather than by category.
     */
    suspend fun queryQuotes(quoteIds: List<Int>, storeId: String?): QuoteResponse
    suspend fun queryQuote(quoteId: String, storeId: String?): QuoteResponse
    suspend fun likeQuote(quoteId: String, storeId: String?, loggedIn: Boolean)
    suspend fun trackQuoteUse(quoteId: String, storeId: String?, loggedIn: Boolean)
}

