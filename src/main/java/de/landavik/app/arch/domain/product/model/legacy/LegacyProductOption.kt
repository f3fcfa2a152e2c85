package de.landavik.app.arch.domain.product.model.legacy

import de.landavik.app.arch.domain.product.model.ProductOption
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductPrice
import java.math.BigDecimal

/**
 * An option or addon of a [LegacyProductPrice]: [keyName] is its key in the price response (e.g.
 * "Premium", or "8" for the size of a set), [price] its additional price per card and the postage
 * it adds per national/international recipient.
 */
@Deprecated("Replaced with dynamic product call")
data class LegacyProductOption(
    val type: ProductOptionType,
    val displayName: String,
    val keyName: String,
    val optionCode: String,
    val price: BigDecimal,
    val nationalPostage: BigDecimal,
    val internationalPostage: BigDecimal,
    val preselected: Boolean,
)

/** The option as an item of the dynamic product model. */
fun LegacyProductOption.toProductOption(): ProductOption = ProductOption(
    localizedName = displayName,
    localizedDescription = "",
    imageUrl = "",
    additionalPrice = ProductPrice(price, nationalPostage, internationalPostage),
    code = optionCode,
    media = emptyList(),
    analyticsName = keyName,
    isImplicit = false,
    type = type,
    preselected = preselected,
    groupId = 0,
)
