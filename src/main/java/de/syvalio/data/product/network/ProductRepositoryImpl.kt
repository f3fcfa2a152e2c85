/*
 * Loads products from ProductApi on the IO dispatcher, logs every failure through Timber and
 * rethrows it as ApiException or NetworkException. Both repository methods run the same request
 * and error mapping. getProductById then searches the returned list, while getAllProducts converts
 * all of it. HTTP errors are parsed from their error body by asApiException, and I/O failures
 * become NetworkException. Coroutine cancellation passes through unchanged.
 */
package de.syvalio.data.product.network

import de.syvalio.core.common.exception.ApiException
import de.syvalio.core.common.exception.NetworkException
import de.syvalio.core.network.ApiError
import de.syvalio.core.network.toException
import de.syvalio.data.product.model.Product

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

import timber.log.Timber

class ProductRepositoryImpl(
    private val productApi: ProductApi
) : ProductRepository {

    /**
     * Fetches the whole list and picks by id. An unknown id answers null.
     */
    override suspend fun getProductById(productId: Int): Product? = withContext(
        context = Dispatchers.IO
    ) {
        // A response with null data counts as an API-level failure. Its error object becomes an
        // exception with status 200, because the HTTP call itself succeeded.
        val products = try {
            val response = productApi.getProducts()
            val error = response.error
            response.data ?: throw error!!.toException(200)
        } catch (e: CancellationException) {
            // Cancellation is logged but rethrown as is; wrapping it would hide the cancel from
            // the coroutine machinery.
            e.timberE()
            throw e
        } catch (e: HttpException) {
            val apiException = e.asApiException()
            apiException.timberE()
            throw apiException
        } catch (e: SocketTimeoutException) {
            // A timeout is mapped exactly like the IOException branch below, of which
            // SocketTimeoutException is a subclass.
            val networkException = e.asNetworkException()
            networkException.timberE()
            throw networkException
        } catch (e: IOException) {
            val networkException = e.asNetworkException()
            networkException.timberE()
            throw networkException
        } catch (e: Throwable) {
            // Any other throwable is wrapped in an ApiException that keeps its cause and its
            // message, or an empty string if the message is null.
            val apiException = ApiException(message = e.message ?: "", cause = e)
            apiException.timberE()
            throw apiException
        }
        // Linear search of the whole list: with duplicate ids the first match wins, and an
        // unmatched id or an empty list yields null.
        products
            .firstOrNull { it.id == productId }
            ?.toProduct()
    }

    override suspend fun getAllProducts(): List<Product> = withContext(
        context = Dispatchers.IO
    ) {
        // Same request and error mapping as in getProductById.
        val products = try {
            val response = productApi.getProducts()
            val error = response.error
            response.data ?: throw error!!.toException(200)
        } catch (e: CancellationException) {
            e.timberE()
            throw e
        } catch (e: HttpException) {
            val apiException = e.asApiException()
            apiException.timberE()
            throw apiException
        } catch (e: SocketTimeoutException) {
            val networkException = e.asNetworkException()
            networkException.timberE()
            throw networkException
        } catch (e: IOException) {
            val networkException = e.asNetworkException()
            networkException.timberE()
            throw networkException
        } catch (e: Throwable) {
            val apiException = ApiException(message = e.message ?: "", cause = e)
            apiException.timberE()
            throw apiException
        }
        // Every product is converted, so an empty response gives an empty list.
        products.map { it.toProduct() }
    }
}

private fun Throwable.timberE() {
    // Logs the throwable with its stack trace at error level; nothing is output unless a Timber
    // tree is planted.
    Timber.e(this)
}

/**
 * Builds the exception from the `error` object of the HTTP error body, falling back to a plain
 * [ApiException] carrying only the status code.
 */
private fun HttpException.asApiException(): ApiException {
    // string() reads and consumes the error body, so it is read only this once.
    val errorBody = response()?.errorBody()?.string()
    val apiError = if (errorBody != null) {
        // A body that is not JSON falls back to the plain exception.
        // Without an error object, title and message both become empty.
        try {
            // optJSONObject and optString answer null and an empty string for missing keys instead
            // of throwing. For example, a 404 whose body is {"error":{"title":"T","message":"M"}}
            // gives ApiError("404", "T", "M").
            val error = JSONObject(errorBody).optJSONObject("error")
            ApiError(
                code().toString(),
                error?.optString("title") ?: "",
                error?.optString("message") ?: ""
            )
        } catch (e: JSONException) {
            null
        }
    } else {
        null
    }
    // A null body and unparsable JSON both reach the fallback ApiException(code()).
    return apiError?.toException(code()) ?: ApiException(code())
}

/**
 * A null message becomes an empty string.
 */
private fun IOException.asNetworkException(): NetworkException = NetworkException(message ?: "")
