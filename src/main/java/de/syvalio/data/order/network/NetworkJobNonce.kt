package de.syvalio.data.order.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The job nonce the order endpoints answer with: a JWT (see toJobNonce).
 */
@JsonClass(generateAdapter = true)
data class NetworkJobNonce(
    @Json(name = "job_nonce") val value: String,
)
