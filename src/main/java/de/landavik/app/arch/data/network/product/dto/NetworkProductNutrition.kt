/*
 * Moshi-mapped nutrition name and value pair, with both fields defaulting to empty strings.
 */
package de.landavik.app.arch.data.network.product.dto

import com.squareup.moshi.Json

data class NetworkProductNutrition(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "value")
    val value: String = "",
)
