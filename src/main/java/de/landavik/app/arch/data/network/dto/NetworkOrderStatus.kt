/*
 * Moshi reads an order's job id and status into this record; unlike the Gson records, both fields
 * are non-nullable and have no defaults.
 */
package de.landavik.app.arch.data.network.dto

import com.squareup.moshi.Json

data class NetworkOrderStatus(
    @Json(name = "jobid") val jobid: String,
    @Json(name = "status") val status: String,
)
