/*
 * Holds one order record decoded by Moshi from a network response, with each @Json name mapping a
 * server key onto a Kotlin property. Properties without a default must appear in the JSON, while
 * the others take their default when the key is absent.
 */
package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json

/**
 * Several numeric-looking values, such as printDate, setQuantity, storeId and storePrice, stay as
 * strings defaulting to "0", so callers must parse them. The Long timestamps default to 0L, which
 * cannot be told apart from a real zero. A single thumbnail URL and a list of them are kept
 * separately.
 */
data class NetworkOrderData(
    @Json(name = "jobid") val jobId: String,
    @Json(name = "job_deleted") val deleted: String = "",
    @Json(name = "job_date") val orderedTimestamp: Long = 0L,
    @Json(name = "print_date") val printDate: String = "0",
    @Json(name = "job_type_id") val typeId: String,
    @Json(name = "job_type") val type: String,
    @Json(name = "device") val device: String,
    @Json(name = "itemnumber") val itemNumber: String,
    @Json(name = "thumb") val thumbImageAssetUrl: String = "",
    @Json(name = "thumbs") val thumbImageAssetUrls: List<String> = emptyList(),
    @Json(name = "is_XXL") val isXXL: Boolean = false,
    @Json(name = "is_XL") val isXL: Boolean = false,
    @Json(name = "is_Envelope") val isEnvelope: Boolean = false,
    @Json(name = "is_Premium") val isPremium: Boolean = false,
    @Json(name = "voucher") val voucherAddon: String = "",
    @Json(name = "option_code") val optionCode: String = "",
    @Json(name = "addon_codes") val addonCodes: List<String> = emptyList(),
    @Json(name = "set_qty") val setQuantity: String = "0",
    @Json(name = "store_id") val storeId: String = "0",
    @Json(name = "store_category_id") val storeCategoryId: String = "0",
    @Json(name = "price") val storePrice: String = "0",
    @Json(name = "template_type_id") val storeTemplateId: Int = 0,
    @Json(name = "updatedAt") val updatedAt: Long,
    @Json(name = "status") val status: String,
    @Json(name = "full") val fullProductImageAssetUrl: String = "",
    @Json(name = "date_posted") val sentTimestamp: Long = 0L,
    @Json(name = "edit_deadline") val editDeadlineTimestamp: Long = 0L,
    @Json(name = "json_data") val orderProperties: List<NetworkOrderProperties>
)
