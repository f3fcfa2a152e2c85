// Stand-in for the Braintree v3 com.braintreepayments.api.models.PayPalRequest (v3 is not usable next
// to the v4 library the app also uses). Written from the app's callers: amount, currency and intent
// of a PayPal checkout.
package com.braintreepayments.api.models;

public class PayPalRequest {

    public static final String INTENT_AUTHORIZE = "authorize";

    private final String amount;
    private String currencyCode;
    private String intent = INTENT_AUTHORIZE;

    public PayPalRequest(String amount) {
        this.amount = amount;
    }

    public PayPalRequest currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public PayPalRequest intent(String intent) {
        this.intent = intent;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getIntent() {
        return intent;
    }
}
