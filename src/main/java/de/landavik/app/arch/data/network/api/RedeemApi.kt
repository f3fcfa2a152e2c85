/*
 * Declares the single redeem call, a form POST to mobile/redeem.php, and its answer. The answer
 * carries the ApiResponse success and error keys plus the success texts and a balance string.
 */
package de.landavik.app.arch.data.network.api

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.ApiResponse
import de.landavik.app.rest.utils.MoshiParser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Redeems a credit voucher or Groupon code (once) for the user of the session. */
interface RedeemApi {

    /**
     * securityCode defaults to null, and Retrofit leaves a null field out of the form, so sec is
     * sent only when given.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/redeem.php")
    suspend fun redeemAnyCode(
        @Field("code") code: String,
        @Field("sec") securityCode: String? = null,
        @Field("jwt") credentials: String = "auto"
    ): RedeemResponse

    data class RedeemResponse(
        @Json(name = "success") override val apiSuccess: Boolean? = null,
        @Json(name = "errortitle") override val localizedErrorTitle: String? = null,
        @Json(name = "errormessage") override val localizedErrorMessage: String? = null,
        @Json(name = "successtitle") val localizedSuccessTitle: String? = null,
        @Json(name = "successmessage") val localizedSuccessMessage: String? = null,
        @Json(name = "balance") val balance: String? = null
    ) : ApiResponse
}
