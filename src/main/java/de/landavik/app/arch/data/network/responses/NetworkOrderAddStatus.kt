/*
 * Response parsed with Moshi that reports whether adding the given job succeeded.
 */
package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json

data class NetworkOrderAddStatus(
    @Json(name = "jobid") val jobId: String,
    @Json(name = "success") val success: Boolean
)
