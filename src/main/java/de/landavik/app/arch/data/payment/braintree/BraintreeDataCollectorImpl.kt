/*
 * Bridges Braintree's callback-based DataCollector to a suspend function. It runs the collection
 * on the IO dispatcher and suspends until the callback delivers the device data.
 */
package de.landavik.app.arch.data.payment.braintree

import android.content.Context
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.DataCollectorCallback
import com.braintreepayments.api.DataCollectorRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class BraintreeDataCollectorImpl(
    private val context: Context,
    private val dataCollector: DataCollector
) : BraintreeDataCollector {

    override suspend fun collectDeviceData(): String {
        return withContext(Dispatchers.IO) {
            // The coroutine resumes with the callback's data, or with an empty string when that
            // data is null, so callers always get a String.
            suspendCancellableCoroutine { continuation ->
                dataCollector.collectDeviceData(
                    context,
                    DataCollectorRequest(false),
                    DataCollectorCallback { deviceData, error ->
                        continuation.resume(deviceData.orEmpty())
                    }
                )
            }
        }
    }
}
