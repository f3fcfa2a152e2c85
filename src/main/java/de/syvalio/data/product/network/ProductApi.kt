/*
 * Retrofit service that fetches the full product list from v1/products, wrapped in ApiResponse.
 */
package de.syvalio.data.product.network

import de.syvalio.core.network.ApiResponse

import retrofit2.http.GET

interface ProductApi {
    @GET("v1/products")
    suspend fun getProducts(): ApiResponse<List<NetworkProduct>>
}
