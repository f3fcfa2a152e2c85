// Stand-in for the Braintree v3 com.braintreepayments.api.models.PaymentMethodNonce. Written from the
// app's callers: a tokenised payment method (the nonce string), Parcelable so a drop-in result can
// carry it. The parcel holds the kind, so the right subclass comes back.
package com.braintreepayments.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class PaymentMethodNonce implements Parcelable {

    static final int KIND_CARD = 1;
    static final int KIND_PAYPAL = 2;
    static final int KIND_GOOGLE_PAY = 3;

    private final String nonce;

    PaymentMethodNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }

    abstract int kind();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(kind());
        dest.writeString(nonce);
    }

    public static final Creator<PaymentMethodNonce> CREATOR = new Creator<PaymentMethodNonce>() {
        @Override
        public PaymentMethodNonce createFromParcel(Parcel in) {
            int kind = in.readInt();
            String nonce = in.readString();
            switch (kind) {
                case KIND_PAYPAL:
                    return new PayPalAccountNonce(nonce);
                case KIND_GOOGLE_PAY:
                    return new GooglePaymentCardNonce(nonce);
                default:
                    return new CardNonce(nonce);
            }
        }

        @Override
        public PaymentMethodNonce[] newArray(int size) {
            return new PaymentMethodNonce[size];
        }
    };
}
