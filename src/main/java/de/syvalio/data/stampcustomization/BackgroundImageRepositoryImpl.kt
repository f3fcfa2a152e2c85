/*
 * Loads background images from the remote API on the IO dispatcher and maps each network item to a
 * BackgroundImage. Every failure is logged and rethrown as a project exception. HTTP errors become
 * an exception built from the JSON error body when one can be read, IO failures become a
 * NetworkException, and anything else is wrapped in an ApiException. Cancellation is logged and
 * rethrown unchanged.
 */
package de.syvalio.data.stampcustomization

import de.syvalio.core.common.exception.ApiException
import de.syvalio.core.common.exception.NetworkException
import de.syvalio.core.network.ApiError
import de.syvalio.core.network.toException
import de.syvalio.data.stampcustomization.model.BackgroundImage
import de.syvalio.data.stampcustomization.network.BackgroundApi
import de.syvalio.data.stampcustomization.network.toBackgroundImage
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

class BackgroundImageRepositoryImpl(
    private val backgroundApi: BackgroundApi,
) : BackgroundImageRepository {
    override suspend fun getBackgrounds(): List<BackgroundImage> = withContext(Dispatchers.IO) {
        try {
            // The request sits inside the try so that its failures reach the mapping below. A body
            // with neither data nor error makes the !! throw a NullPointerException, which the
            // generic branch wraps in an ApiException.
            val response = backgroundApi.getBackgrounds()
            // A response without data must carry an error
            val data = response.data ?: throw response.error!!.toException(200)
            data.map { it.toBackgroundImage() }
        } catch (e: CancellationException) {
            Timber.e(e)
            throw e
        } catch (t: Throwable) {
            // SocketTimeoutException is itself an IOException, so both give a NetworkException
            // that carries only the message and not the cause.
            val exception = when (t) {
                is HttpException -> {
                    val errorBody = t.response()?.errorBody()?.string()
                    // The body is parsed once to test that it is valid JSON and a second time to
                    // read it. A missing "error" object yields empty title and message. Example: a
                    // 404 with body {"error":{"title":"Not found"}} gives code "404", title "Not
                    // found" and an empty message.
                    val possibleApiError = if (errorBody != null && runCatching { JSONObject(errorBody) }.isSuccess) {
                        JSONObject(errorBody)
                            .optJSONObject("error")
                            .let { errorJson ->
                                ApiError(
                                    code = t.code().toString(),
                                    title = errorJson?.optString("title") ?: "",
                                    message = errorJson?.optString("message") ?: "",
                                )
                            }
                    } else null

                    // Without a readable JSON error body, only the HTTP status code is kept.
                    possibleApiError?.toException(t.code())
                        ?: ApiException(statusCode = t.code())
                }

                is SocketTimeoutException,
                is IOException,
                -> NetworkException(message = t.message.orEmpty())

                else -> ApiException(message = t.message.orEmpty(), cause = t)
            }

            // Logged once here, then rethrown for the caller to handle.
            Timber.e(exception)
            throw exception
        }
    }
}
