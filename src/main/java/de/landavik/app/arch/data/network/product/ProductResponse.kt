/*
 * Moshi body of the product requests: the product with its groups and badges, where only badges
 * has a Kotlin default, an empty list.
 */
package de.landavik.app.arch.data.network.product

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.product.dto.NetworkProduct
import de.landavik.app.arch.data.network.product.dto.NetworkProductBadge
import de.landavik.app.arch.data.network.product.dto.NetworkProductGroup

data class ProductResponse(
    @Json(name = "product")
    val product: NetworkProduct,
    @Json(name = "groups")
    val groups: List<NetworkProductGroup>,
    @Json(name = "badges")
    val badges: List<NetworkProductBadge> = listOf(),
)
