/*
 * Wraps suspend network calls so their failures become domain types. apiCallForObject and
 * callThrowing rethrow failures as NetworkException or ApiException, while the saveApiCall
 * overloads return an Either with a Failure on the left instead of throwing. Each wrapper rethrows
 * CancellationException unchanged so coroutine cancellation still propagates, and logs every other
 * error through Timber before translating it.
 */
package de.landavik.app.arch.data.network

import de.landavik.app.arch.data.mapper.ObjectMapper
import de.landavik.app.arch.domain.exception.ApiException
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.functional.Either
import io.sentry.Sentry
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import timber.log.Timber

suspend inline fun <T> apiCallForObject(block: suspend () -> T): T {
    try {
        return block()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        Timber.e(error)
        when {
            // SocketTimeoutException is a subclass of IOException, so both reach NetworkException;
            // a null message becomes an empty string.
            error is SocketTimeoutException || error is IOException -> throw NetworkException(error.message ?: "")
            error is HttpException -> throw ApiException(error.code(), error)
            else -> throw ApiException(error.message ?: "", error)
        }
    }
}

/**
 * Same translation as apiCallForObject.
 */
suspend inline fun <T> callThrowing(block: suspend () -> T): T {
    try {
        return block()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        Timber.e(error)
        when {
            error is SocketTimeoutException || error is IOException -> throw NetworkException(error.message ?: "")
            error is HttpException -> throw ApiException(error.code(), error)
            else -> throw ApiException(error.message ?: "", error)
        }
    }
}

suspend inline fun <T, K> saveApiCall(
        mapper: ObjectMapper<T, K>,
        apiCall: suspend () -> T
): Either<Failure, K> {
    return try {
        val response = apiCall.invoke()

        // Only ApiResponse results are checked for an API-level error; any other result is mapped
        // directly.
        if (response is ApiResponse) {
            // Comparing with true makes a null apiSuccess count as a failure.
            if (response.apiSuccess == true) {
                Either.Right(mapper.mapFrom(response))
            } else {
                // Missing localized texts become empty strings, so Failure.Api always receives
                // non-null values.
                val title = response.localizedErrorTitle ?: ""
                val message = response.localizedErrorMessage ?: ""
                Either.Left(Failure.Api(title, message))
            }
        } else {
            Either.Right(mapper.mapFrom(response))
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        Timber.e(error)
        // SocketTimeoutException is matched before IOException because it is a subclass; with the
        // order swapped, timeouts would be reported as Failure.Network.
        when (error) {
            is HttpException -> Either.Left(Failure.Server(error))
            is SocketTimeoutException -> Either.Left(Failure.Timeout)
            is IOException -> Either.Left(Failure.Network)
            else -> {
                // Only unclassified errors are sent to Sentry; HTTP and IO failures are only
                // logged.
                Sentry.captureException(error)
                Either.Left(Failure.Unknown)
            }
        }
    }
}

/**
 * Unlike the mapper overload, the raw result is returned without inspecting ApiResponse, so
 * apiSuccess false still yields Right.
 */
suspend inline fun <T> saveApiCall(
    apiCall: suspend () -> T
): Either<Failure, T> {
    return try {
        Either.Right(apiCall.invoke())
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        Timber.e(error)
        when (error) {
            is HttpException -> Either.Left(Failure.Server(error))
            is SocketTimeoutException -> Either.Left(Failure.Timeout)
            is IOException -> Either.Left(Failure.Network)
            else -> {
                Sentry.captureException(error)
                Either.Left(Failure.Unknown)
            }
        }
    }
}
