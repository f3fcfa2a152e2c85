package de.landavik.app.arch.data.product.mapper

import de.landavik.app.arch.domain.product.model.ProductType

/**
 * A product type with where it was started from; a design from the store is sold as a design card.
 */
data class ProductTypeDto(val productType: ProductType, val isStore: Boolean)

/**
 * The `product_type` string the backend is asked for. Postcards and greeting cards made from a
 * store design are the design card product.
 */
class ProductTypeMapper {
    fun mapFrom(from: ProductTypeDto): String =
        if (from.isStore && (from.productType == ProductType.Postcard || from.productType == ProductType.GreetingCard)) "designcard"
        else from.productType.typeName
}
