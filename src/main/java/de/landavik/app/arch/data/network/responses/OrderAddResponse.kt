/*
 * Moshi maps an order-add reply: per-job statuses from "job_status", empty when that key is
 * absent, plus a success flag.
 */
package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json

data class OrderAddResponse (

    @Json(name = "job_status")
    val statusList : List<NetworkOrderAddStatus> = emptyList(),

    @Json(name = "success")
    val success : Boolean

        )
