/*
 * Maps the product detail JSON keys title, description, price, images and bullets onto Kotlin
 * property names.
 */
package de.syvalio.data.productdetail.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProductDetail(
    @Json(name = "title") val localizedName: String,
    @Json(name = "description") val localizedDescription: String,
    @Json(name = "price") val price: Double,
    @Json(name = "images") val showcaseImageUrls: List<String>,
    @Json(name = "bullets") val bulletPoints: List<NetworkBulletPoint> = emptyList()
)
