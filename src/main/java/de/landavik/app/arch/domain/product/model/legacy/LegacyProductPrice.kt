package de.landavik.app.arch.domain.product.model.legacy

import de.landavik.app.arch.domain.product.model.ProductType
import java.math.BigDecimal

/**
 * A product's price from `mobile/product_prices.php`: its type (from `assignedtype`; null when
 * unknown), code, base price, postage per national/international recipient, and its options and
 * addons.
 */
@Deprecated("Replaced with dynamic product call")
data class LegacyProductPrice(
    val type: ProductType?,
    val baseCode: String,
    val basePrice: BigDecimal,
    val nationalPostage: BigDecimal,
    val internationalPostage: BigDecimal,
    val productOptions: List<LegacyProductOption>,
    val addons: List<LegacyProductOption>,
)
