/*
 * Holds one contact relation decoded by Moshi, giving its id, display name, icon and legacy
 * naming.
 */
package de.landavik.app.arch.data.network.dto.contacts

import com.squareup.moshi.Json

/**
 * Its id matches NetworkContact.relationId through the shared "relation_id" key.
 */
data class NetworkContactRelation(
    @Json(name = "relation_id")
    val id: Int,
    @Json(name = "name")
    val localizedName: String,
    @Json(name = "icon")
    val iconUrl: String,
    @Json(name = "legacy_name")
    val legacyName: String,
    @Json(name = "is_legacy")
    val isLegacy: Boolean
)
