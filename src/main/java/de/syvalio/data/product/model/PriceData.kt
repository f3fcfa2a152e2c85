/*
 * Maps a product quantity to its net total by position in quantityList and priceList, then derives
 * a two-decimal unit price and tax via BigDecimal.
 */
package de.syvalio.data.product.model

import java.math.BigDecimal
import java.math.RoundingMode

data class PriceData(
    val stampQty: Int,
    val maxProductQty: Int,
    val priceList: List<Double>,
    val quantityList: List<Int>,
) {
    fun getTotalPriceNet(productQuantity: Int): Double {
        // A quantity not in quantityList gives index -1, so the priceList access throws.
        val index = quantityList.indexOf(productQuantity)
        return priceList[index]
    }

    fun getUnitPrice(productQuantity: Int): Double {
        val price = BigDecimal(getTotalPriceNet(productQuantity).toString())
        val quantity = BigDecimal.valueOf(productQuantity.toLong())
        // For example, 12.5 over 3 gives 4.17; a quantity of 0 throws ArithmeticException.
        return price.divide(quantity, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    fun getTotalTax(productQuantity: Int, taxPerc: Double): Double {
        val price = BigDecimal(getTotalPriceNet(productQuantity).toString())
        val taxPercentage = BigDecimal(taxPerc.toString())
        return price.multiply(taxPercentage).setScale(2, RoundingMode.HALF_UP).toDouble()
    }
}
