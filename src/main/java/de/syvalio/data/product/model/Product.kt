/*
 * Catalogue entry combining a ProductType, display text, icon and VolumePrice tiers.
 */
package de.syvalio.data.product.model

data class Product(
    val type: ProductType,
    val localizedName: String,
    val localizedDescription: String,
    val startingPrice: Double,
    val iconUrl: String,
    val isBestseller: Boolean,
    val price: VolumePrice,
)
