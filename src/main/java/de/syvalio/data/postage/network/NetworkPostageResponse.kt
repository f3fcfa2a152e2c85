package de.syvalio.data.postage.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A data class that represents the structure of the postage list response from the API.
 *
 * @property postageList containing a list of postages.
 */
@JsonClass(generateAdapter = true)
internal data class NetworkPostageResponse(
    @Json(name = "portages")
    val postageList: List<NetworkPostage>
)
