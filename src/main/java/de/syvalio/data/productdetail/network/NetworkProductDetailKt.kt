/*
 * Converts the network model into the domain ProductDetail, copying the name, description, price
 * and image URLs unchanged and turning each NetworkBulletPoint into a BulletPoint in the same
 * order.
 */
@file:JvmName("NetworkProductDetailKt")

package de.syvalio.data.productdetail.network

import de.syvalio.data.productdetail.model.BulletPoint
import de.syvalio.data.productdetail.model.ProductDetail

fun NetworkProductDetail.toProductDetail() =
    ProductDetail(
        localizedName = localizedName,
        localizedDescription = localizedDescription,
        price = price,
        showcaseImageUrls = showcaseImageUrls,
        bulletPoints = bulletPoints.map {
            BulletPoint(
                iconUrl = it.iconUrl,
                title = it.title,
                description = it.description,
            )
        },
    )
