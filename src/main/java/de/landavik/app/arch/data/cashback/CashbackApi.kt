package de.landavik.app.arch.data.cashback

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.ApiResponse
import de.landavik.app.rest.utils.MoshiParser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The cashback the user of the session has earned with paid orders. */
interface CashbackApi {

    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/cashback.php")
    suspend fun getCashback(
        @Field("jwt") credentials: String = "auto"
    ): CashbackResponse

    /** status: "pending" while there is cashback to pay out, else "none". */
    data class CashbackResponse(
        @Json(name = "success") override val apiSuccess: Boolean? = null,
        @Json(name = "errortitle") override val localizedErrorTitle: String? = null,
        @Json(name = "errormessage") override val localizedErrorMessage: String? = null,
        val amount: String = "0",
        val status: String = "none"
    ) : ApiResponse
}
