package de.landavik.app.arch.data.product.mapper

import de.landavik.app.arch.domain.product.model.ProductType

/**
 * A product type with where it was started from; a design from the store is sold as a design card.
 */
data class ProductTypeDto(val productType: ProductType, val isStore: Boolean)

/**
 * The `product_type` string the backend is asked for. Postcards made from a store design are the
 * design card product; the other types are asked for by their own type with the store id.
 */
class ProductTypeMapper {
    fun mapFrom(from: ProductTypeDto): String =
        if (from.isStore && from.productType == ProductType.Postcard) "designcard" else from.productType.typeName
}
