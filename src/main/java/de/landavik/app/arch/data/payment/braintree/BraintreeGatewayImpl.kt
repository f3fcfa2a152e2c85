/*
 * Wraps the Braintree client SDK in suspend functions for Google Pay, PayPal, card tokenization
 * and 3D Secure. Each launching method stores a new CompletableDeferred in one shared field,
 * starts the SDK call and suspends on that deferred. Results arrive either directly through SDK
 * callbacks or later through handleActivityResult and handleBrowserSwitchResult, which the host
 * must forward. Every path ends in setResult, which maps the nonce or exception onto the deferred.
 * Because the field holds only one deferred, only one flow should be in progress at a time.
 */
package de.landavik.app.arch.data.payment.braintree

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.braintreepayments.api.BrowserSwitchResult
import com.braintreepayments.api.Card
import com.braintreepayments.api.ErrorWithResponse
import com.braintreepayments.api.GooglePayRequest
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.ThreeDSecureRequest
import com.braintreepayments.api.UserCanceledException
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class BraintreeGatewayImpl(
    private val context: Context,
    private val braintreePaymentClientProvider: BraintreePaymentClientProvider
) : BraintreeGateway {

    /**
     * Shared by every flow. It is set before each SDK call, completed by setResult, and checked
     * for null by the result handlers. It is never reset, so a later result completes the last
     * deferred again, and CompletableDeferred ignores a second completion.
     */
    private var paymentNonceCompletableDeferred: CompletableDeferred<PaymentMethodNonceResult>? =
        null

    override suspend fun isGooglePayAvailable(): Boolean {

        return suspendCancellableCoroutine { continuation ->
            val googlePayClient = braintreePaymentClientProvider.googlePayClient

            // Passes null as the request and ignores the error argument, so the coroutine resumes
            // with the readiness flag alone.
            googlePayClient.isReadyToPay(context, null) { isReadyToPay, _ ->
                continuation.resume(isReadyToPay)
            }
        }
    }

    override suspend fun launchGooglePayFlow(
        fragmentActivity: FragmentActivity,
        totalPrice: String,
        currencyCode: String
    ): PaymentMethodNonceResult {

        val googlePayClient = braintreePaymentClientProvider.googlePayClient

        val googlePayRequest = GooglePayRequest()
        googlePayRequest.setShippingAddressRequired(false)
        googlePayRequest.setPhoneNumberRequired(false)
        googlePayRequest.setEmailRequired(false)
        googlePayRequest.setPayPalEnabled(true)
        // Marking the total price final makes the Google Pay sheet show totalPrice as the amount
        // to be charged rather than an estimate.
        googlePayRequest.setTransactionInfo(
            TransactionInfo.newBuilder()
                .setCurrencyCode(currencyCode)
                .setTotalPrice(totalPrice)
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .build()
        )

        // Created before requestPayment so the deferred exists when either the error callback or
        // the later activity result reaches setResult.
        paymentNonceCompletableDeferred = CompletableDeferred()
        // This callback only reports launch errors. The nonce itself comes back through
        // handleActivityResult with the Google Pay request code.
        googlePayClient.requestPayment(fragmentActivity, googlePayRequest) { error ->
            if (error != null) {
                setResult(null, error)
            }
        }

        // Suspends until setResult completes the deferred; an exceptional completion is rethrown
        // to the caller here.
        return paymentNonceCompletableDeferred!!.await()
    }

    override suspend fun launchPayPalCheckout(
        fragmentActivity: FragmentActivity,
        totalPrice: String,
        currencyCode: String
    ): PaymentMethodNonceResult {

        val payPalClient = braintreePaymentClientProvider.payPalClient
        val payPalCheckoutRequest = PayPalCheckoutRequest(totalPrice, false)
        payPalCheckoutRequest.setAppLinkEnabled(false)
        payPalCheckoutRequest.setCurrencyCode(currencyCode)

        // Set before switching to the browser so processPayPalBrowserSwitchResult finds a non-null
        // deferred when the user returns.
        paymentNonceCompletableDeferred = CompletableDeferred()
        return withContext(Dispatchers.IO) {
            // This first wait ends once the browser switch is launched. A launch error is thrown
            // out of this method and leaves the deferred pending.
            suspendCancellableCoroutine { continuation ->
                payPalClient.tokenizePayPalAccount(fragmentActivity, payPalCheckoutRequest)
                { error ->
                    when (error) {
                        null -> continuation.resume(Unit)
                        else -> continuation.resumeWithException(error)
                    }
                }
            }

            // The second wait ends when handleBrowserSwitchResult forwards the PayPal result and
            // setResult completes the deferred.
            paymentNonceCompletableDeferred!!.await()
        }
    }

    override suspend fun launchPayPalVaultFlow(fragmentActivity: FragmentActivity) {
        throw NotImplementedError()
    }


    override suspend fun tokenizeCreditCard(card: Card): PaymentMethodNonceResult {
        return withContext(Dispatchers.IO) {
            val cardClient = braintreePaymentClientProvider.cardClient
            paymentNonceCompletableDeferred = CompletableDeferred()

            // Card tokenization finishes entirely in this callback, with no activity or browser
            // round trip.
            cardClient.tokenize(card) { paymentMethodNonce, error ->
                setResult(paymentMethodNonce, error)
            }

            paymentNonceCompletableDeferred!!.await()
        }
    }

    override suspend fun performThreeDSecureVerification(
        fragmentActivity: FragmentActivity,
        amount: String,
        nonce: String
    ): PaymentMethodNonceResult {

        val threeDSecureClient = braintreePaymentClientProvider.threeDSecureClient

        val threeDSecureRequest = ThreeDSecureRequest()
        threeDSecureRequest.setVersionRequested("2")
        threeDSecureRequest.setNonce(nonce)
        threeDSecureRequest.setAmount(amount)

        paymentNonceCompletableDeferred = CompletableDeferred()
        threeDSecureClient.performVerification(
            fragmentActivity,
            threeDSecureRequest
        ) { threeDSecureResult, error ->
            if (error == null && threeDSecureResult != null) {
                threeDSecureClient.continuePerformVerification(
                    fragmentActivity,
                    threeDSecureRequest,
                    threeDSecureResult
                ) { finalNonce, finalError ->
                    setResult(finalNonce?.tokenizedCard, finalError)
                }
            } else {
                setResult(null, error)
            }
        }

        return paymentNonceCompletableDeferred!!.await()
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Unlisted request codes are ignored, so the host can forward every activity result here.
        when (requestCode) {
            // Google Pay request code
            13593 ->
                processGooglePayActivityResult(resultCode, data)

            // 3D Secure request code
            13487 ->
                processThreeDActivityResult(resultCode, data)

            else -> return
        }
    }

    override fun handleBrowserSwitchResult(
        requestCode: Int,
        browserSwitchResult: BrowserSwitchResult
    ) {
        // 13487 also appears in handleActivityResult, because 3D Secure can return through either
        // an activity result or a browser switch.
        when (requestCode) {
            // PayPal request code
            13591 ->
                processPayPalBrowserSwitchResult(browserSwitchResult)

            // 3D Secure request code
            13487 ->
                processThreeDBrowserSwitchResult(browserSwitchResult)

            else -> return
        }
    }

    private fun processPayPalBrowserSwitchResult(browserSwitchResult: BrowserSwitchResult) {
        val payPalClient = braintreePaymentClientProvider.payPalClient
        // Drops results when no flow has started, since setResult dereferences the field with !!.
        if (paymentNonceCompletableDeferred == null) return

        payPalClient.onBrowserSwitchResult(browserSwitchResult) { paymentMethodNonce, error ->
            setResult(paymentMethodNonce, error)
        }
    }

    private fun processThreeDBrowserSwitchResult(browserSwitchResult: BrowserSwitchResult) {
        val threeDSecureClient = braintreePaymentClientProvider.threeDSecureClient
        if (paymentNonceCompletableDeferred == null) return

        // Hands over the tokenized card of the 3D Secure result, so a null result becomes a null
        // nonce in setResult.
        threeDSecureClient.onBrowserSwitchResult(browserSwitchResult)
        { threeDSecureResult, error ->
            setResult(threeDSecureResult?.tokenizedCard, error)
        }
    }

    private fun processThreeDActivityResult(resultCode: Int, data: Intent?) {
        val threeDSecureClient = braintreePaymentClientProvider.threeDSecureClient
        if (paymentNonceCompletableDeferred == null)
            return

        threeDSecureClient.onActivityResult(resultCode, data)
        { threeDSecureResult, error ->
            setResult(threeDSecureResult?.tokenizedCard, error)
        }
    }

    private fun processGooglePayActivityResult(resultCode: Int, data: Intent?) {
        val googlePayClient = braintreePaymentClientProvider.googlePayClient

        if (paymentNonceCompletableDeferred == null) {
            return
        }

        googlePayClient.onActivityResult(resultCode, data)
        { paymentMethodNonce, error ->
            setResult(paymentMethodNonce, error)
        }
    }

    /**
     * Requires a non-null deferred. A nonce without an error succeeds, and a user cancellation
     * yields Cancelled rather than an exception. Any other exception is either mapped to an
     * ErrorResult or rethrown from the awaiting method.
     */
    private fun setResult(nonce: PaymentMethodNonce?, exception: Exception?) {
        if (exception == null) {
            if (nonce != null) {
                paymentNonceCompletableDeferred!!.complete(
                    PaymentMethodNonceResult.Success(
                        nonce
                    )
                )
            } else {
                paymentNonceCompletableDeferred!!.completeExceptionally(
                    IllegalStateException("PaymentMethodNonce and exception null!")
                )
            }
        } else {
            when (exception) {
                is UserCanceledException -> {
                    paymentNonceCompletableDeferred!!.complete(
                        PaymentMethodNonceResult.Cancelled
                    )
                }

                is ErrorWithResponse -> {

                    // Reads only the error on the number field of the creditCard object, so errors
                    // on other fields leave errorMessage null.
                    val errorMessage = exception.errorFor("creditCard")?.errorFor("number")
                    val errorResult: ErrorResult? = when {

                        errorMessage == null -> {
                            null
                        }

                        // For example, a number error with code 81724 gives CardDuplicated, while
                        // a number error with any other code gives CardNumberInvalid.
                        errorMessage.code == 81724 -> {
                            ErrorResult.CardDuplicated
                        }

                        else -> {
                            ErrorResult.CardNumberInvalid
                        }
                    }

                    if (errorResult != null) {
                        paymentNonceCompletableDeferred!!.complete(
                            PaymentMethodNonceResult.Error(
                                errorResult
                            )
                        )
                    } else {
                        // Field errors other than the card number are not mapped and propagate as
                        // the original ErrorWithResponse.
                        paymentNonceCompletableDeferred!!.completeExceptionally(
                            exception
                        )
                    }
                }

                else -> {
                    paymentNonceCompletableDeferred!!.completeExceptionally(exception)
                }
            }
        }
    }
}
