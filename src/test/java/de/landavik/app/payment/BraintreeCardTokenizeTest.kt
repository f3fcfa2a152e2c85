/*
 * Checks that Braintree card payments end in a failure instead of a wait that never ends. The
 * first test builds the gateway the way the app does and gives it a client token that Braintree
 * will not accept, then expects tokenizeCreditCard to throw within 20 seconds. The second test
 * drives BraintreeClientTokenProviderImpl over a PaymentApi where every HTTP call is answered with
 * status 500. It polls until the provider's callback reports onFailure. The tests share only
 * WorkManager, which is set up once per process.
 */
package de.landavik.app.payment

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.braintreepayments.api.Card
import com.braintreepayments.api.ClientTokenCallback
import com.braintreepayments.api.ClientTokenProvider
import android.os.Looper
import de.landavik.app.arch.data.payment.braintree.BraintreeClientTokenProviderImpl
import de.landavik.app.arch.data.payment.network.PaymentApi
import de.landavik.app.rest.utils.MoshiGsonConverterFactory
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import de.landavik.app.arch.data.payment.braintree.BraintreeGatewayImpl
import de.landavik.app.arch.data.payment.braintree.BraintreePaymentClientProviderImpl
import de.landavik.app.arch.data.payment.braintree.provideBraintreeClient
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Card payment: without Braintree's servers the served SDK cannot tokenize a card; the gateway must
 * hand that failure to the payment (which reports it) instead of waiting forever.
 */
@RunWith(RobolectricTestRunner::class)
class BraintreeCardTokenizeTest {

    @Test
    fun tokenizeWithoutBraintreeServersFails() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Braintree's analytics schedule work; the manifest leaves WorkManager to the app.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        // The backend replacement's client tokens are not Braintree authorizations.
        val tokenProvider = ClientTokenProvider { callback -> callback.onSuccess("backend-stand-in-token") }
        // The same chain of providers as the app uses: the client is built around tokenProvider
        // and then wrapped for the gateway.
        val gateway = BraintreeGatewayImpl(
            context,
            BraintreePaymentClientProviderImpl(provideBraintreeClient(context, tokenProvider))
        )
        val card = Card().apply {
            number = "4111111111111111"
            expirationMonth = "12"
            expirationYear = "2030"
            cvv = "123"
        }

        // runCatching also catches the TimeoutCancellationException that withTimeout throws after
        // 20 000 ms, so failure is non-null in both cases and the next assertion tells a real
        // error from a hang.
        val failure = runCatching { withTimeout(20_000) { gateway.tokenizeCreditCard(card) } }.exceptionOrNull()
        assertNotNull(failure)
        assertFalse("the gateway hung", failure is TimeoutCancellationException)
    }

    /** A client token request the backend answers with an error status fails instead of leaving Braintree waiting. */
    @Test
    fun aRefusedClientTokenRequestFails() {
        // The interceptor never calls chain.proceed, so no socket is opened. Every request gets
        // status 500 with an empty body.
        val backend = OkHttpClient.Builder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(500).message("Server Error").body("".toResponseBody()).build()
        }.build()
        // The host is never looked up, because the interceptor answers before any connection is
        // made. The converter is the app's own, so the error path is the one the app uses.
        val api = Retrofit.Builder().baseUrl("https://backend.invalid/").client(backend)
            .addConverterFactory(MoshiGsonConverterFactory()).build().create(PaymentApi::class.java)
        // Set by onFailure and read by the polling loop below. It stays null for as long as the
        // provider has not reported anything.
        var failure: Exception? = null
        BraintreeClientTokenProviderImpl(api).getClientToken(object : ClientTokenCallback {
            override fun onSuccess(clientToken: String) {}
            override fun onFailure(error: Exception) { failure = error }
        })
        // The deadline is 10 s from now. The loop ends at the first reported failure or at the
        // deadline, whichever comes first.
        val end = System.currentTimeMillis() + 10_000
        while (failure == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Under Robolectric, tasks posted to the main looper run only when it is idled, so a
            // callback delivered on the main thread would never fire without this call.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull("Braintree was left waiting", failure)
    }
}
