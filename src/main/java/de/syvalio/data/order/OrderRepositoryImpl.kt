/*
 * Loads an order by its nonce on the IO dispatcher and turns the response payload into an Order.
 * Every failure is converted to the app's exception types: coroutine cancellation is logged and
 * rethrown unchanged, HTTP errors become an ApiException built from the error body, I/O errors
 * become a NetworkException, and anything else is wrapped in an ApiException that keeps the cause.
 * Each exception is logged with Timber before it is thrown.
 */
package de.syvalio.data.order

import de.syvalio.core.common.exception.ApiException
import de.syvalio.core.common.exception.NetworkException
import de.syvalio.core.network.ApiError
import de.syvalio.core.network.toException
import de.syvalio.data.order.model.Order
import de.syvalio.data.order.network.toOrder

import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.HttpException

import timber.log.Timber

class OrderRepositoryImpl(
    private val orderApi: OrderApi,
) : OrderRepository {

    override suspend fun getByNonce(nonce: String): Order = withContext(Dispatchers.IO) {
        try {
            val data = with(orderApi.getOrderByJobNonce(nonce)) {
                // A missing payload means the call succeeded but the body carried an error, so the
                // error is converted with status 200.
                data ?: throw error!!.toException(HttpURLConnection.HTTP_OK)
            }

            data.toOrder()
        } catch (ex: CancellationException) {
            Timber.e(ex)

            throw ex
        } catch (ex: Throwable) {
            when (ex) {
                is HttpException -> {
                    val apiError = ex.response()?.errorBody()?.string()?.let {
                        // If the body is not JSON, error is null, so title and message become
                        // empty while the HTTP code is kept.
                        val error = runCatching { JSONObject(it) }.getOrNull()?.optJSONObject("error")

                        ApiError(
                            ex.code().toString(),
                            error?.optString("title").orEmpty(),
                            error?.optString("message").orEmpty(),
                        )
                    }
                    // No status-specific mapping; fall back to the parsed API error or a plain ApiException
                    val exception = when (ex.code()) {
                        else -> null
                    } ?: apiError?.toException(ex.code()) ?: ApiException(ex.code())

                    Timber.e(exception)

                    throw exception
                }
                is SocketTimeoutException, is IOException -> {
                    val exception = NetworkException(ex.message.orEmpty())

                    Timber.e(exception)

                    throw exception
                }
                else -> {
                    val exception = ApiException(cause = ex, message = ex.message.orEmpty())

                    Timber.e(exception)

                    throw exception
                }
            }
        }
    }

}
