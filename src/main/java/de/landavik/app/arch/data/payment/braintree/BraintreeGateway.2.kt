package de.landavik.app.arch.data.payment.braintree

import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.GooglePayCardNonce
import com.braintreepayments.api.PaymentMethodNonce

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
