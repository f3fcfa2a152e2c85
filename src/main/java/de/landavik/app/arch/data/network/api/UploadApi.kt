package de.landavik.app.arch.data.network.api

import de.landavik.app.arch.data.network.responses.UploadProductResponse
import de.landavik.app.rest.utils.MoshiParser
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The order upload handlers (mobile/upload_<kind>.php). Null parts are left out; every option code
 * goes as its own product_option_codes[] part. loggedInPart "1" goes as jwt and is replaced by the
 * session token.
 */
interface UploadApi {

    @MoshiParser
    @Multipart
    @POST("mobile/{handler}")
    suspend fun uploadProduct(
        @Path("handler", encoded = true) handlerPath: String,
        @Part("origin") originPart: RequestBody?,
        @Part("step") step: RequestBody,
        @Part("json_data") jsonData: RequestBody?,
        @Part("jwt") loggedInPart: RequestBody?,
        @Part("product_option_codes[]") orderItems: List<@JvmSuppressWildcards RequestBody>,
        @Part("connection_type") connectionType: RequestBody,
        @Part("script_version") scriptVersion: RequestBody?,
        @Part photo: MultipartBody.Part?,
        @Part photoInside: MultipartBody.Part?,
        @Part signatureInside: MultipartBody.Part?,
        @Part videoFile: MultipartBody.Part?,
        @Part audioFile: MultipartBody.Part?
    ): UploadProductResponse
}
