/*
 * Declares the Retrofit endpoints for payments: every call posts a form-encoded request to one of
 * four PHP handler scripts and is marked with MoshiParser. The Braintree handler serves token
 * generation, the saved-method list, token-to-nonce conversion, deletion and charging, and the
 * mode field selects which of these it performs. Coupon, credit and free purchases each have their
 * own handler. Most fields have defaults, so callers usually pass only job, product, price and
 * payment-method values.
 */
package de.landavik.app.arch.data.payment.network

import de.landavik.app.rest.utils.MoshiParser
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PaymentApi {
    /**
     * This is the only non-suspending method: it returns a Retrofit Call, so no request is sent
     * until the caller executes or enqueues it.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("system/braintree_handler.php")
    fun getBraintreeClientToken(
        @Field("jwt") credentials: String = "auto",
        @Field("mode") mode: String = "gen_client_token",
        @Field("threedsecure") threeDSecureEnabled: String = "0",
        @Field("script_version") scriptVersion: String = "6",
        @Field("environment") environment: String = "production"
    ): Call<BraintreeTokenResponse>

    /**
     * Sends the same default fields as getBraintreeClientToken, including mode gen_client_token,
     * but suspends and decodes the body as the saved-method list.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("system/braintree_handler.php")
    suspend fun getSavedPaymentMethods(
        @Field("jwt") credentials: String = "auto",
        @Field("mode") mode: String = "gen_client_token",
        @Field("threedsecure") threeDSecureEnabled: String = "0",
        @Field("script_version") scriptVersion: String = "6",
        @Field("environment") environment: String = "production"
    ): PaymentMethodResponse

    /**
     * paymentMethodToken has no default, so callers must pass a stored token. The reply decodes as
     * NonceConversionResponse.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("system/braintree_handler.php")
    suspend fun convertTokenToNonce(
        @Field("jwt") credentials: String = "auto",
        @Field("mode") mode: String = "gen_payment_method_nonce",
        @Field("payment_method_token") paymentMethodToken: String,
        @Field("threedsecure") threeDSecureEnabled: String = "0",
        @Field("script_version") scriptVersion: String = "6",
        @Field("environment") environment: String = "production"
    ): NonceConversionResponse

    /**
     * The return type is Unit, so the response body is not decoded. A failed HTTP status surfaces
     * only as an exception thrown by Retrofit.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("system/braintree_handler.php")
    suspend fun deletePaymentMethod(
        @Field("jwt") credentials: String = "auto",
        @Field("mode") mode: String = "delete_payment_method",
        @Field("payment_method_token") paymentMethodToken: String,
        @Field("threedsecure") threeDSecureEnabled: String = "0",
        @Field("script_version") scriptVersion: String = "6",
        @Field("environment") environment: String = "production"
    )

    @MoshiParser
    @FormUrlEncoded
    @POST("system/braintree_handler.php")
    suspend fun processBraintreePayment(
        @Field("jwt") credentials: String = "auto",
        @Field("mode") mode: String = "direct",
        @Field("script_version") scriptVersion: String = "11",
        @Field("environment") environment: String = "production",
        @Field("jobid") jobId: String,
        @Field("payment_method_nonce") paymentMethodNonce: String? = null,
        @Field("payment_method_token") paymentMethodToken: String? = null,
        @Field("payment_method_type") paymentMethodType: String,
        @Field("product_code") productCode: String,
        @Field("amount") amount: String,
        @Field("device_data") deviceData: String? = null,
        @Field("weeklydeal") weeklyDeal: String? = null,
        @Field("bd") badgeDeal: String? = null,
        @Field("coupon") coupon: String? = null,
        @Field("store_id") storeId: String? = null
    ): PaymentProcessorResponse

    /**
     * Unlike the Braintree charge, this sends a user id and a price field instead of an amount and
     * a payment method.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("system/coupon_handler.php")
    suspend fun processCouponPayment(
        @Field("jwt") credentials: String = "auto",
        @Field("script_version") scriptVersion: String = "11",
        @Field("jobid") jobId: String,
        @Field("product_code") productCode: String,
        @Field("uid") userId: String,
        @Field("price") price: String,
        @Field("coupon") coupon: String? = null,
        @Field("store_id") storeId: String? = null
    ): PaymentProcessorResponse

    /**
     * Sends no price or amount, only the job and product plus the optional coupon, deal and store
     * fields.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("system/credit_handler.php")
    suspend fun processCreditPayment(
        @Field("jwt") credentials: String = "auto",
        @Field("script_version") scriptVersion: String = "11",
        @Field("jobid") jobId: String,
        @Field("product_code") productCode: String,
        @Field("coupon") coupon: String? = null,
        @Field("weeklydeal") weeklyDeal: String? = null,
        @Field("bd") badgeDeal: String? = null,
        @Field("store_id") storeId: String? = null
    ): PaymentProcessorResponse

    /**
     * Job, product and price are required; only the store id is optional.
     */
    @MoshiParser
    @FormUrlEncoded
    @POST("system/free_handler.php")
    suspend fun processFreePayment(
        @Field("jwt") credentials: String = "auto",
        @Field("script_version") scriptVersion: String = "11",
        @Field("jobid") jobId: String,
        @Field("product_code") productCode: String,
        @Field("price") price: String,
        @Field("store_id") storeId: String? = null
    ): PaymentProcessorResponse
}
