package de.syvalio.data.product.model

/**
 * Key          is stamp amount
 * PriceData    holds the prices for the respective stamp amount (key)
 */
data class VolumePrice(
    val stampQtyList: List<Int>,
    val priceByStampQty: Map<Int, PriceData>,
)
