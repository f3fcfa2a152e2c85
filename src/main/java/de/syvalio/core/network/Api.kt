/*
 * Runs suspend network calls and turns every failure into one of a few exception types, logging
 * each with Timber before rethrowing it. apiCallForResponse unwraps an ApiResponse, returning its
 * data or throwing its error. apiCallForObject and callThrowing return the block's result
 * directly. All three map failures the same way: cancellation is rethrown as is, and HTTP errors
 * become the interceptor's exception or an ApiException built from the JSON error body. I/O
 * failures become NetworkException, and anything else is wrapped in ApiException; only
 * apiCallForResponse passes ApiException through untouched.
 */
package de.syvalio.core.network

import de.syvalio.core.common.exception.ApiException
import de.syvalio.core.common.exception.NetworkException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Converts a server-reported error into an ApiException carrying the given status code; the caller
 * below passes 200 because such an error arrives inside a successful body.
 */
fun ApiError.toException(statusCode: Int) = ApiException(statusCode, this.title, this.message)

suspend inline fun <T, R : ApiResponse<T>> apiCallForResponse(
    exceptionInterceptor: (code: Int) -> Exception? = { null },
    crossinline block: suspend () -> R
): T = try {
    val response = block.invoke()

    if (response.data != null) {
        response.data
    } else {
        // If both data and error are null, the !! throws a NullPointerException, which the else
        // branch below wraps in an ApiException.
        throw response.error!!.toException(200)
    }
} catch (t: Throwable) {
    when (t) {
        is CancellationException -> {
            Timber.e(t)
            // Rethrown unchanged so coroutine cancellation keeps propagating instead of being
            // reported as an API failure.
            throw t
        }

        is ApiException -> {
            Timber.e(t)
            // This branch also catches the exception thrown above for an error inside the body, so
            // that exception is rethrown without being wrapped a second time.
            throw t
        }

        is HttpException -> {
            // The interceptor sees only the status code; returning null falls back to the parsed
            // error body.
            val interceptorException = exceptionInterceptor.invoke(t.code())

            // Calling string() consumes the error body. A body that is not JSON or lacks an
            // "error" object still yields an ApiError, with an empty title and message; with no
            // body at all, a bare ApiException with the code is thrown.
            val error = t.response()?.errorBody()?.string()?.let {
                val errorJson = runCatching { JSONObject(it) }.getOrNull()?.optJSONObject("error")

                ApiError(
                    code = t.code().toString(),
                    title = errorJson?.optString("title") ?: "",
                    message = errorJson?.optString("message") ?: ""
                )
            }

            // An exception from the interceptor takes precedence over the parsed error body
            val exception =
                interceptorException ?: error?.toException(t.code()) ?: ApiException(t.code())

            Timber.e(exception)

            throw exception
        }

        is SocketTimeoutException, is IOException -> {
            // SocketTimeoutException is itself an IOException; the NetworkException keeps only the
            // message, not the original throwable.
            val exception = NetworkException(t.message ?: "")

            Timber.e(exception)

            throw exception
        }

        else -> {
            // The original throwable is kept as the cause.
            val exception = ApiException(message = t.message ?: "", cause = t)

            Timber.e(exception)

            throw exception
        }
    }
}

suspend inline fun <T> apiCallForObject(
    exceptionInterceptor: (code: Int) -> Exception? = { null },
    crossinline block: suspend () -> T
): T = try {
    block.invoke()
} catch (t: Throwable) {
    // Has no ApiException branch, so an ApiException thrown by the block is wrapped by the else
    // branch.
    when (t) {
        is CancellationException -> {
            Timber.e(t)
            throw t
        }

        is HttpException -> {
            val interceptorException = exceptionInterceptor.invoke(t.code())

            val error = t.response()?.errorBody()?.string()?.let {
                val errorJson = runCatching { JSONObject(it) }.getOrNull()?.optJSONObject("error")

                ApiError(
                    code = t.code().toString(),
                    title = errorJson?.optString("title") ?: "",
                    message = errorJson?.optString("message") ?: ""
                )
            }

            val exception =
                interceptorException ?: error?.toException(t.code()) ?: ApiException(t.code())

            Timber.e(exception)

            throw exception
        }

        is SocketTimeoutException, is IOException -> {
            val exception = NetworkException(t.message ?: "")

            Timber.e(exception)

            throw exception
        }

        else -> {
            val exception = ApiException(message = t.message ?: "", cause = t)

            Timber.e(exception)

            throw exception
        }
    }
}

suspend inline fun <T> callThrowing(
    exceptionInterceptor: (code: Int) -> Exception? = { null },
    crossinline block: suspend () -> T
): T = try {
    block.invoke()
} catch (t: Throwable) {
    // Same mapping as apiCallForObject; an ApiException thrown by the block is likewise wrapped.
    when (t) {
        is CancellationException -> {
            Timber.e(t)
            throw t
        }

        is HttpException -> {
            val interceptorException = exceptionInterceptor.invoke(t.code())

            val error = t.response()?.errorBody()?.string()?.let {
                val errorJson = runCatching { JSONObject(it) }.getOrNull()?.optJSONObject("error")

                ApiError(
                    code = t.code().toString(),
                    title = errorJson?.optString("title") ?: "",
                    message = errorJson?.optString("message") ?: ""
                )
            }

            val exception =
                interceptorException ?: error?.toException(t.code()) ?: ApiException(t.code())

            Timber.e(exception)

            throw exception
        }

        is SocketTimeoutException, is IOException -> {
            val exception = NetworkException(t.message ?: "")

            Timber.e(exception)

            throw exception
        }

        else -> {
            val exception = ApiException(message = t.message ?: "", cause = t)

            Timber.e(exception)

            throw exception
        }
    }
}
