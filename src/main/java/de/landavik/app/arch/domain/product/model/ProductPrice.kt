package de.landavik.app.arch.domain.product.model

import java.math.BigDecimal

data class ProductPrice(
    /** Base price (without shipping and option prices) */
    val price: BigDecimal = BigDecimal.ZERO,
    /** National postage price */
    val postage: BigDecimal = BigDecimal.ZERO,
    /** International postage price */
    val postageInt: BigDecimal = BigDecimal.ZERO,
) {
    /**
     * Total product shipping price.
     * @param natRecipients National recipients count
     * @param intRecipients International recipients count
     * @param priceList Option set price list
     */
    fun calculateShippingPrice(
        natRecipients: Int,
        intRecipients: Int,
        priceList: List<ProductPrice> = emptyList()
    ): BigDecimal {
        // Option postage is added to the base postage before multiplying, so each national
        // recipient pays both. Example: postage 1.00, options 0.50 and 0.20, 3 recipients gives
        // 5.10.
        val postagePrice = priceList
            .fold(postage) { acc, opt -> acc.plus(opt.postage) }
            .multiply(natRecipients.toBigDecimal())
        val postageIntPrice = priceList
            .fold(postageInt) { acc, opt -> acc.plus(opt.postageInt) }
            .multiply(intRecipients.toBigDecimal())

        return postagePrice + postageIntPrice
    }

    /**
     * Calculate total order price including shipping.
     * @param natRecipients National recipients count
     * @param intRecipients International recipients count
     * @param priceList List of additional prices
     */
    fun calculateTotalPrice(
        natRecipients: Int,
        intRecipients: Int,
        priceList: List<ProductPrice> = emptyList()
    ): BigDecimal {
        val shippingPrice = calculateShippingPrice(natRecipients, intRecipients, priceList)
        val productOptions = priceList.fold(price) { acc, opt -> acc.plus(opt.price) }

        // Base plus option prices are charged once per recipient of either kind. Example: price
        // 2.00, one option 1.00, 2 national plus 1 international gives 9.00 before shipping. Zero
        // recipients gives zero.
        return productOptions
            .multiply((natRecipients + intRecipients).toBigDecimal())
            .plus(shippingPrice)
    }

    /** Get the total price of the single item.
     * @param optionalPrice Additional option prices
     */
    fun calculateUnitPrice(optionalPrice: ProductPrice?): BigDecimal =
        optionalPrice?.let { price + it.price } ?: price

    fun multiplyBasePrice(multiplicand: Int): BigDecimal = price * multiplicand.toBigDecimal()

    /**
     * Scales all three fields and returns a new price, unlike multiplyBasePrice.
     */
    fun multiply(multiplicand: Int) = copy(
        price = price * multiplicand.toBigDecimal(),
        postage = postage * multiplicand.toBigDecimal(),
        postageInt = postageInt * multiplicand.toBigDecimal()
    )

}
