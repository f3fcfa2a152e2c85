/*
 * Fetches products and product add-ons from the remote product API and turns them into domain
 * models, converting failures into thrown domain exceptions or Failure values. Three methods first
 * map the ProductType, plus whether a non-blank storeId is present, into the API's product code,
 * then call ProductApi, then map the response with ProductMapper or ProductAddonMapper.
 * getProductByTypeV2 throws NetworkException or ApiException, while the other three return Either,
 * with Left carrying a Failure. Coroutine cancellation is rethrown in every method so it keeps
 * propagating.
 */
package de.landavik.app.arch.data.product

import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.data.network.product.api.ProductApi
import de.landavik.app.arch.data.product.mapper.ProductAddonMapper
import de.landavik.app.arch.data.product.mapper.ProductMapper
import de.landavik.app.arch.data.product.mapper.ProductTypeDto
import de.landavik.app.arch.data.product.mapper.ProductTypeMapper
import de.landavik.app.arch.domain.exception.ApiException
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.Product
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.repository.ProductRepository
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * The mappers default to fresh instances, so only productApi has to be supplied.
 */
class ProductRepositoryImpl(
    private val productApi: ProductApi,
    private val productMapper: ProductMapper = ProductMapper(),
    private val productTypeMapper: ProductTypeMapper = ProductTypeMapper(),
    private val productAddonMapper: ProductAddonMapper = ProductAddonMapper(),
) : ProductRepository {


    override suspend fun getProductByTypeV2(
        productType: ProductType,
        selectedCodes: List<String>,
        loggedIn: Boolean,
        storeId: String?,
        abReqParam: String?,
    ): Product = withContext(Dispatchers.IO) {
        // isStore is true only for a storeId with at least one non-whitespace character; null, ""
        // or "  " all count as no store.
        val stringType = productTypeMapper.mapFrom(
            ProductTypeDto(
                productType = productType, isStore = !storeId.isNullOrBlank()
            )
        )
        // Only the API call is guarded; failures are rethrown as domain exceptions
        val product = try {
            // loggedIn is sent as the string "1" or "0", and a missing abReqParam is sent as an
            // empty string.
            productApi.getProductV2(
                credentialsAvailable = if (loggedIn) "1" else "0",
                productCode = stringType,
                selectedCodes = selectedCodes,
                storeId = storeId,
                abReqParam = abReqParam ?: "",
            )
        } catch (e: CancellationException) {
            // Caught ahead of Throwable so a cancelled coroutine is rethrown untouched instead of
            // being wrapped as an API error.
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            // SocketTimeoutException is itself an IOException, so both become NetworkException;
            // any other non-HTTP throwable keeps its message in an ApiException, and an
            // HttpException passes its status code, so a 404 response gives ApiException(404, e).
            throw when (e) {
                is SocketTimeoutException, is IOException -> NetworkException(e.message ?: "")
                !is HttpException -> ApiException(e.message ?: "", e)
                else -> ApiException((e as HttpException).code(), e)
            }
        }
        // Mapping sits outside the try, so mapper exceptions reach the caller unconverted.
        productMapper.mapFrom(Triple(product.product, product.groups, product.badges))
    }


    override suspend fun getProductByType(
        productType: ProductType,
        loggedIn: Boolean,
        twoSteps: Boolean,
        storeId: String?,
        abReqParam: String?,
    ): Either<Failure, Product> {
        return try {
            withContext(Dispatchers.IO) {
                val stringType = productTypeMapper.mapFrom(
                    ProductTypeDto(
                        productType = productType, isStore = !storeId.isNullOrBlank()
                    )
                )
                // Unlike the other methods, a null abReqParam falls back to
                // VariableManager.upsell_ab_requestParameter; twoSteps picks the groupingType
                // "2steps" or "1step".
                val product = productApi.getProduct(
                    credentialsAvailable = if (loggedIn) "1" else "0",
                    productCode = stringType,
                    storeId = storeId,
                    groupingType = if (twoSteps) "2steps" else "1step",
                    abReqParam = abReqParam ?: VariableManager.upsell_ab_requestParameter
                )
                // Mapping is inside the try here, so a mapper exception is reported to Sentry and
                // returned as Failure.Unknown.
                Either.Right(
                    productMapper.mapFrom(
                        Triple(
                            product.product, product.groups, product.badges
                        )
                    )
                )
            }
        } catch (e: CancellationException) {
            // Same cancellation rule as in getProductByTypeV2.
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            // HttpException is checked first, and SocketTimeoutException must precede IOException
            // because it is a subclass; swapping them would report every timeout as
            // Failure.Network.
            when (e) {
                is HttpException -> Either.Left(Failure.Server(e))
                is SocketTimeoutException -> Either.Left(Failure.Timeout)
                is IOException -> Either.Left(Failure.Network)
                else -> {
                    // Only unclassified errors go to Sentry; HTTP and I/O failures are only logged
                    // through Timber.
                    Sentry.captureException(e)
                    Either.Left(Failure.Unknown)
                }
            }
        }
    }

    override suspend fun getProductAddonsByCode(
        codes: List<String>
    ): Either<Failure, List<ProductAddon>> {
        return try {
            // An empty list returns Right(emptyList()) without calling the API; the return leaves
            // the function directly from inside the try.
            if (codes.isEmpty()) return Either.Right(emptyList<ProductAddon>())

            // There is no withContext here, so the call runs on whatever dispatcher the caller
            // uses.
            val response = productApi.getProductAddons(
                addonOptionCodes = codes
            )

            // sortedBy is stable, so addons with equal sortOrder keep the order the response gave
            // them.
            val addons = response.addons.sortedBy { it.sortOrder }.map { addonDto ->
                productAddonMapper.mapFrom(addonDto)
            }
            Either.Right(addons)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            when (e) {
                is HttpException -> Either.Left(Failure.Server(e))
                is SocketTimeoutException -> Either.Left(Failure.Timeout)
                is IOException -> Either.Left(Failure.Network)
                else -> {
                    // Unclassified errors are reported to Sentry before becoming Failure.Unknown.
                    Sentry.captureException(e)
                    Either.Left(Failure.Unknown)
                }
            }
        }
    }

    override suspend fun getProductAddonsByType(
        productType: ProductType,
        optionCode: String?,
        loggedIn: Boolean,
        twoSteps: Boolean,
        storeId: String?,
        abReqParam: String?
    ): Either<Failure, List<ProductAddon>> {
        return try {
            withContext(Dispatchers.IO) {
                val stringType = productTypeMapper.mapFrom(
                    ProductTypeDto(
                        productType = productType,
                        isStore = !storeId.isNullOrBlank()
                    )
                )
                // A null optionCode and a null abReqParam are both sent as empty strings.
                val response = productApi.getProductAddons(
                    credentialsAvailable = if (loggedIn) "1" else "0",
                    productCode = stringType,
                    optionCode = optionCode ?: "",
                    storeId = storeId,
                    groupingType = if (twoSteps) "2steps" else "1step",
                    abReqParam = abReqParam ?: ""
                )
                // Addons are ordered by sortOrder before mapping, the same as in
                // getProductAddonsByCode.
                val addons = response.addons.sortedBy { it.sortOrder }.map { addonDto ->
                    productAddonMapper.mapFrom(addonDto)
                }
                Either.Right(addons)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            when (e) {
                is HttpException -> Either.Left(Failure.Server(e))
                is SocketTimeoutException -> Either.Left(Failure.Timeout)
                is IOException -> Either.Left(Failure.Network)
                else -> {
                    // Unclassified errors are reported to Sentry before becoming Failure.Unknown.
                    Sentry.captureException(e)
                    Either.Left(Failure.Unknown)
                }
            }
        }
    }
}
