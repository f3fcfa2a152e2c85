package de.landavik.app.arch.domain.product.model

/**
 * Represents a product.
 *
 * @property localizedName The localized product name
 * @property code The identification code
 * @property price The product price
 * @property options The product options
 * @property optionGroups The list of available option groups
 * @property addons The product add-ons
 * @property addonGroups The list of available add-on groups
 * @property badges The list of available product badges
 */
data class Product(
    val localizedName: String,
    val code: String,
    val price: ProductPrice,
    val options: List<ProductOption>,
    val optionGroups: List<ProductGroup>,
    val addons: List<ProductAddon>,
    val addonGroups: List<ProductGroup>,
    val badges: List<ProductBadge>,
)
