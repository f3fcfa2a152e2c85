package de.landavik.app.arch.data.quotes.datasource

import de.landavik.app.arch.data.network.api.QuotesApi

/** Reads quotes from the backend through QuotesApi. */
class RemoteQuoteDataSource(private val api: QuotesApi) : QuoteDataSource {
    override suspend fun queryCategories(languageIso: String, storeId: String?) = api.queryCategories(languageIso, storeId)
    override suspend fun queryLikedQuoteIds(loggedIn: Boolean) = api.queryLikedQuoteIds(loggedIn)
    override suspend fun queryQuotes(categoryId: String, languageIso: String, storeId: String?, orderBy: String?) =
        api.queryQuotes(categoryId, languageIso, storeId, orderBy)
    override suspend fun queryQuotes(quoteIds: List<Int>, storeId: String?) = api.queryQuotes(quoteIds, storeId)
    override suspend fun queryQuote(quoteId: String, storeId: String?) = api.queryQuote(quoteId, storeId)
    override suspend fun likeQuote(quoteId: String, storeId: String?, loggedIn: Boolean) { api.likeQuote(quoteId, storeId, loggedIn) }
    override suspend fun trackQuoteUse(quoteId: String, storeId: String?, loggedIn: Boolean) { api.trackQuoteUse(quoteId, storeId, loggedIn) }
}
