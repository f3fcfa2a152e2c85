/*
 * Declares how a checkout gets paid: one suspending call per payment route, most of them taking
 * the FragmentActivity and a CheckoutBuilder and ending in a PaymentResult, next to non-suspending
 * entry points for results that come back to the activity.
 */
package de.landavik.app.arch.domain.payment

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.BrowserSwitchResult
import com.braintreepayments.api.Card
import de.landavik.app.payment.CheckoutBuilder

/** Pays a checkout with one of the payment methods. */
interface PaymentHandler {
    suspend fun payWithPayPalOneTime(fragmentActivity: FragmentActivity, checkoutModel: CheckoutBuilder): PaymentResult
    /**
     * Unlike the one-time PayPal call, this takes no checkout and returns no PaymentResult.
     */
    suspend fun payWithPayPalVault(fragmentActivity: FragmentActivity)
    suspend fun isGooglePayAvailable(): Boolean
    suspend fun payWithGooglePay(fragmentActivity: FragmentActivity, checkoutModel: CheckoutBuilder): PaymentResult
    suspend fun payWithCreditCard(fragmentActivity: FragmentActivity, card: Card, checkoutModel: CheckoutBuilder): PaymentResult
    suspend fun payWithVaultToken(fragmentActivity: FragmentActivity, paymentMethodToken: String?, checkoutModel: CheckoutBuilder): PaymentResult
    suspend fun payWithSEPA(data: SEPAData, checkoutModel: CheckoutBuilder): PaymentResult
    suspend fun payWithCredit(checkoutModel: CheckoutBuilder): PaymentResult
    suspend fun executeFreeTransaction(checkoutModel: CheckoutBuilder, uid: String?): PaymentResult
    /**
     * These three callbacks do not suspend; they receive browser-switch results, which may be
     * null, and Android activity results.
     */
    fun onPayPalBrowserSwitchResult(browserSwitchResult: BrowserSwitchResult?)
    fun onThreeDBrowserSwitchResult(browserSwitchResult: BrowserSwitchResult?)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
