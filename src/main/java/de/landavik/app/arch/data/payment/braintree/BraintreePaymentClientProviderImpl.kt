package de.landavik.app.arch.data.payment.braintree

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.CardClient
import com.braintreepayments.api.GooglePayClient
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.ThreeDSecureClient
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.UserModel

/**
 * Builds the Braintree feature clients on the shared BraintreeClient when first asked for.
 * invalidateAuthorization drops the cached client token (after a login or logout the token
 * belongs to another customer), so the next flow fetches a new one; each client handed out checks
 * for that.
 */
class BraintreePaymentClientProviderImpl(
    private val braintreeClient: BraintreeClient
) : BraintreePaymentClientProvider {

    override fun invalidateAuthorization() {
        braintreeClient.invalidateClientToken()
    }

    /** The session the cached client token may belong to; AuthFactory sets a new one at each login or logout. */
    private var tokenUser: UserModel? = null

    private fun <T> forCurrentUser(client: T): T = client.also {
        val user = AuthFactory.getInstance().userModel
        if (user !== tokenUser) invalidateAuthorization().also { tokenUser = user }
    }

    private val cards by lazy { CardClient(braintreeClient) }
    private val googlePay by lazy { GooglePayClient(braintreeClient) }
    private val payPal by lazy { PayPalClient(braintreeClient) }
    private val threeDSecure by lazy { ThreeDSecureClient(braintreeClient) }

    override val cardClient: CardClient get() = forCurrentUser(cards)

    override val googlePayClient: GooglePayClient get() = forCurrentUser(googlePay)

    override val payPalClient: PayPalClient get() = forCurrentUser(payPal)

    override val threeDSecureClient: ThreeDSecureClient get() = forCurrentUser(threeDSecure)
}
