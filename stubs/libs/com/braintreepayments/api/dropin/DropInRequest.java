// Stand-in for the Braintree v3 drop-in com.braintreepayments.api.dropin.DropInRequest (v3 cannot sit
// next to the v4 library the app also uses). Written from the app's callers: collects the checkout
// options; getIntent opens the stand-in DropInActivity with them as extras. No payment service is
// rebuilt here.
package com.braintreepayments.api.dropin;

import android.content.Context;
import android.content.Intent;

import com.braintreepayments.api.models.GooglePaymentRequest;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.ThreeDSecureRequest;

/**
 * Only the client token and an amount reach the intent; the amount comes from the PayPal request,
 * or else the 3-D Secure request, and the currency from PayPal alone. The other options are stored
 * and never read, unlike the library, which passes the whole request to its activity.
 */
public class DropInRequest {

    public static final String EXTRA_CLIENT_TOKEN = "com.braintreepayments.api.dropin.EXTRA_CLIENT_TOKEN";
    public static final String EXTRA_AMOUNT = "com.braintreepayments.api.dropin.EXTRA_AMOUNT";
    public static final String EXTRA_CURRENCY = "com.braintreepayments.api.dropin.EXTRA_CURRENCY";

    private String clientToken;
    private boolean vaultManager;
    private boolean vaultCard = true;
    private boolean allowVaultCardOverride;
    private int cardholderNameStatus;
    private boolean venmoEnabled = true;
    private boolean googlePaymentEnabled = true;
    private boolean collectDeviceData;
    private boolean requestThreeDSecureVerification;
    private PayPalRequest payPalRequest;
    private ThreeDSecureRequest threeDSecureRequest;
    private GooglePaymentRequest googlePaymentRequest;

    public DropInRequest clientToken(String clientToken) {
        this.clientToken = clientToken;
        return this;
    }

    public DropInRequest vaultManager(boolean vaultManager) {
        this.vaultManager = vaultManager;
        return this;
    }

    public DropInRequest vaultCard(boolean vaultCard) {
        this.vaultCard = vaultCard;
        return this;
    }

    public DropInRequest allowVaultCardOverride(boolean allow) {
        this.allowVaultCardOverride = allow;
        return this;
    }

    public DropInRequest cardholderNameStatus(int status) {
        this.cardholderNameStatus = status;
        return this;
    }

    public DropInRequest disableVenmo() {
        this.venmoEnabled = false;
        return this;
    }

    public DropInRequest disableGooglePayment() {
        this.googlePaymentEnabled = false;
        return this;
    }

    public DropInRequest paypalRequest(PayPalRequest request) {
        this.payPalRequest = request;
        return this;
    }

    public DropInRequest collectDeviceData(boolean collect) {
        this.collectDeviceData = collect;
        return this;
    }

    public DropInRequest requestThreeDSecureVerification(boolean request) {
        this.requestThreeDSecureVerification = request;
        return this;
    }

    public DropInRequest threeDSecureRequest(ThreeDSecureRequest request) {
        this.threeDSecureRequest = request;
        return this;
    }

    public DropInRequest googlePaymentRequest(GooglePaymentRequest request) {
        this.googlePaymentRequest = request;
        return this;
    }

    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, DropInActivity.class)
                .putExtra(EXTRA_CLIENT_TOKEN, clientToken);
        if (payPalRequest != null) {
            intent.putExtra(EXTRA_AMOUNT, payPalRequest.getAmount())
                    .putExtra(EXTRA_CURRENCY, payPalRequest.getCurrencyCode());
        } else if (threeDSecureRequest != null) {
            intent.putExtra(EXTRA_AMOUNT, threeDSecureRequest.getAmount());
        }
        return intent;
    }
}
