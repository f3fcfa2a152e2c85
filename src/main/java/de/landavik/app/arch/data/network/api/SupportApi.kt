package de.landavik.app.arch.data.network.api

import de.landavik.app.arch.data.network.responses.SupportRequestResponse
import de.landavik.app.rest.utils.MoshiParser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** authorization "1": the request is made as the user of the session; null fields are left out. */
interface SupportApi {

    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/support.php")
    suspend fun sendSupportRequest(
        @Field("authorization") authorization: String?,
        @Field("email") email: String?,
        @Field("jobid") jobId: String?,
        @Field("type") type: String?,
        @Field("message") message: String?,
        @Field("device") device: String?,
        @Field("os_version") osVersion: String?,
        @Field("jwt") credentials: String = "auto"
    ): SupportRequestResponse
}
