// Stand-in for the Braintree v3 com.braintreepayments.api.models.CardNonce. Written from the app's
// callers: the nonce of a card.
package com.braintreepayments.api.models;

public class CardNonce extends PaymentMethodNonce {

    public CardNonce(String nonce) {
        super(nonce);
    }

    @Override
    int kind() {
        return KIND_CARD;
    }
}
