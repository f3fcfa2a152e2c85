/*
 * Product lookups by product type, or addons by their codes. The older calls wrap their answer in
 * Either so a failure reaches the caller as a Left value, while getProductByTypeV2 returns the
 * Product itself.
 */
package de.landavik.app.arch.domain.product.repository

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.Product
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductType

/**
 * Products with their options, groups and addons (`mobile/product.php`).
 */
interface ProductRepository {
    /**
     * With only productType given, selectedCodes is empty, loggedIn is false, and storeId and
     * abReqParam are null.
     */
    suspend fun getProductByTypeV2(
        productType: ProductType,
        selectedCodes: List<String> = emptyList(),
        loggedIn: Boolean = false,
        storeId: String? = null,
        abReqParam: String? = null,
    ): Product

    /**
     * Unlike getProductByTypeV2, loggedIn has no default here, and the call takes a twoSteps flag
     * instead of selected codes.
     */
    suspend fun getProductByType(
        productType: ProductType,
        loggedIn: Boolean,
        twoSteps: Boolean = false,
        storeId: String? = null,
        abReqParam: String? = null,
    ): Either<Failure, Product>

    suspend fun getProductAddonsByCode(codes: List<String>): Either<Failure, List<ProductAddon>>

    /**
     * optionCode may be null. The remaining parameters match getProductByType.
     */
    suspend fun getProductAddonsByType(
        productType: ProductType,
        optionCode: String?,
        loggedIn: Boolean,
        twoSteps: Boolean = false,
        storeId: String? = null,
        abReqParam: String? = null,
    ): Either<Failure, List<ProductAddon>>
}
