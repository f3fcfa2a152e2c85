/*
 * Declares the deal calls as suspending, form-encoded Retrofit POSTs, each marked @MoshiParser.
 * queryWeeklyDeal and unlockWeeklyDeal use the same weekly_deal.php endpoint and differ only in
 * the action field.
 */
package de.landavik.app.arch.data.network.deal.api

import de.landavik.app.arch.data.network.deal.response.DealBadgeResponse
import de.landavik.app.arch.data.network.deal.response.DealResponse
import de.landavik.app.rest.utils.MoshiParser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DealsApi {

    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/product_prices.php")
    suspend fun queryDealBadge(
        @Field("type") type: String,
        @Field("ab_test_var") passthroughAbParameter: String
    ): DealBadgeResponse

    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/weekly_deal.php")
    suspend fun queryWeeklyDeal(
        @Field("jwt") credentialsAvailable: String = "auto",
        @Field("action") action: String? = null,
        @Field("leanplum_param") leanplumParam: String? = null
    ) : DealResponse

    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/weekly_deal.php")
    suspend fun unlockWeeklyDeal(
        @Field("jwt") credentialsAvailable: String = "auto",
        @Field("action") action: String = "unlock"
    )
}
