/*
 * Network form of one image entry; each field defaults to an empty string, so missing JSON keys
 * never produce nulls.
 */
package de.landavik.app.arch.data.appimages.network

import com.squareup.moshi.Json

data class NetworkImageDataUrl(
    @Json(name = "url") val imageUrl: String = "",
    @Json(name = "image_identifier") val identifier: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "type_action") val typeAction: String = "",
    @Json(name = "type_id") val typeID: String = "",
)
