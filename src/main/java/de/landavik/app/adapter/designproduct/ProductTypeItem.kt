package de.landavik.app.adapter.designproduct

import androidx.annotation.DrawableRes
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType

/**
 * One product choice in a product-type list (XXL/XL, super-size): its product and option, the
 * localized name, the formatted price (and an optional former price), and its picture.
 */
data class ProductTypeItem(
    val productType: ProductType,
    val optionType: ProductOptionType,
    val title: String,
    val price: String,
    var isSelected: Boolean,
    val oldPrice: String?,
    @DrawableRes val imageRes: Int,
)
