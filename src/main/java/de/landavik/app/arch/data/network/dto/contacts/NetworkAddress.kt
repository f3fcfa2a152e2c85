package de.landavik.app.arch.data.network.dto.contacts

import com.squareup.moshi.Json
import de.landavik.app.arch.domain.model.contacts.Address

/**
 * A recipient or return address as the upload handlers read it (`receipt`, `returnAddress` and the
 * calendar's recipient list). quantity is only sent for calendars.
 */
data class NetworkAddress(
    @Json(name = "name") val name: String? = null,
    @Json(name = "company_name") val company: String? = null,
    @Json(name = "addressOne") val address1: String? = null,
    @Json(name = "addressTwo") val address2: String? = null,
    @Json(name = "zip") val zip: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "countryiso") val countryiso: String? = null,
    @Json(name = "quantity") val quantity: Int? = null,
)

fun Address.toNetwork() = NetworkAddress(
    name = name,
    company = companyName,
    address1 = firstAddressLine,
    address2 = secondAddressLine,
    zip = zip,
    city = city,
    state = state,
    country = country,
    countryiso = countryIso,
)
