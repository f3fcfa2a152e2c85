/*
 * Moshi maps a sync reply: new orders from "new_card" and deleted orders from "del_card", each
 * empty if missing.
 */
package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json

data class OrderSyncResponse (

    @Json(name = "new_card")
    val orderList : List<NetworkOrderData> = emptyList(),

    @Json(name = "del_card")
    val deleteList : List<NetworkOrderChanged> = emptyList()

)
