/*
 * Mapping from a network badge to the domain ProductBadge, which converts both color strings and
 * the style keyword into domain types.
 */
@file:JvmName("NetworkProductGroupKt")

package de.landavik.app.arch.data.network.product.dto

import de.landavik.app.arch.domain.product.model.ProductBadge

/**
 * A string starting with '#' is kept as a hex color, so "#FF0000" becomes Hex("#FF0000"); any
 * other value becomes PinkGradient.
 */
private fun String.colorToDomain(): ProductBadge.Color = if (startsWith("#")) ProductBadge.Color.Hex(this) else ProductBadge.Color.PinkGradient

fun NetworkProductBadge.toDomain() = ProductBadge(
    id = id,
    localizedName = localizedName,
    defaultName = defaultName,
    badgeColor = badgeColor.colorToDomain(),
    textColor = textColor.colorToDomain(),
    style = when (style) {
        "badge" -> ProductBadge.Style.BADGE
        "sub_category" -> ProductBadge.Style.SUB_CATEGORY
        else -> ProductBadge.Style.BADGE
    },
)
