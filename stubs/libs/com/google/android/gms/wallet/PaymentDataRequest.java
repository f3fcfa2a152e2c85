// Stand-in for com.google.android.gms.wallet.PaymentDataRequest (play-services-wallet is not served).
// Written from braintree google-pay's use of it: the request JSON, Parcelable because it travels in
// an Intent extra.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class PaymentDataRequest implements Parcelable {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    @NonNull
    public static PaymentDataRequest fromJson(@NonNull String json) {
        return new PaymentDataRequest(json);
    }

    @NonNull
    public String toJson() {
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(json);
    }

    public static final Creator<PaymentDataRequest> CREATOR = new Creator<PaymentDataRequest>() {
        @Override
        public PaymentDataRequest createFromParcel(Parcel in) {
            return new PaymentDataRequest(in.readString());
        }

        @Override
        public PaymentDataRequest[] newArray(int size) {
            return new PaymentDataRequest[size];
        }
    };
}
