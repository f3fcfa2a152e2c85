/*
 * Moshi maps an order-delete reply that carries only its "success" flag.
 */
package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json

data class OrderDeleteResponse (

    @Json(name = "success")
    val success : Boolean

        )
