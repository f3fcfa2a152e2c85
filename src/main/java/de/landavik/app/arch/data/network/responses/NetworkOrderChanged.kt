/*
 * Response parsed with Moshi that carries a changed job's id, read from the key jobID, not jobid.
 */
package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json

data class NetworkOrderChanged(
    @Json(name = "jobID") val jobId: String = ""
)
