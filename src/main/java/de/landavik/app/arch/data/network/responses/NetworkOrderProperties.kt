/*
 * Holds the parsed JSON for an order's properties, mapping snake-case and mixed-case keys onto
 * Kotlin names with Moshi's @Json. It covers the shipping address, quantity, the card's design
 * (texts, fonts, colors, frame, backside background, QR position), media and job identifiers,
 * coordinates and photo box details. Two fields carry the project's own annotations from the rest
 * utils package, so their conversion is up to whatever handles those annotations.
 */
package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json
import de.landavik.app.rest.utils.EnsureStringTypeOrEmpty
import de.landavik.app.rest.utils.ForceToBoolean

/**
 * With Moshi's Kotlin adapters, a missing key takes the default shown, while an explicit JSON null
 * is accepted only by the nullable fields. Frame, frameColor, text and frontText have no default,
 * so input without them fails to parse. Coordinates and songId are strings, defaulting to "0.0"
 * and "0".
 */
data class NetworkOrderProperties(
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "company_name")
    val companyName: String = "",
    @Json(name = "addressOne")
    val addressOne: String? = "",
    @Json(name = "addressTwo")
    val addressTwo: String? = "",
    @Json(name = "zip")
    val zip: String = "",
    @Json(name = "city")
    val city: String = "",
    @Json(name = "state")
    val state: String? = "",
    @Json(name = "country")
    val country: String = "",
    @Json(name = "quantity")
    val quantity: Int? = 1,
    @Json(name = "countryiso")
    @EnsureStringTypeOrEmpty val countryiso: String? = "",
    @Json(name = "song_id")
    val songId: String = "0",
    @Json(name = "videourl")
    val videoUrl: String = "",
    @Json(name = "qrcode_x")
    val qrCodeX: Double = 0.0,
    @Json(name = "qrcode_y")
    val qrCodeY: Double = 0.0,
    @Json(name = "cardtype")
    val cardtype: String = "",
    @Json(name = "fontName")
    val fontName: String = "",
    @Json(name = "fontSize")
    val fontSize: String = "",
    @Json(name = "frame")
    val frame: String,
    @Json(name = "framecolor")
    val frameColor: String,
    @Json(name = "framecolorUmbra")
    val frameColorUmbra: String = "",
    @Json(name = "framecolorPoster")
    val frameColorPoster: String = "",
    @Json(name = "backside_background")
    val cardBacksideBackgroundId: Int = 0,
    @Json(name = "text")
    val text: String,
    @Json(name = "textColor")
    val textColor: String = "",
    @Json(name = "frontText")
    val frontText: String,
    @Json(name = "frontTextOnImage")
    val frontTextOnImage: String = "",
    @Json(name = "frontTextColor")
    val frontTextColor: String = "",
    @Json(name = "isAdjustingPositionForFrontText")
    @ForceToBoolean val isAdjustingPositionForFrontText: Boolean = false,
    @Json(name = "jobid")
    val jobId: String = "",
    @Json(name = "lat")
    val latitude: String = "0.0",
    @Json(name = "lng")
    val longitude: String = "0.0",
    @Json(name = "uploadSecret")
    val uploadSecret: String = "",
    @Json(name = "boxType")
    val photoBoxType: String = "",
    @Json(name = "fotoboxAmount")
    val photoBoxAmount: Int = 0,
    @Json(name = "shippingType")
    val shippingType: String? = "",
)
