/*
 * Declares the Retrofit call that posts an order's job id as a form to mobile/checkout.php, and
 * the Moshi shapes of its answer. The response carries the shared success and localized error
 * fields of ApiResponse next to the order's items, total, images and payment options. Every field
 * has a default, so a missing JSON key leaves a null, an empty list or false instead of failing
 * the parse.
 */
package de.landavik.app.arch.data.network.checkout

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.ApiResponse
import de.landavik.app.rest.utils.MoshiParser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** What the checkout shows for an uploaded order: its items, total, images and payment options. */
interface CheckoutApi {

    /**
     * The jwt field is sent as "auto" unless a caller passes credentials.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/checkout.php")
    suspend fun getCheckoutDetails(
        @Field("jobid") jobId: String,
        @Field("jwt") credentials: String = "auto"
    ): CheckoutDetailsResponse

    data class CheckoutDetailsResponse(
        @Json(name = "success") override val apiSuccess: Boolean? = null,
        @Json(name = "errortitle") override val localizedErrorTitle: String? = null,
        @Json(name = "errormessage") override val localizedErrorMessage: String? = null,
        val items: List<Item> = emptyList(),
        val total: String? = null,
        val images: Images? = null,
        val paymentConfig: PaymentConfig? = null
    ) : ApiResponse

    /**
     * Prices and the total stay strings as the server sends them; an item without a price reads
     * "0".
     */
    data class Item(val localizedName: String = "", val imageUrl: String = "", val price: String = "0")

    data class Images(
        val shippingImageUrl: String? = null,
        val promoCodeImageUrl: String? = null,
        val weeklyDealImageUrl: String? = null,
        val cashbackImageUrl: String? = null
    )

    data class PaymentConfig(
        val braintreeEnabled: Boolean = false,
        val creditEnabled: Boolean = false,
        val sepaEnabled: Boolean = false,
        val promoCodeEnabled: Boolean = false
    )
}
