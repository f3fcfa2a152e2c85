/*
 * Declares the quote calls of the text editor, all form POSTs to one endpoint. The two queryQuotes
 * overloads and queryQuote share the action get_quotes and differ only in how they select quotes:
 * by a category with language and order, by a list of ids, or by one quote id. likeQuote and
 * trackQuoteUse return no body.
 */
package de.landavik.app.arch.data.network.api

import de.landavik.app.arch.data.network.responses.QuoteCategoryResponse
import de.landavik.app.arch.data.network.responses.QuoteLikedResponse
import de.landavik.app.arch.data.network.responses.QuoteResponse
import de.landavik.app.rest.utils.MoshiParser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Quotes of the text editor (mobile/quotes.php, the action field picks the call). */
interface QuotesApi {

    /**
     * The only call here without a jwt field; it sends just the language and the store.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/quotes.php")
    suspend fun queryCategories(
        @Field("lang") languageIso: String,
        @Field("store_id") storeId: String,
        @Field("action") action: String = "get_categories"
    ): QuoteCategoryResponse

    /**
     * Takes no store or language, only the session credentials and the action.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/quotes.php")
    suspend fun queryLikedQuoteIds(
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "get_liked_ids"
    ): QuoteLikedResponse

    /** orderBy: "likes" or "newest". */
    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/quotes.php")
    suspend fun queryQuotes(
        @Field("category_id") categoryId: String,
        @Field("lang") languageIso: String,
        @Field("store_id") storeId: String,
        @Field("order_by") orderBy: String,
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "get_quotes"
    ): QuoteResponse

    /**
     * Retrofit sends one ids[] field per list element, so [3, 7] goes as ids[]=3&ids[]=7, and an
     * empty list sends none.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/quotes.php")
    suspend fun queryQuotes(
        @Field("ids[]") quoteIds: List<Int>,
        @Field("store_id") storeId: String,
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "get_quotes"
    ): QuoteResponse

    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/quotes.php")
    suspend fun queryQuote(
        @Field("quote_id") quoteId: String,
        @Field("store_id") storeId: String,
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "get_quotes"
    ): QuoteResponse

    /** Toggles the user's like. */
    @FormUrlEncoded
    @POST("mobile/quotes.php")
    suspend fun likeQuote(
        @Field("quote_id") quoteId: String,
        @Field("store_id") storeId: String,
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "like"
    )

    /**
     * Same fields as likeQuote; only the action differs.
     */
    @FormUrlEncoded
    @POST("mobile/quotes.php")
    suspend fun trackQuoteUse(
        @Field("quote_id") quoteId: String,
        @Field("store_id") storeId: String,
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "track_use"
    )
}
