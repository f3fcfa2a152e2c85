/*
 * Describes a card-upload request as a Moshi-mapped data class, where each property is nullable
 * and defaults to null so a caller sets only the values a given card uses. Kotlin names differ
 * from several wire keys, for example recipients is sent as "receipts", secret as "uploadSecret"
 * and storeTemplateId as "template_type_id".
 */
package de.landavik.app.arch.data.network.requests

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.dto.contacts.NetworkAddress

/**
 * Wire keys mix camelCase, snake_case and lowercase, so a Kotlin property can be renamed freely,
 * but editing a Json name changes the payload. Types are fixed per key: fontSize is text, QR
 * coordinates are doubles and the ids are integers.
 */
data class NetworkCardUploadProperties(
    @Json(name = "version") val version: String? = null,
    @Json(name = "uploadSecret") val secret: String? = null,
    @Json(name = "receipts") val recipients: String? = null,
    @Json(name = "returnAddress") val returnAddress: NetworkAddress? = null,
    @Json(name = "hasReturnAddress") val hasReturnAddress: Boolean? = null,
    @Json(name = "cardtype") val cardType: String? = null,
    @Json(name = "fontName") val fontName: String? = null,
    @Json(name = "fontSize") val fontSize: String? = null,
    @Json(name = "frame") val frame: String? = null,
    @Json(name = "framecolor") val frameColor: String? = null,
    @Json(name = "framecolorUmbra") val frameColorUmbra: String? = null,
    @Json(name = "framecolorPoster") val frameColorPoster: String? = null,
    @Json(name = "backside_background") val cardBacksideBackgroundId: Int? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "textColor") val textColor: String? = null,
    @Json(name = "frontTextColor") val frontTextColor: String? = null,
    @Json(name = "frontTextOnImage") val frontTextOnImage: String? = null,
    @Json(name = "song_id") val songId: String? = null,
    @Json(name = "qrcode_x") val qrCodeX: Double? = null,
    @Json(name = "qrcode_y") val qrCodeY: Double? = null,
    @Json(name = "template_type_id") val storeTemplateId: Int? = null,
    @Json(name = "print_date") val printDate: String? = null,
    @Json(name = "isAdjustingPositionForFrontText") val isAdjustingPositionForFrontText: Boolean? = null
)
