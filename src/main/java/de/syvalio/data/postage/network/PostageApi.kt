/*
 * Declares the suspending Retrofit GET that loads all postages of one product as an ApiResponse.
 */
package de.syvalio.data.postage.network

import de.syvalio.core.network.ApiResponse

import retrofit2.http.GET
import retrofit2.http.Path

internal interface PostageApi {

    @GET("v1/postage/{productId}")
    suspend fun getPostages(
        @Path(value = "productId") productId: Int
    ): ApiResponse<NetworkPostageResponse>

}
