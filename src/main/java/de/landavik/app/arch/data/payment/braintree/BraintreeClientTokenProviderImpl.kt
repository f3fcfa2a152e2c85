/*
 * Supplies Braintree with client tokens by fetching them from the payment API asynchronously.
 * Braintree calls getClientToken, which enqueues the Retrofit call and adapts its callback: a
 * non-empty token goes to onSuccess, while an empty token, a missing body or a transport failure
 * is reported through onFailure.
 */
package de.landavik.app.arch.data.payment.braintree

import com.braintreepayments.api.ClientTokenCallback
import com.braintreepayments.api.ClientTokenProvider
import de.landavik.app.arch.data.payment.network.BraintreeTokenResponse
import de.landavik.app.arch.data.payment.network.PaymentApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class BraintreeClientTokenProviderImpl(
    private val paymentApi: PaymentApi
) : ClientTokenProvider {

    /**
     * Wraps the Braintree callback so that exactly one of its methods runs for each Retrofit
     * outcome.
     */
    private fun makeTokenCallback(braintreeClientTokenCallback: ClientTokenCallback): Callback<BraintreeTokenResponse> {
        return object : Callback<BraintreeTokenResponse> {

            override fun onResponse(
                call: Call<BraintreeTokenResponse?>,
                response: Response<BraintreeTokenResponse?>
            ) {
                val callback = braintreeClientTokenCallback
                // A null body covers non-2xx responses, because Retrofit places their payload in
                // errorBody() rather than body(); the HTTP status, for example 500, is then put
                // into the failure message.
                response.body()?.let { tokenResponse ->
                    Timber.d("Received braintree clientToken")
                    if (tokenResponse.clientToken.isNotEmpty()) {
                        callback.onSuccess(tokenResponse.clientToken)
                    } else {
                        callback.onFailure(Exception("Payment Error #2. Please contact support."))
                    }
                } ?: callback.onFailure(Exception("Client token request failed with HTTP ${response.code()}"))
            }

            override fun onFailure(call: Call<BraintreeTokenResponse?>, t: Throwable) {
                val fallbackCallback = braintreeClientTokenCallback
                // The throwable becomes the cause of a new Exception, since Braintree's onFailure
                // takes an Exception rather than any Throwable.
                fallbackCallback.onFailure(Exception(t))
            }
        }
    }

    override fun getClientToken(callback: ClientTokenCallback) {
        paymentApi.getBraintreeClientToken()
            .enqueue(makeTokenCallback(callback))
    }
}
