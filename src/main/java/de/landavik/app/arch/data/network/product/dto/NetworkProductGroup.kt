/*
 * Moshi-mapped product group record that carries an id plus default and localized name and
 * description text.
 */
package de.landavik.app.arch.data.network.product.dto

import com.squareup.moshi.Json

data class NetworkProductGroup(
    @Json(name = "id")
    val id: Int,
    @Json(name = "default_name")
    val defaultName: String,
    @Json(name = "localized_name")
    val localizedName: String,
    @Json(name = "localized_description")
    val localizedDescription: String,
)
