/*
 * Envelope pairing an optional typed payload with an optional ApiError.
 */
package de.syvalio.core.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    val data: T?,
    val error: ApiError?,
)
