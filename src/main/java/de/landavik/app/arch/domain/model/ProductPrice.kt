/*
 * Holds the pricing of one order type: a base code and price, national and international postage,
 * and the lists of selectable product options and addons.
 */
package de.landavik.app.arch.domain.model

import de.landavik.app.arch.domain.model.orders.OrderType
import java.math.BigDecimal

data class ProductPrice(
    val type: OrderType,
    val name: String,
    val baseCode: String,
    val basePrice: BigDecimal,
    val nationalPostage: BigDecimal,
    val internationalPostage: BigDecimal,
    val productOptions: List<ProductOption>,
    val addons: List<ProductOption>
)
