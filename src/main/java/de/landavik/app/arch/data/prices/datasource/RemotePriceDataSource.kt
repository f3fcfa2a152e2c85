/*
 * Fetches prices through PriceApi. Postcard prices arrive as legacy objects and are copied field
 * by field into NetworkProductPrice and NetworkProductOption. The other queries pass the API
 * result through unchanged.
 */
package de.landavik.app.arch.data.prices.datasource

import de.landavik.app.arch.data.network.api.PriceApi
import de.landavik.app.arch.data.network.dto.NetworkProductOption
import de.landavik.app.arch.data.network.dto.NetworkProductPrice
import de.landavik.app.arch.data.network.responses.ProductPriceResponse
import de.landavik.app.arch.domain.product.model.ProductType

/**
 * Prices from the backend through [api]; the backend reads the user from the session token.
 */
class RemotePriceDataSource(private val api: PriceApi) : PriceDataSource {

    /**
     * A null credentials map is sent as an empty map. A null price list, or null option or addon
     * maps, stay null after the copy, and map keys are kept as they are.
     */
    override suspend fun queryPostcardProductPrices(credentials: Map<String, String>?, abTestVariable: String?, storeId: String?): ProductPriceResponse {
        val legacy = api.queryPostcardProductPrices(credentials.orEmpty(), abTestVariable, storeId)
        // Same JSON as the other price queries, read into the legacy DTOs.
        return ProductPriceResponse(
            legacy.productPriceObjectList?.map { p ->
                NetworkProductPrice(
                    p.nameIdentifier, p.typeIdentifier, p.code, p.price, p.postage, p.postageInt,
                    p.options?.mapValues { (_, o) -> NetworkProductOption(o.nameIdentifier, o.typeIdentifier, o.code, o.price, o.postage, o.postageInt, o.preselected) },
                    p.addons?.mapValues { (_, o) -> NetworkProductOption(o.nameIdentifier, o.typeIdentifier, o.code, o.price, o.postage, o.postageInt, o.preselected) },
                )
            },
            legacy.apiSuccess,
        )
    }

    override suspend fun queryProductPrices(loggedIn: Boolean, leanplumVariable: String?, storeId: String?, coupon: String?) =
        api.queryProductPrices(leanplumVariable = leanplumVariable, storeId = storeId, coupon = coupon)

    /**
     * Without a type the request asks for "get_postcard_products"; with one, the type's typeName
     * is sent.
     */
    override suspend fun queryPrices(loggedIn: Boolean, leanplumVariable: String?, type: ProductType?, storeId: String?, coupon: String?) =
        api.queryPrices(
            leanplumVariable = leanplumVariable,
            type = type?.typeName ?: "get_postcard_products",
            storeId = storeId,
            coupon = coupon,
        )

    override suspend fun queryStartingPrices() = api.queryStartingPrices()
}
