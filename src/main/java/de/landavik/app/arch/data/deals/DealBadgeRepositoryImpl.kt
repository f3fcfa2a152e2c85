/*
 * Loads a deal badge for a type and abParameter from DealsApi on the IO dispatcher and maps it.
 * The result is an Either: the model on Right, or on Left a Failure chosen by the type of the
 * thrown exception.
 */
package de.landavik.app.arch.data.deals

import de.landavik.app.arch.data.deals.mapper.DealBadgeResponseMapper
import de.landavik.app.arch.data.network.deal.api.DealsApi
import de.landavik.app.arch.domain.deals.DealBadgeRepository
import de.landavik.app.arch.domain.deals.model.DealBadgeModel
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class DealBadgeRepositoryImpl(
    private val dealsApi: DealsApi,
    private val mapper: DealBadgeResponseMapper = DealBadgeResponseMapper()
) : DealBadgeRepository {

    override suspend fun getDealBadge(type: String, abParameter: String): Either<Failure, DealBadgeModel> {
        return try {
            withContext(Dispatchers.IO) {
                Either.Right(mapper.mapFrom(dealsApi.queryDealBadge(type, abParameter)))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            // The order matters: SocketTimeoutException is an IOException, so it must be tested
            // first. Mapper errors and any other exceptions end up as Unknown.
            when (e) {
                is HttpException -> Either.Left(Failure.Server(e))
                is SocketTimeoutException -> Either.Left(Failure.Timeout)
                is IOException -> Either.Left(Failure.Network)
                else -> Either.Left(Failure.Unknown)
            }
        }
    }
}
