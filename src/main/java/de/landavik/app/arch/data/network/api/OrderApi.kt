package de.landavik.app.arch.data.network.api

import de.landavik.app.arch.data.network.requests.OrderAddRequest
import de.landavik.app.arch.data.network.responses.OrderAddResponse
import de.landavik.app.arch.data.network.responses.OrderDeleteResponse
import de.landavik.app.arch.data.network.responses.OrderEditResponse
import de.landavik.app.arch.data.network.responses.OrderStatusResponse
import de.landavik.app.arch.data.network.responses.OrderSyncResponse
import de.landavik.app.rest.utils.MoshiParser
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The orders of the account (mobile/orders.php; the action field picks the call). */
interface OrderApi {

    /** Orders added or deleted since [lastSync] (epoch seconds). */
    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/orders.php")
    suspend fun syncOrders(
        @Field("last_sync") lastSync: Long,
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "sync"
    ): OrderSyncResponse

    /** jobIds: one job id or several, comma separated. */
    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/orders.php")
    suspend fun queryOrderStatus(
        @Field("jobids") jobIds: String,
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "status"
    ): OrderStatusResponse

    /** Attaches orders made as a guest (job id + upload secret) to the account. */
    @MoshiParser
    @POST("mobile/orders.php?action=add")
    suspend fun addOrders(@Body orders: List<OrderAddRequest>): OrderAddResponse

    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/orders.php")
    suspend fun deleteOrder(
        @Field("jobid") jobId: String,
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "delete"
    ): OrderDeleteResponse

    /** The page (and its token) where a just-paid order can still be changed. */
    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/orders.php")
    suspend fun queryEditData(
        @Field("jobid") jobId: String,
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "edit"
    ): OrderEditResponse

    /** An order file (thumb, full image, print PDF) by its URL. */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}
