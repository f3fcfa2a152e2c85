/*
 * Declares the Retrofit call that posts a form with a jwt field, "auto" unless given, to
 * mobile/credits.php, together with the Moshi shapes of its answer. The response carries the
 * ApiResponse success flag and error texts next to the package list, which defaults to empty. Each
 * package keeps amount, price and absolute bonus as strings, and CreditPackageMapperImpl parses
 * them into numbers.
 */
package de.landavik.app.arch.data.credit

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.ApiResponse
import de.landavik.app.rest.utils.MoshiParser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The credit packages the user can buy (amount = price + bonus). */
interface CreditApi {

    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/credits.php")
    suspend fun getCreditPackages(
        @Field("jwt") credentials: String = "auto"
    ): CreditPackagesResponse

    /**
     * apiSuccess is nullable, and CreditRepositoryImpl fails only on an explicit false, so an
     * answer without a success field counts as success.
     */
    data class CreditPackagesResponse(
        @Json(name = "success") override val apiSuccess: Boolean? = null,
        @Json(name = "errortitle") override val localizedErrorTitle: String? = null,
        @Json(name = "errormessage") override val localizedErrorMessage: String? = null,
        val packages: List<NetworkCreditPackage> = emptyList()
    ) : ApiResponse

    data class NetworkCreditPackage(
        val amount: String = "0",
        val price: String = "0",
        val absoluteBonus: String = "0",
        val relativeBonus: Int = 0,
        val relativeDiscount: Int = 0,
        val preSelected: Boolean = false,
        val localizedBonusLabel: String? = null,
        val isUsingBonusLogic: Boolean = false,
        val isUsingDiscountLogic: Boolean = false
    )
}
