/*
 * Moshi-mapped selectable product option, identified by option_code and placed by group_id and
 * sort_order. The JSON default_name field is stored in analyticsName. Price and postage arrive as
 * decimal strings rather than numbers. postage and postageInt default to "0.00" and mediaList to
 * an empty list.
 */
package de.landavik.app.arch.data.network.product.dto

import com.squareup.moshi.Json

data class NetworkProductOption(
    @Json(name = "localized_name")
    val localizedName: String,
    @Json(name = "localized_description")
    val localizedDescription: String,
    @Json(name = "default_name")
    val analyticsName: String,
    @Json(name = "option_code")
    val code: String,
    @Json(name = "preselected")
    val preselected: Boolean,
    @Json(name = "additional_price")
    val price: String,
    @Json(name = "additional_postage")
    val postage: String = "0.00",
    @Json(name = "additional_postage_int")
    val postageInt: String = "0.00",
    @Json(name = "image")
    val imageUrl: String,
    @Json(name = "media")
    val mediaList: List<NetworkProductMedia> = emptyList(),
    @Json(name = "group_id")
    val groupId: Int,
    @Json(name = "sort_order")
    val sortOrder: Int,
)
