/*
 * Retrofit endpoint that fetches one product's details by numeric id, wrapped in an ApiResponse
 * envelope.
 */
package de.syvalio.data.productdetail.network

import de.syvalio.core.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ProductDetailApi {

    @GET("v1/products/{productId}")
    suspend fun getProductDetails(
        @Path("productId") productId: Int,
    ): ApiResponse<NetworkProductDetail>
}
