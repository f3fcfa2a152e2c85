/*
 * Asks the payment handler script for a client token by posting the credential map and fixed mode
 * fields.
 */
package de.landavik.app.rest.services

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The Braintree client token of the legacy checkout (guest token when not logged in). */
interface TokenService {

    /**
     * A suspend function, so callers run it in a coroutine; with the four defaults a Kotlin caller
     * passes only credentials, e.g. mode gen_client_token and threedsecure 0.
     */
    @FormUrlEncoded
    @POST("system/braintree_handler.php")
    suspend fun getBraintreeClientToken(
        @FieldMap credentials: Map<String, String>,
        @Field("mode") mode: String = "gen_client_token",
        @Field("threedsecure") threeDSecureRequired: String = "0",
        @Field("script_version") scriptVersion: String = "6",
        @Field("environment") environment: String = "production"
    ): ClientTokenResponse

    class ClientTokenResponse(
        val success: Boolean = false,
        val clientToken: String = "",
        val isGuest: Boolean = false
    )
}
