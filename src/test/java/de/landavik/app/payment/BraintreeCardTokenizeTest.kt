package de.landavik.app.payment

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.braintreepayments.api.Card
import com.braintreepayments.api.ClientTokenProvider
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
 * F4 (card): without Braintree's servers the served SDK cannot tokenize a card; the gateway must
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

        val failure = runCatching { withTimeout(20_000) { gateway.tokenizeCreditCard(card) } }.exceptionOrNull()
        assertNotNull(failure)
        assertFalse("the gateway hung", failure is TimeoutCancellationException)
    }
}
