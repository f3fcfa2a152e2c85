/*
 * Holds one add-on option of a product as it arrives from the network, with Moshi mapping each
 * snake_case JSON key onto a Kotlin constructor property.
 */
package de.landavik.app.arch.data.network.product.dto

import com.squareup.moshi.Json

/**
 * Some properties differ from their keys, such as default_name into analyticsName, is_included
 * into isImplicit and requires_group into requiresGroupId. Prices and postage stay as decimal
 * strings, and both postage fields fall back to "0.00". Fields with defaults may be absent from
 * the JSON. Name, description, code, price, image, group id and sort order have no default, so a
 * payload missing any of them fails to decode.
 */
data class NetworkProductAddon(
    @param:Json(name = "localized_name") val localizedName: String,
    @param:Json(name = "localized_description") val localizedDescription: String,
    @param:Json(name = "default_name") val analyticsName: String,
    @param:Json(name = "option_code") val code: String,
    @param:Json(name = "additional_price") val price: String,
    @param:Json(name = "additional_postage") val postage: String = "0.00",
    @param:Json(name = "additional_postage_int") val postageInt: String = "0.00",
    @param:Json(name = "compatibility_mismatch") val compatibilityMismatch: Boolean = false,
    @param:Json(name = "compatibility_message") val compatibilityMessage: String = "",
    @param:Json(name = "compatibility_option_code") val compatibilityResolveCode: String = "",
    @param:Json(name = "food_information_html") val foodInformationHTMLStringList: List<String> = emptyList(),
    @param:Json(name = "food_nutrition_data") val foodNutritionList: List<NetworkProductNutrition> = emptyList(),
    @param:Json(name = "food_information_image_url") val foodInformationImageUrl: String = "",
    @param:Json(name = "image") val imageUrl: String,
    @param:Json(name = "media") val mediaList: List<NetworkProductMedia> = emptyList(),
    @param:Json(name = "group_id") val groupId: Int,
    @param:Json(name = "badge_id") val badgeId: Int? = null,
    @param:Json(name = "sort_order") val sortOrder: Int,
    @param:Json(name = "requires_group") val requiresGroupId: Int? = null,
    @param:Json(name = "age_check") val ageVerificationRequired: Boolean = false,
    @param:Json(name = "is_included") val isImplicit: Boolean = false
)
