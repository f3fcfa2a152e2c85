/*
 * Supplies the card, Google Pay, PayPal and 3D Secure clients that the gateway reads on each call,
 * plus a way to invalidate their authorization.
 */
package de.landavik.app.arch.data.payment.braintree

import com.braintreepayments.api.CardClient
import com.braintreepayments.api.GooglePayClient
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.ThreeDSecureClient

interface BraintreePaymentClientProvider {

    fun invalidateAuthorization()

    val cardClient: CardClient

    val googlePayClient: GooglePayClient

    val payPalClient: PayPalClient

    val threeDSecureClient: ThreeDSecureClient
}
