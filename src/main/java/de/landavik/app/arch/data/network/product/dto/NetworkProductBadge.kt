/*
 * Holds one product badge read from network JSON through Moshi key mappings.
 */
package de.landavik.app.arch.data.network.product.dto

import com.squareup.moshi.Json

/**
 * All six fields are required and non-null, and the colours and style are kept as raw strings.
 */
data class NetworkProductBadge(
    @param:Json(name = "id") val id: Int,
    @param:Json(name = "localized_name") val localizedName: String,
    @param:Json(name = "default_name") val defaultName: String,
    @param:Json(name = "badge_color") val badgeColor: String,
    @param:Json(name = "text_color") val textColor: String,
    @param:Json(name = "style") val style: String
)
