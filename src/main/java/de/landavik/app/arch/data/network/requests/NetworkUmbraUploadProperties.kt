/*
 * Request body serialized with Moshi for an upload whose job type, secret, recipients and frame
 * color are all optional.
 */
package de.landavik.app.arch.data.network.requests

import com.squareup.moshi.Json

/**
 * recipients is a var, so it can be set after construction.
 */
data class NetworkUmbraUploadProperties (
    @Json(name = "job_type") val jobType: String? = null,
    @Json(name = "uploadSecret") val secret: String? = null,
    @Json(name = "receipts") var recipients: String? = null,
    @Json(name = "framecolor") val frameColor: String? = null
)
