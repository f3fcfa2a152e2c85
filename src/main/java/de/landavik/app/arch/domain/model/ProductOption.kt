/*
 * Holds one product option with its price, separate national and international postage as
 * BigDecimal, a preselection flag and info.
 */
package de.landavik.app.arch.domain.model

import java.math.BigDecimal

data class ProductOption(
    val displayName: String,
    val keyName: String,
    val optionCode: String,
    val price: BigDecimal,
    val nationalPostage: BigDecimal,
    val internationalPostage: BigDecimal,
    val preselected: Boolean,
    val info: ProductOptionInfo
)
