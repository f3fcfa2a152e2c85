/*
 * Declares the suspend price queries: postcard prices with optional credentials, product prices,
 * prices for a given product type, and starting prices.
 */
package de.landavik.app.arch.data.prices.datasource

import de.landavik.app.arch.data.network.api.PriceApi
import de.landavik.app.arch.data.network.responses.ProductPriceResponse
import de.landavik.app.arch.domain.product.model.ProductType

/**
 * Where product prices come from (`mobile/product_prices.php`).
 */
interface PriceDataSource {
    suspend fun queryPostcardProductPrices(credentials: Map<String, String>?, abTestVariable: String?, storeId: String?): ProductPriceResponse

    suspend fun queryProductPrices(loggedIn: Boolean, leanplumVariable: String?, storeId: String?, coupon: String?): ProductPriceResponse

    suspend fun queryPrices(loggedIn: Boolean, leanplumVariable: String?, type: ProductType?, storeId: String?, coupon: String?): ProductPriceResponse

    /**
     * Starting prices come back in the API's own response type, not as ProductPriceResponse.
     */
    suspend fun queryStartingPrices(): PriceApi.StartingPricesResponse
}
