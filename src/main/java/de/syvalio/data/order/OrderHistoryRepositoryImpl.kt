/*
 * Fetches order history on the IO dispatcher and maps each network entry to a domain OrderHistory.
 * An envelope without data is turned into an exception from its error, using code 200. Failures
 * are normalized before rethrow: HTTP errors become exceptions built from the JSON error body, I/O
 * errors become NetworkException, and anything else becomes ApiException. Each one is logged with
 * Timber.
 */
package de.syvalio.data.order

import de.syvalio.core.common.exception.ApiException
import de.syvalio.core.common.exception.NetworkException
import de.syvalio.core.network.ApiError
import de.syvalio.core.network.toException
import de.syvalio.data.order.model.OrderHistory
import de.syvalio.data.order.network.toOrderHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class OrderHistoryRepositoryImpl(private val orderApi: OrderApi) : OrderHistoryRepository {

    override suspend fun getAll(): List<OrderHistory> = withContext(Dispatchers.IO) {
        val histories = try {
            val response = orderApi.getOrderHistory()
            // The exception thrown here is caught by the Throwable handler below and reclassified
            // there by its type.
            response.data ?: throw response.error!!.toException(200)
        }
        catch (c: CancellationException) {
            Timber.e(c)
            throw c
        }
        catch (t: Throwable) {
            when (t) {
                is HttpException -> {
                    val errorJsonBody = t.response()?.errorBody()?.string()
                    val error = errorJsonBody?.let {
                        // A body that is not valid JSON yields a null error, so a bare
                        // ApiException with the HTTP code is thrown instead.
                        val json = try { JSONObject(it) } catch (e: JSONException) { return@let null }
                        val errorObj = json.optJSONObject("error")
                        ApiError(
                            code = t.code().toString(),
                            message = errorObj?.optString("message") ?: "",
                            title = errorObj?.optString("title") ?: ""
                        )
                    }

                    (error?.toException(t.code()) ?: ApiException(t.code())).let {
                        Timber.e(it)
                        throw it
                    }
                }
                is SocketTimeoutException,
                is IOException -> NetworkException(t.message ?: "").let {
                    Timber.e(it)
                    throw it
                }
                else -> ApiException(message = t.message ?: "", cause = t).let {
                    Timber.e(it)
                    throw it
                }
            }
        }
        histories.map { it.toOrderHistory() }
    }
}
