/*
 * Sends a support request through SupportApi on the IO dispatcher and returns an Either instead of
 * throwing. Successful replies go through the injected mapper to SupportRequestSuccess. An
 * unsuccessful API flag or any caught error becomes a Failure, and only cancellation escapes.
 */
package de.landavik.app.arch.data.support

import de.landavik.app.arch.data.mapper.ObjectMapper
import de.landavik.app.arch.data.mapper.SupportRequestMapper
import de.landavik.app.arch.data.network.ApiResponse
import de.landavik.app.arch.data.network.api.SupportApi
import de.landavik.app.arch.data.network.responses.SupportRequestResponse
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.SupportRequestSuccess
import de.landavik.app.arch.domain.repository.SupportRepository
import io.sentry.Sentry
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class SupportRepositoryImpl(
    private val supportApi: SupportApi,
    private val supportRequestMapper: ObjectMapper<SupportRequestResponse, SupportRequestSuccess> =
        SupportRequestMapper(),
) : SupportRepository {

    override suspend fun sendSupportRequest(
        userLoggedIn: Boolean,
        requestType: String?,
        requestMessage: String?,
        requestDevice: String?,
        requestOsVersion: String?,
        optionalJobId: String?,
        optionalEmail: String?
    ): Either<Failure, SupportRequestSuccess> {
        try {
            val response = withContext(Dispatchers.IO) {
                // When the user is logged in, a fixed non-null value goes in the authorization
                // slot; otherwise null is sent.
                val authorization = if (userLoggedIn) "1" else null
                supportApi.sendSupportRequest(
                    authorization,
                    optionalEmail,
                    optionalJobId,
                    requestType,
                    requestMessage,
                    requestDevice,
                    requestOsVersion
                )
            }
            // A reply that is not an ApiResponse counts as success; an ApiResponse needs
            // apiSuccess to be exactly true, so null also yields Failure.Api, with empty strings
            // for missing texts.
            return if (response !is ApiResponse || response.apiSuccess == true) {
                Either.Right(supportRequestMapper.mapFrom(response))
            } else {
                Either.Left(
                    Failure.Api(
                        response.localizedErrorTitle.orEmpty(),
                        response.localizedErrorMessage.orEmpty()
                    )
                )
            }
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops instead of receiving a
            // Failure.
            throw ce
        } catch (t: Throwable) {
            Timber.e(t)
            // SocketTimeoutException is a subclass of IOException, so it must be matched first or
            // timeouts would be reported as Network failures.
            return when (t) {
                is HttpException -> Either.Left(Failure.Server(t))
                is SocketTimeoutException -> Either.Left(Failure.Timeout)
                is IOException -> Either.Left(Failure.Network)
                else -> {
                    // Only errors outside the known HTTP and I/O kinds are sent to Sentry.
                    Sentry.captureException(t)
                    Either.Left(Failure.Unknown)
                }
            }
        }
    }
}
