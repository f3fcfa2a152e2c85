// Stand-in for the Braintree v3 com.braintreepayments.api.models.GooglePaymentRequest. Written from the
// app's callers: what Google Pay should ask for, and the transaction.
package com.braintreepayments.api.models;

import com.google.android.gms.wallet.TransactionInfo;

public class GooglePaymentRequest {

    private TransactionInfo transactionInfo;
    private boolean shippingAddressRequired;
    private boolean phoneNumberRequired;
    private boolean emailRequired;
    private boolean paypalEnabled = true;

    public GooglePaymentRequest transactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
        return this;
    }

    public GooglePaymentRequest shippingAddressRequired(boolean required) {
        this.shippingAddressRequired = required;
        return this;
    }

    public GooglePaymentRequest phoneNumberRequired(boolean required) {
        this.phoneNumberRequired = required;
        return this;
    }

    public GooglePaymentRequest emailRequired(boolean required) {
        this.emailRequired = required;
        return this;
    }

    public GooglePaymentRequest paypalEnabled(boolean enabled) {
        this.paypalEnabled = enabled;
        return this;
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public boolean isShippingAddressRequired() {
        return shippingAddressRequired;
    }

    public boolean isPhoneNumberRequired() {
        return phoneNumberRequired;
    }

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public boolean isPayPalEnabled() {
        return paypalEnabled;
    }
}
