/*
 * Holds one contact record as decoded by Moshi from JSON, with each @Json annotation mapping a
 * wire key such as "recipientName" or "addressLine1" to a differently named Kotlin property.
 */
package de.landavik.app.arch.data.network.dto.contacts

import com.squareup.moshi.Json

/**
 * Only relationId may be null, and it shares the "relation_id" key with NetworkContactRelation.id.
 * avatarUrl alone has a default of an empty string. The dates are Longs, while the birthday and
 * its reminder flag are Strings.
 */
data class NetworkContact(
    @Json(name = "contact_id")
    val remoteContactId: String,
    @Json(name = "dateAdded")
    val dateAdded: Long,
    @Json(name = "dateLastModified")
    val dateLastModified: Long,
    @Json(name = "relation_id")
    val relationId: Int?,
    @Json(name = "is_home_address")
    val homeAddress: Boolean,
    @Json(name = "recipientName")
    val fullName: String,
    @Json(name = "company_name")
    val companyName: String,
    @Json(name = "addressLine1")
    val streetAndNumber: String,
    @Json(name = "addressLine2")
    val addressSuffix: String,
    @Json(name = "zip")
    val zip: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "country")
    val country: String,
    @Json(name = "countryiso")
    val countryIso: String,
    @Json(name = "birthday")
    val birthdayDate: String,
    @Json(name = "birthday_reminder")
    val birthdayReminderEnabled: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "phone_number")
    val phoneNumber: String,
    @Json(name = "photo")
    val avatarUrl: String = ""
)
