/*
 * Fetches product prices and starting prices from a remote price data source, maps the responses
 * to domain values with the injected mappers, and wraps each outcome in an Either. All four
 * suspend methods follow the same path: query the data source, map the result, return Right, and
 * on failure turn the exception into a Failure. Coroutine cancellation is rethrown. HTTP errors,
 * socket timeouts and other IO errors each map to their own Failure, and any other error becomes
 * Unknown and is also sent to Sentry. Three methods switch to the IO dispatcher, but the
 * postcard-price lookup runs on the caller's context.
 */
package de.landavik.app.arch.data.prices

import de.landavik.app.arch.data.mapper.ObjectMapper
import de.landavik.app.arch.data.mapper.ProductPriceMapper
import de.landavik.app.arch.data.mapper.StartingPriceMapper
import de.landavik.app.arch.data.prices.datasource.PriceDataSource
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice
import de.landavik.app.arch.domain.repository.PriceRepository
import io.sentry.Sentry
import java.io.IOException
import java.math.BigDecimal
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * The starting-price mapper falls back to a new StartingPriceMapper when none is passed, but the
 * data source and the product-price mapper must be supplied.
 */
class PriceRepositoryImpl(
    private val remotePriceDataSource: PriceDataSource,
    private val priceObjectMapper: ProductPriceMapper,
    private val startingPriceMapper: ObjectMapper<Map<String, String>, Map<String, BigDecimal>> = StartingPriceMapper()
) : PriceRepository {
    override suspend fun getPostcardProductPrices(
        credentials: Map<String, String>?,
        abTestVariable: String?,
        typeIdent: String?,
        storeId: String?
    ): Either<Failure, LegacyProductPrice?> {
        return try {
            // typeIdent is not sent with the query. The whole list is fetched and then filtered
            // here.
            val data = remotePriceDataSource.queryPostcardProductPrices(credentials, abTestVariable, storeId)
            // Find the price matching the type identifier
            val priceResponseObject = data.productPriceObjectList?.firstOrNull {
                it.typeIdentifier == typeIdent
            }
            // Map to domain object
            val price = priceResponseObject?.let { priceObjectMapper.mapFrom(it) }
            // Return result
            Either.Right(price)
        } catch (exception: CancellationException) {
            // This catch must come before the Throwable catch. Otherwise a cancelled coroutine
            // would be turned into Failure.Unknown and keep running as if nothing had happened.
            throw exception
        } catch (exception: Throwable) {
            Timber.e(exception)
            // SocketTimeoutException is a subclass of IOException, so its branch must come before
            // the IOException branch. Otherwise timeouts would be reported as Network.
            when (exception) {
                is HttpException -> Either.Left(Failure.Server(exception))
                is SocketTimeoutException -> Either.Left(Failure.Timeout)
                is IOException -> Either.Left(Failure.Network)
                else -> {
                    // Only errors that fit none of the branches above are reported to Sentry.
                    // HTTP, timeout and IO failures are logged through Timber only.
                    Sentry.captureException(exception)
                    Either.Left(Failure.Unknown)
                }
            }
        }
    }

    override suspend fun getPostcardProducts(
        loggedIn: Boolean,
        leanplumVariable: String?,
        storeId: String?,
        coupon: String?
    ): Either<Failure, List<LegacyProductPrice>> {
        return try {
            withContext(Dispatchers.IO) {
                // A missing list becomes an empty one, so the caller gets Right(emptyList())
                // instead of a failure. Each entry is mapped one to one and keeps its order.
                val list = remotePriceDataSource.queryProductPrices(
                    loggedIn = loggedIn,
                    leanplumVariable = leanplumVariable,
                    storeId = storeId,
                    coupon = coupon
                )
                    .productPriceObjectList
                    .orEmpty()
                    .map { priceObjectMapper.mapFrom(it) }
                return@withContext Either.Right(list)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Timber.e(exception)
            when (exception) {
                is HttpException -> Either.Left(Failure.Server(exception))
                is SocketTimeoutException -> Either.Left(Failure.Timeout)
                is IOException -> Either.Left(Failure.Network)
                else -> {
                    Sentry.captureException(exception)
                    Either.Left(Failure.Unknown)
                }
            }
        }
    }

    override suspend fun getProductPrices(
        loggedIn: Boolean,
        leanplumVariable: String?,
        type: ProductType?,
        storeId: String?,
        coupon: String?
    ): Either<Failure, List<LegacyProductPrice>> {
        return try {
            withContext(Dispatchers.IO) {
                // This is the same flow as getPostcardProducts, except that the product type is
                // forwarded to the query, so the data source does the filtering.
                val list = remotePriceDataSource.queryPrices(
                    loggedIn = loggedIn,
                    leanplumVariable = leanplumVariable,
                    type = type,
                    storeId = storeId,
                    coupon = coupon
                )
                    .productPriceObjectList
                    .orEmpty()
                    .map { priceObjectMapper.mapFrom(it) }
                return@withContext Either.Right(list)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Timber.e(exception)
            when (exception) {
                is HttpException -> Either.Left(Failure.Server(exception))
                is SocketTimeoutException -> Either.Left(Failure.Timeout)
                is IOException -> Either.Left(Failure.Network)
                else -> {
                    Sentry.captureException(exception)
                    Either.Left(Failure.Unknown)
                }
            }
        }
    }

    override suspend fun getStartingPrices(): Either<Failure, Map<String, BigDecimal>> {
        return try {
            // The inner return leaves the function straight from the try. Exceptions thrown inside
            // withContext still reach the catch blocks below.
            return withContext(Dispatchers.IO) {
                val prices = remotePriceDataSource.queryStartingPrices().startingPrices
                // An exception thrown by the mapper is handled by the same catch chain as the
                // network errors.
                val startingPrices = startingPriceMapper.mapFrom(prices)
                return@withContext Either.Right(startingPrices)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Timber.e(exception)
            when (exception) {
                is HttpException -> Either.Left(Failure.Server(exception))
                is SocketTimeoutException -> Either.Left(Failure.Timeout)
                is IOException -> Either.Left(Failure.Network)
                else -> {
                    Sentry.captureException(exception)
                    Either.Left(Failure.Unknown)
                }
            }
        }
    }
}
