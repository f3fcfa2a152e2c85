package de.landavik.app.arch.domain.repository

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice
import java.math.BigDecimal

/**
 * Product prices (`mobile/product_prices.php`) and the "from" prices of the info pages.
 */
interface PriceRepository {
    suspend fun getPostcardProductPrices(
        credentials: Map<String, String>?,
        abTestVariable: String?,
        typeIdent: String?,
        storeId: String?
    ): Either<Failure, LegacyProductPrice?>

    /** Callers name the parameters: banderoleVersion is the A/B icon variable, source the store id. */
    suspend fun getPostcardProducts(
        isLoggedIn: Boolean,
        banderoleVersion: String?,
        source: String? = null,
        couponCode: String? = null
    ): Either<Failure, List<LegacyProductPrice>>

    /** Callers name the parameters: version is the A/B icon variable, folder the store id. */
    suspend fun getProductPrices(
        userLoggedIn: Boolean,
        version: String?,
        productType: ProductType?,
        folder: String? = null,
        productOptionType: String? = null
    ): Either<Failure, List<LegacyProductPrice>>

    /** Starting prices by price tag (e.g. "price_postcard"). */
    suspend fun getStartingPrices(): Either<Failure, Map<String, BigDecimal>>
}
