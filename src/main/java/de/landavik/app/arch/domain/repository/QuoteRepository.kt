/*
 * Quote categories, quotes and the recently used list. The suspend calls answer Either with a
 * Failure on the Left. The three plain calls return without suspending.
 */
package de.landavik.app.arch.domain.repository

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.Quote
import de.landavik.app.arch.domain.model.QuoteCategory

interface QuoteRepository {
    /**
     * The Right holds a Pair: the categories first, and a list of strings second.
     */
    suspend fun getCategories(languageIso: String, storeId: String?): Either<Failure, Pair<List<QuoteCategory>, List<String>>>
    suspend fun getQuotes(categoryId: String, languageIso: String, storeId: String?, orderBy: String?, loggedIn: Boolean): Either<Failure, List<Quote>>
    suspend fun getQuote(quoteId: String, storeId: String?): Either<Failure, Quote>
    suspend fun likeQuote(quoteId: String, storeId: String?, loggedIn: Boolean): Either<Failure, Unit>
    suspend fun trackQuoteUse(quoteId: String, storeId: String?, loggedIn: Boolean): Either<Failure, Unit>
    suspend fun getRecentlyUsedQuotes(storeId: String?, loggedIn: Boolean): Either<Failure, List<Quote>>
    fun hasLocallyStoredQuotes(): Boolean
    /**
     * This call and the next take Int ids, while the suspend calls take String ids.
     */
    fun addQuoteToRecentlyUsed(quoteId: Int, categoryId: Int)
    fun removeQuoteFromRecentlyUsed(quoteId: Int)
}
