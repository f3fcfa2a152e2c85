/*
 * Request body serialized with Moshi that pairs a job id with its upload secret.
 */
package de.landavik.app.arch.data.network.requests

import com.squareup.moshi.Json

data class OrderAddRequest(
    @Json(name = "jobid") val jobId: String,
    @Json(name = "secret") val uploadSecret: String
)
