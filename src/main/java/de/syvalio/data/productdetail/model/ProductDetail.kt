/*
 * Holds a product's localized name and description, its price, its showcase image URLs and its
 * bullet points.
 */
package de.syvalio.data.productdetail.model

data class ProductDetail(
    val localizedName: String,
    val localizedDescription: String,
    val price: Double,
    val showcaseImageUrls: List<String>,
    val bulletPoints: List<BulletPoint>
)
