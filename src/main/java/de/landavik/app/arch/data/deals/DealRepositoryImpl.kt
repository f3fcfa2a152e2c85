/*
 * Fetches and unlocks the weekly deal through DealsApi, running each network call on the IO
 * dispatcher. getWeeklyDeal turns the DealResponse into a DealModel with the injected mapper and
 * wraps it in Either.Right. Failures become Either.Left, with the Failure picked by exception
 * type, and only unclassified errors go to Sentry. Coroutine cancellation is rethrown rather than
 * converted.
 */
package de.landavik.app.arch.data.deals

import de.landavik.app.arch.data.deals.mapper.DealMapper
import de.landavik.app.arch.data.mapper.ObjectMapper
import de.landavik.app.arch.data.network.deal.api.DealsApi
import de.landavik.app.arch.data.network.deal.response.DealResponse
import de.landavik.app.arch.domain.deals.DealRepository
import de.landavik.app.arch.domain.deals.model.DealModel
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import io.sentry.Sentry
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Because the mapper is a constructor parameter with a DealMapper default, callers can supply
 * another ObjectMapper for the same types.
 */
class DealRepositoryImpl(
    private val dealsApi: DealsApi,
    private val dealMapper: ObjectMapper<DealResponse, DealModel> = DealMapper()
) : DealRepository {

    override suspend fun getWeeklyDeal(
        action: String?,
        leanplumParam: String?
    ): Either<Failure, DealModel> {
        return try {
            val result =
                withContext(Dispatchers.IO) {
                    val data = dealsApi.queryWeeklyDeal(action = action, leanplumParam = leanplumParam)
                    // Mapping runs inside the IO block too, so an exception thrown while mapping
                    // is caught and classified like a network error.
                    dealMapper.mapFrom(data)
                }
            return Either.Right(result)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine propagates; otherwise it would
            // fall to the else branch, be sent to Sentry and come back as Failure.Unknown.
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            // SocketTimeoutException is itself an IOException, so it must be tested before the
            // IOException branch or timeouts would come back as Failure.Network.
            when (e) {
                is HttpException -> Either.Left(Failure.Server(e))
                is SocketTimeoutException -> Either.Left(Failure.Timeout)
                is IOException -> Either.Left(Failure.Network)
                else -> {
                    // Every error is logged through Timber above, but only those outside the HTTP,
                    // timeout and I/O cases reach Sentry.
                    Sentry.captureException(e)
                    Either.Left(Failure.Unknown)
                }
            }
        }
    }

    /**
     * Uses the same IO dispatch, cancellation rethrow and exception classification as
     * getWeeklyDeal.
     */
    override suspend fun unlockWeeklyDeal() {
        // The resulting Either is computed but not handed to the caller
        try {
            withContext(Dispatchers.IO) {
                dealsApi.unlockWeeklyDeal()
            }
            Either.Right(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            when (e) {
                is HttpException -> Either.Left(Failure.Server(e))
                is SocketTimeoutException -> Either.Left(Failure.Timeout)
                is IOException -> Either.Left(Failure.Network)
                else -> {
                    Sentry.captureException(e)
                    Either.Left(Failure.Unknown)
                }
            }
        }
    }
}
