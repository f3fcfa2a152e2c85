// Stand-in for the Braintree v3 com.braintreepayments.api.models.PayPalAccountNonce. Written from the app's
// callers: the nonce of a PayPal account.
package com.braintreepayments.api.models;

public class PayPalAccountNonce extends PaymentMethodNonce {

    public PayPalAccountNonce(String nonce) {
        super(nonce);
    }

    @Override
    int kind() {
        return KIND_PAYPAL;
    }
}
