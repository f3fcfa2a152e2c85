/*
 * Groups relations under a named category, as decoded by Moshi.
 */
package de.landavik.app.arch.data.network.dto.contacts

import com.squareup.moshi.Json

/**
 * The relations list nests whole NetworkContactRelation objects.
 */
data class NetworkContactRelationCategory(
    @Json(name = "category_id")
    val id: Int,
    @Json(name = "name")
    val localizedName: String,
    @Json(name = "relations")
    val relations: List<NetworkContactRelation>
)
