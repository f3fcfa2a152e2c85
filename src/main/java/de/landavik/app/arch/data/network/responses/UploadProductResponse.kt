package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json

/**
 * The answer of the upload handlers (mobile/upload_<kind>.php): the new job id on success, else
 * the server's error message and code.
 */
data class UploadProductResponse(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "jobid") val jobId: String = "",
    @Json(name = "errormessage") val errorMessage: String = "",
    @Json(name = "errorcode") val errorCode: String = "",
)
