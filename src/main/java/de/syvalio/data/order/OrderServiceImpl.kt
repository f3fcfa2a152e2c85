/*
 * Uploads a new order as one multipart request and changes an order's billing and shipping
 * addresses, turning network failures into the app's own exceptions. createOrder builds the
 * request inside a callbackFlow that emits Preparing, then Loading values as upload progress comes
 * in, then one Success. updateOrderAddress is a suspending call on the IO dispatcher. Both calls
 * wrap failures the same way, and HTTP errors go through createHttpException to read the server's
 * error object.
 */
package de.syvalio.data.order

import com.squareup.moshi.Moshi
import de.syvalio.core.common.exception.ApiException
import de.syvalio.core.common.exception.NetworkException
import de.syvalio.core.network.ApiError
import de.syvalio.core.network.misc.asProgressRequestBody
import de.syvalio.core.network.toException
import de.syvalio.data.order.model.JobNonce
import de.syvalio.data.order.model.OrderData
import de.syvalio.data.order.network.request.OrderDataRequest
import de.syvalio.data.order.network.request.UpdateAddressRequest
import de.syvalio.data.order.network.request.toRequest
import de.syvalio.data.order.network.toJobNonce
import de.syvalio.data.order.network.toUploadResult
import de.syvalio.data.order.result.CreationResult
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

class OrderServiceImpl(
    private val orderApi: OrderApi
) : OrderService {

    override fun createOrder(
        imageFileProvider: OrderFileProvider,
        orderData: OrderData
    ): Flow<CreationResult> {

        return callbackFlow {
            val MEDIA_TYPE_IMAGE = "image/*".toMediaTypeOrNull()
            val MEDIA_TYPE_JSON = "application/json".toMediaTypeOrNull()

            // Emitted before the JSON encoding and file reading, so collectors see a state change
            // before any slow work starts.
            trySend(CreationResult.Preparing)

            // Create order data json
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(OrderDataRequest::class.java)
            val jsonOrderData = jsonAdapter.toJson(orderData.toRequest())
            val jsonRequestBody = jsonOrderData.toRequestBody(MEDIA_TYPE_JSON)

            // Get order images
            val orderImages = imageFileProvider.getFilesSorted()

            // Create API request
            val multiPartRequest = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("data", null, jsonRequestBody)
                .apply {
                    // Every file becomes a part under the same "stampImages[]" name, in the order
                    // getFilesSorted returns them.
                    orderImages.forEach { orderImageFile ->
                        addFormDataPart("stampImages[]", orderImageFile.name, orderImageFile.asRequestBody(MEDIA_TYPE_IMAGE))
                    }
                }
                .build()
                .asProgressRequestBody { progress ->
                    trySend(CreationResult.Loading(progress))
                }

            // API call
            val networkUploadResult = try {
                val response = orderApi.upload(multiPartRequest)
                // A body with no data is treated as an error with status 200, since the HTTP call
                // itself succeeded. The exception thrown here is caught by the Throwable branch
                // below like any other failure.
                response.data ?: throw response.error!!.toException(200)
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown unchanged so that stopping the coroutine is not
                // reported as an ApiException.
                Timber.e(cancellation)
                throw cancellation
            } catch (throwable: Throwable) {
                // SocketTimeoutException is an IOException, so both become NetworkException. A
                // null message becomes an empty string.
                val exception = when (throwable) {
                    is HttpException -> createHttpException(throwable)
                    is SocketTimeoutException, is IOException -> NetworkException(throwable.message ?: "")
                    else -> ApiException(message = throwable.message ?: "", cause = throwable)
                }
                Timber.e(exception)
                throw exception
            }

            // send suspends until the value is accepted, so the final Success is not dropped the
            // way a progress value can be.
            send(CreationResult.Success(networkUploadResult.toUploadResult()))

            // Keeps the flow open until the collector cancels, then detaches the progress callback
            // so it no longer sends into the closed channel.
            awaitClose { multiPartRequest.onUploadProgress = null }
        }.flowOn(Dispatchers.IO)

    }

    override suspend fun updateOrderAddress(
        jobNonce: JobNonce,
        billingAddressId: Int,
        shippingAddressId: Int
    ): JobNonce = withContext(Dispatchers.IO) {
        // Uses the same failure mapping as createOrder.
        val networkJobNonce = try {
            val updateRequest = UpdateAddressRequest(
                jobNonce = jobNonce.jwt.toString(),
                billingAddressId = billingAddressId,
                shippingAddressId = shippingAddressId
            )
            val response = orderApi.updateAddress(updateRequest)
            response.data ?: throw response.error!!.toException(200)
        } catch (cancellation: CancellationException) {
            Timber.e(cancellation)
            throw cancellation
        } catch (throwable: Throwable) {
            val exception = when (throwable) {
                is HttpException -> createHttpException(throwable)
                is SocketTimeoutException, is IOException -> NetworkException(throwable.message ?: "")
                else -> ApiException(message = throwable.message ?: "", cause = throwable)
            }
            Timber.e(exception)
            throw exception
        }

        networkJobNonce
    }.toJobNonce()

    // Maps an HTTP error to an exception, using the "error" object of the response body if present
    private fun createHttpException(exception: HttpException): Exception {
        // string() reads the error body, so it is taken once here and reused.
        val errorBody = exception.response()?.errorBody()?.string()
        val apiError = errorBody?.let {
            val errorJson = try {
                JSONObject(it)
            } catch (parseError: JSONException) {
                // A body that is not JSON gives a null apiError, so the fallback below builds
                // ApiException from the status code alone.
                return@let null
            }
            // A missing "error" object or key gives an empty title or message. For example, a 422
            // response with {"error":{"title":"X"}} becomes ApiError("422", "X", "").
            val errorObject = errorJson.optJSONObject("error")
            ApiError(
                exception.code().toString(),
                errorObject?.optString("title") ?: "",
                errorObject?.optString("message") ?: ""
            )
        }
        return apiError?.toException(exception.code()) ?: ApiException(exception.code())
    }
}
