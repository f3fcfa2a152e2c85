/*
 * Maps the ten string keys of an order address from JSON onto a Moshi-generated class and converts
 * it into the domain Order.Address.
 */
package de.syvalio.data.order.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.syvalio.data.order.model.Order

/**
 * Shipping or billing address of a retrieved order (order/retrieve); every key is required.
 */
@JsonClass(generateAdapter = true)
data class NetworkOrderAddress(
    @Json(name = "addressee") val addressee: String,
    @Json(name = "salutation") val salutation: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "street") val street: String,
    @Json(name = "house_no") val houseNo: String,
    @Json(name = "city") val city: String,
    @Json(name = "zip") val zip: String,
    @Json(name = "country") val country: String,
    @Json(name = "phone") val phone: String,
) {
    /**
     * The fields are passed by position, so their order must match Order.Address's constructor;
     * because all ten are Strings, swapping two would still compile.
     */
    fun toOrderAddress() = Order.Address(
        addressee, salutation, firstName, lastName, street, houseNo, city, zip, country, phone
    )
}
