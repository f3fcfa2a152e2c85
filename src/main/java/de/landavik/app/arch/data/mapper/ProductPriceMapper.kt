package de.landavik.app.arch.data.mapper

import de.landavik.app.arch.data.network.dto.NetworkProductPrice
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice

/** Turns a product's price as the price endpoints send it into the domain's product price. */
interface ProductPriceMapper {
    fun mapFrom(from: NetworkProductPrice): LegacyProductPrice
}
