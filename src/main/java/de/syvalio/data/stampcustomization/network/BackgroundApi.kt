/*
 * Declares the Retrofit endpoint that fetches all stamp backgrounds as one list.
 */
package de.syvalio.data.stampcustomization.network

import de.syvalio.core.network.ApiResponse
import retrofit2.http.GET

interface BackgroundApi {

    @GET("v1/backgrounds")
    suspend fun getBackgrounds(): ApiResponse<List<NetworkBackground>>
}
