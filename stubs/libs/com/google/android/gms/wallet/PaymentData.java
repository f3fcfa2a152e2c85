// Stand-in for com.google.android.gms.wallet.PaymentData (play-services-wallet is not served). Written
// from braintree google-pay's use of it: the Google Pay response JSON, read back from a result Intent.
package com.google.android.gms.wallet;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PaymentData {

    static final String EXTRA_PAYMENT_DATA_JSON = "com.google.android.gms.wallet.EXTRA_PAYMENT_DATA_JSON";

    private final String json;

    PaymentData(String json) {
        this.json = json;
    }

    @Nullable
    public static PaymentData getFromIntent(@NonNull Intent data) {
        String json = data.getStringExtra(EXTRA_PAYMENT_DATA_JSON);
        return json == null ? null : new PaymentData(json);
    }

    @NonNull
    public String toJson() {
        return json;
    }
}
