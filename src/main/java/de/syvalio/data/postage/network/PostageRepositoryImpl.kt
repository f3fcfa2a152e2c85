package de.syvalio.data.postage.network

import de.syvalio.core.common.exception.ApiException
import de.syvalio.core.common.exception.NetworkException
import de.syvalio.core.network.ApiError
import de.syvalio.core.network.toException
import de.syvalio.data.postage.model.Postage

import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.HttpException

import timber.log.Timber

internal class PostageRepositoryImpl(
    private val postageApi: PostageApi
): PostageRepository {


    /**
     * Fetches a postage, based on a given productId and postageId
     */
    override suspend fun getPostageById(
        productId: Int,
        postageId: Int,
    ) : Postage {
        // Blocking work, including reading the error body in handleError, runs on the IO pool. A
        // postageId missing from the list makes first throw NoSuchElementException, outside the
        // error mapping.
        return withContext(Dispatchers.IO) {
            val data = try {
                val response = postageApi.getPostages(
                    productId = productId
                )

                // If data and error are both null, error!! throws NullPointerException, which
                // handleError maps to ApiException. HTTP_OK is passed because this error came in a
                // successful response.
                val error = response.error
                // One of data and error is expected to be set
                response.data ?: throw error!!.toException(statusCode = HttpURLConnection.HTTP_OK)
            } catch (e: CancellationException) {
                Timber.e(e)
                // Rethrown before the Throwable catch so coroutine cancellation is not turned into
                // an API error.
                throw e
            } catch (e: Throwable) {
                // handleError returns Nothing, so data is always the non-null response data.
                handleError(e)
            }

            // TODO: Fix this with proper error possibility
            // Find the requested postage and map it to our postage model
            data.postageList.first { it.id == postageId }.toPostage()
        }
    }


    /**
     * Fetches all postages based on a productId
     */
    override suspend fun getPostageByProduct(productId: Int) : List<Postage> {
        return withContext(Dispatchers.IO) {
            val data = try {
                val response = postageApi.getPostages(
                    productId = productId
                )

                val error = response.error
                // One of data and error is expected to be set
                response.data ?: throw error!!.toException(statusCode = HttpURLConnection.HTTP_OK)
            } catch (e: CancellationException) {
                Timber.e(e)
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }

            // Map the data to our postage model
            data.postageList.map {
                it.toPostage()
            }
        }
    }


    /**
     * Handles any kind of error thrown by the postage api calls and maps it to [ApiException] or [NetworkException].
     */
    private fun handleError(e: Throwable): Nothing {
        val ex = when (e) {
            is HttpException -> {
                // Try to parse json response body to get a more detailed reason of the error
                val httpExceptionBody = e.response()?.errorBody()?.string()

                val apiError = httpExceptionBody?.let {
                    // Without an "error" object, title and detail are empty but the HTTP code is
                    // kept.
                    runCatching { JSONObject(it) }.getOrNull()?.optJSONObject("error").let { error ->
                        ApiError(
                            code = e.code().toString(),
                            title = error?.optString("title").orEmpty(),
                            message = error?.optString("message").orEmpty(),
                        )
                    }
                }

                // Without an error body, the result is an ApiException carrying only the status
                // code.
                apiError?.toException(statusCode = e.code()) ?: ApiException(statusCode = e.code())
            }
            // Thrown by network stack
            is SocketTimeoutException, is IOException -> NetworkException(message = e.message.orEmpty())
            // Unknown
            else -> ApiException(message = e.message.orEmpty(), cause = e)
        }

        Timber.e(ex)
        throw ex
    }

}
