package de.landavik.app.arch.data.payment.braintree

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.CardClient
import com.braintreepayments.api.GooglePayClient
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.ThreeDSecureClient

/**
 * Builds the Braintree feature clients on the shared BraintreeClient when first asked for.
 * invalidateAuthorization drops the cached client token (after a login or logout the token
 * belongs to another customer), so the next flow fetches a new one.
 */
class BraintreePaymentClientProviderImpl(
    private val braintreeClient: BraintreeClient
) : BraintreePaymentClientProvider {

    override fun invalidateAuthorization() {
        braintreeClient.invalidateClientToken()
    }

    override val cardClient: CardClient by lazy { CardClient(braintreeClient) }

    override val googlePayClient: GooglePayClient by lazy { GooglePayClient(braintreeClient) }

    override val payPalClient: PayPalClient by lazy { PayPalClient(braintreeClient) }

    override val threeDSecureClient: ThreeDSecureClient by lazy { ThreeDSecureClient(braintreeClient) }
}
