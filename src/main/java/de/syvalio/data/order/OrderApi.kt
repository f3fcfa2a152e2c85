/*
 * Declares the Retrofit order endpoints: address update, lookup by job nonce, history listing and
 * upload. Each is a suspend call returning an ApiResponse envelope.
 */
package de.syvalio.data.order

import de.syvalio.core.network.ApiResponse
import de.syvalio.data.order.network.NetworkJobNonce
import de.syvalio.data.order.network.NetworkOrder
import de.syvalio.data.order.network.NetworkOrderHistory
import de.syvalio.data.order.network.NetworkOrderUploadResult
import de.syvalio.data.order.network.request.UpdateAddressRequest
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface OrderApi {

    @POST("v1/order/address")
    suspend fun updateAddress(
        @Body updateAddressRequest: UpdateAddressRequest
    ): ApiResponse<NetworkJobNonce>

    /**
     * The job nonce goes as a form-encoded field, not a JSON body.
     */
    @FormUrlEncoded
    @POST("v1/order/retrieve")
    suspend fun getOrderByJobNonce(
        @Field("job_nonce") jobNonce: String
    ): ApiResponse<NetworkOrder>

    @GET("v1/orders")
    suspend fun getOrderHistory(): ApiResponse<List<NetworkOrderHistory>>

    /**
     * The raw RequestBody type lets callers pass a ProgressRequestBody to follow upload progress.
     */
    @POST("v1/order/upload")
    suspend fun upload(
        @Body body: RequestBody
    ): ApiResponse<NetworkOrderUploadResult>
}
