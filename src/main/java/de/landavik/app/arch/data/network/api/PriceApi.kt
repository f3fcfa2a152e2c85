/*
 * Declares the price queries of mobile/product_prices.php, each a form POST whose type field names
 * what to return and whose script_version defaults to "9". The first three differ in how they send
 * credentials, whether they send a coupon, and their response type. queryStartingPrices returns
 * the lowest price per product type, read into StartingPricesResponse.
 */
package de.landavik.app.arch.data.network.api

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.responses.LegacyProductPriceResponse
import de.landavik.app.arch.data.network.responses.ProductPriceResponse
import de.landavik.app.rest.utils.MoshiParser
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Product prices (mobile/product_prices.php; the type field picks the query). Null fields are left out. */
interface PriceApi {

    /**
     * Takes its credentials as a map of arbitrary fields and sends no coupon, unlike the queries
     * below, which send one jwt field.
     */
    @FormUrlEncoded
    @POST("mobile/product_prices.php")
    suspend fun queryPostcardProductPrices(
        @FieldMap credentials: Map<String, String>,
        @Field("ab_test_var") abTestVariable: String?,
        @Field("store_id") storeId: String?,
        @Field("type") type: String = "get_postcard_products",
        @Field("script_version") scriptVersion: String = "9"
    ): LegacyProductPriceResponse

    /**
     * Uses the same default type as the legacy query but is answered as ProductPriceResponse
     * instead of LegacyProductPriceResponse.
     */
    @FormUrlEncoded
    @POST("mobile/product_prices.php")
    suspend fun queryProductPrices(
        @Field("jwt") credentials: String = "auto",
        @Field("ab_test_var") leanplumVariable: String?,
        @Field("store_id") storeId: String?,
        @Field("coupon") coupon: String?,
        @Field("type") type: String = "get_postcard_products",
        @Field("script_version") scriptVersion: String = "9"
    ): ProductPriceResponse

    /** type: a product type or code, e.g. "poster", "J9GCU". */
    @FormUrlEncoded
    @POST("mobile/product_prices.php")
    suspend fun queryPrices(
        @Field("jwt") credentials: String = "auto",
        @Field("ab_test_var") leanplumVariable: String?,
        @Field("type") type: String,
        @Field("store_id") storeId: String?,
        @Field("coupon") coupon: String?,
        @Field("script_version") scriptVersion: String = "9"
    ): ProductPriceResponse

    /**
     * A missing success key reads as false and a missing startingPrices as an empty map;
     * StartingPriceMapper then drops every price that is not a number.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/product_prices.php")
    suspend fun queryStartingPrices(
        @Field("jwt") credentials: String = "auto",
        @Field("type") type: String = "get_prices_from"
    ): StartingPricesResponse

    /** startingPrices: product type to its lowest price, e.g. "postcard" to "1.99". */
    data class StartingPricesResponse(
        @Json(name = "success") val apiSuccess: Boolean = false,
        @Json(name = "startingPrices") val startingPrices: Map<String, String> = emptyMap()
    )
}
