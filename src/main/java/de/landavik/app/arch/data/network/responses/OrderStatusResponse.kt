/*
 * Moshi maps an order-status reply whose "job_status" entries become statusList, which is empty
 * when the key is absent.
 */
package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.dto.NetworkOrderStatus

data class OrderStatusResponse (

    @Json(name = "job_status")
    val statusList : List<NetworkOrderStatus> = emptyList()

        )
