package de.landavik.app.arch.data.payment.braintree

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.BrowserSwitchResult
import com.braintreepayments.api.Card
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.GooglePayCardNonce
import com.braintreepayments.api.PaymentMethodNonce

/**
 * Exposes Braintree payment flows as suspending calls that mostly yield a
 * PaymentMethodNonceResult.
 */
interface BraintreeGateway {

    suspend fun isGooglePayAvailable(): Boolean

    suspend fun tokenizeCreditCard(card: Card): PaymentMethodNonceResult

    suspend fun performThreeDSecureVerification(
        fragmentActivity: FragmentActivity,
        amount: String,
        nonce: String
    ): PaymentMethodNonceResult

    suspend fun launchGooglePayFlow(
        fragmentActivity: FragmentActivity,
        totalPrice: String,
        currencyCode: String
    ): PaymentMethodNonceResult

    /**
     * Unlike the other flows, this one returns no nonce.
     */
    suspend fun launchPayPalVaultFlow(fragmentActivity: FragmentActivity)

    suspend fun launchPayPalCheckout(
        fragmentActivity: FragmentActivity,
        totalPrice: String,
        currencyCode: String
    ): PaymentMethodNonceResult

    /**
     * Receives the outcome of a browser switch so the waiting flow can continue.
     */
    fun handleBrowserSwitchResult(requestCode: Int, browserSwitchResult: BrowserSwitchResult)

    /**
     * Receives results from launched activities.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent)
}

/**
 * Plain card nonces always qualify. A Google Pay card qualifies only when it is not
 * network-tokenized. Other nonce types never qualify.
 */
val PaymentMethodNonce.canPerformThreeDSecureVerification: Boolean
    get() {
        return when (this) {
            is CardNonce -> true
            is GooglePayCardNonce -> !isNetworkTokenized
            else -> false
        }
    }
