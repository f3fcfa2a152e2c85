/*
 * Moshi maps an order-edit reply: a URL, a token read from the "jwt" key, and a success flag.
 */
package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json

data class OrderEditResponse (

    @Json(name = "url")
    val url : String,

    @Json(name = "jwt")
    val authToken : String,

    @Json(name = "success")
    val success: Boolean

        )
