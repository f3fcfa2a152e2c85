/*
 * Loads product details on the IO dispatcher. A response that carries data is mapped to the domain
 * model. In every other case the try or a catch branch yields an exception value, which is logged
 * and thrown at the end. Cancellation is logged and rethrown unchanged.
 */
package de.syvalio.data.productdetail.network

import de.syvalio.core.common.exception.ApiException
import de.syvalio.core.common.exception.NetworkException
import de.syvalio.core.network.ApiError
import de.syvalio.core.network.toException
import de.syvalio.data.productdetail.model.ProductDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class ProductDetailRepositoryImpl(
    private val productDetailApi: ProductDetailApi,
) : ProductDetailRepository {

    override suspend fun getProductDetails(productId: Int): ProductDetail =
        withContext(Dispatchers.IO) {
            val exception = try {
                val response = productDetailApi.getProductDetails(productId = productId)
                val networkProductDetail = response.data
                // return@withContext leaves early, so a successful call skips the shared
                // log-and-throw tail.
                if (networkProductDetail != null) return@withContext networkProductDetail.toProductDetail()
                // An error envelope inside a successful HTTP response is reported with status 200.
                response.error?.toException(statusCode = 200)!!
            } catch (exception: CancellationException) {
                Timber.e(exception)
                // Rethrown as is, so the Throwable catch below cannot turn cancellation into an
                // ApiException.
                throw exception
            } catch (throwable: Throwable) {
                if (throwable is HttpException) {
                    val jsonString = throwable.response()?.errorBody()?.string()
                    val apiError = jsonString?.let {
                        // If the body is not JSON, errorObject is null, and title and message
                        // become empty strings.
                        val errorObject = runCatching { JSONObject(it) }.getOrNull()
                            ?.optJSONObject("error")
                        ApiError(
                            code = throwable.code().toString(),
                            title = errorObject?.optString("title").orEmpty(),
                            message = errorObject?.optString("message").orEmpty()
                        )
                    }
                    // With no error body, a bare ApiException carries the HTTP code. For example,
                    // a 404 without a body gives ApiException(404).
                    apiError?.toException(statusCode = throwable.code()) ?: ApiException(throwable.code())
                } else if (throwable is SocketTimeoutException || throwable is IOException) {
                    NetworkException(message = throwable.message.orEmpty())
                } else {
                    ApiException(message = throwable.message.orEmpty(), cause = throwable)
                }
            }
            Timber.e(exception)
            throw exception
        }
}
