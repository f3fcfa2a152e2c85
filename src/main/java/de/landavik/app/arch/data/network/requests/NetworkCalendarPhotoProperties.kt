/*
 * Moshi-serialised photo reference: a numeric photo id plus job id and image type strings.
 */
package de.landavik.app.arch.data.network.requests

import com.squareup.moshi.Json

data class NetworkCalendarPhotoProperties(
    @Json(name= "photoID") val photoId: Int,
    @Json(name= "jobid") val jobId: String,
    @Json(name= "imagetype") val imageType: String
)
