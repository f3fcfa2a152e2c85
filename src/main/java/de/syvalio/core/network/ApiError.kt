/*
 * Error payload of code, title and message, each taking its default when absent from JSON.
 */
package de.syvalio.core.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(
    val code: String = "",
    val title: String = "",
    val message: String = "",
)
