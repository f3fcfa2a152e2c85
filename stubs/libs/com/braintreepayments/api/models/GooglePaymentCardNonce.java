// Stand-in for the Braintree v3 com.braintreepayments.api.models.GooglePaymentCardNonce. Written from the app's
// callers: the nonce of a Google Pay card.
package com.braintreepayments.api.models;

public class GooglePaymentCardNonce extends PaymentMethodNonce {

    public GooglePaymentCardNonce(String nonce) {
        super(nonce);
    }

    @Override
    int kind() {
        return KIND_GOOGLE_PAY;
    }
}
