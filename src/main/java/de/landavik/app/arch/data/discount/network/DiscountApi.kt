/*
 * Declares the two coupon checks, both posted as form fields to mobile/coupon.php and told apart
 * by the action field, and the answer they share. DiscountResponse carries the ApiResponse success
 * and error keys next to the discount values, all nullable, so a missing key reads as null.
 */
package de.landavik.app.arch.data.discount.network

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.ApiResponse
import de.landavik.app.rest.utils.MoshiParser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Checks a promo code (or the weekly deal) against an uploaded order. */
interface DiscountApi {

    /**
     * credentials and action have defaults, so a caller needs to pass only jobId and code;
     * DiscountRepositoryImpl still sets credentials itself.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/coupon.php")
    suspend fun checkPromoCode(
        @Field("jobid") jobId: String,
        @Field("code") code: String,
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "check_coupon"
    ): DiscountResponse

    /**
     * Same endpoint as checkPromoCode but without a code field; only the action value differs.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/coupon.php")
    suspend fun checkWeeklyDeal(
        @Field("jobid") jobId: String,
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "check_deal"
    ): DiscountResponse

    /** type: "promo_code", "cashback", "weekly_deal" or "badge_discount"; the discount is in percentage, amount or freeRecipients. */
    data class DiscountResponse(
        @Json(name = "success") override val apiSuccess: Boolean? = null,
        @Json(name = "errortitle") override val localizedErrorTitle: String? = null,
        @Json(name = "errormessage") override val localizedErrorMessage: String? = null,
        @Json(name = "successtitle") val localizedSuccessTitle: String? = null,
        @Json(name = "successmessage") val localizedSuccessMessage: String? = null,
        val type: String? = null,
        val percentage: Int? = null,
        val amount: String? = null,
        @Json(name = "free_recipients") val freeRecipients: Int? = null,
        @Json(name = "cashback_percentage") val cashbackPercentage: Int? = null,
        @Json(name = "user_deal_id") val userDealId: Int? = null,
        @Json(name = "show_cancel") val showCancel: Int? = null
    ) : ApiResponse
}
