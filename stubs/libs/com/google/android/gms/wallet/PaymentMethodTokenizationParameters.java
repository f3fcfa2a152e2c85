// Stand-in for com.google.android.gms.wallet.PaymentMethodTokenizationParameters (play-services-wallet
// is not served). Written from braintree google-pay's use of it: tokenization type plus parameters.
package com.google.android.gms.wallet;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Not Parcelable here, unlike the Play services class, which can be written to a Parcel.
 */
public final class PaymentMethodTokenizationParameters {

    private int paymentMethodTokenizationType;
    private final Bundle parameters = new Bundle();

    private PaymentMethodTokenizationParameters() {
    }

    @NonNull
    public static Builder newBuilder() {
        return new PaymentMethodTokenizationParameters().new Builder();
    }

    public int getPaymentMethodTokenizationType() {
        return paymentMethodTokenizationType;
    }

    @NonNull
    public Bundle getParameters() {
        return new Bundle(parameters);
    }

    public final class Builder {

        private Builder() {
        }

        @NonNull
        public Builder setPaymentMethodTokenizationType(int type) {
            paymentMethodTokenizationType = type;
            return this;
        }

        @NonNull
        public Builder addParameter(@NonNull String name, @NonNull String value) {
            parameters.putString(name, value);
            return this;
        }

        @NonNull
        public PaymentMethodTokenizationParameters build() {
            return PaymentMethodTokenizationParameters.this;
        }
    }
}
