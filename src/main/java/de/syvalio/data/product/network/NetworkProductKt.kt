/*
 * Maps a decoded NetworkProduct onto the domain Product, turning its volume-price list into a
 * VolumePrice with an ordered list of stamp counts and a lookup by stamp count.
 */
@file:JvmName("NetworkProductKt")

package de.syvalio.data.product.network

import de.syvalio.data.product.model.Product
import de.syvalio.data.product.model.ProductType
import de.syvalio.data.product.model.VolumePrice

internal fun NetworkProduct.toProduct(): Product {
    return Product(
            type = ProductType.byId(id),
            localizedName = localizedName,
            localizedDescription = localizedDescription,
            iconUrl = iconUrl,
            startingPrice = startingPrice,
            price = VolumePrice(
                stampQtyList = volumePriceData.map(NetworkVolumePriceData::stampQuantity),
                priceByStampQty = volumePriceData.associateBy(NetworkVolumePriceData::stampQuantity)
                        .mapValues { it.value.toPriceData() }
            ),
            isBestseller = isBestseller
    )
}
