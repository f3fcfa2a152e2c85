/*
 * Maps the network volume-price model field by field into the domain PriceData without changing
 * any value.
 */
package de.syvalio.data.product.network

import de.syvalio.data.product.model.PriceData

fun NetworkVolumePriceData.toPriceData(): PriceData {
    return PriceData(
        stampQty = stampQuantity,
        maxProductQty = maxQuantity,
        priceList = priceList,
        quantityList = quantityList
    )
}
