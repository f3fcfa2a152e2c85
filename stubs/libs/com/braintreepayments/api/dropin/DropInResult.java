// Stand-in for the Braintree v3 drop-in com.braintreepayments.api.dropin.DropInResult. Written from the
// app's callers: the chosen payment method nonce and the collected device data, Parcelable so it
// travels in the result Intent under EXTRA_DROP_IN_RESULT.
package com.braintreepayments.api.dropin;

import android.os.Parcel;
import android.os.Parcelable;

import com.braintreepayments.api.models.PaymentMethodNonce;

public class DropInResult implements Parcelable {

    public static final String EXTRA_DROP_IN_RESULT = "com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT";

    private PaymentMethodNonce paymentMethodNonce;
    private String deviceData;

    public DropInResult() {
    }

    /**
     * Only the nonce is stored here, whereas the library's setter also records the payment method
     * type, which this stub neither keeps nor offers.
     */
    public DropInResult paymentMethodNonce(PaymentMethodNonce nonce) {
        this.paymentMethodNonce = nonce;
        return this;
    }

    public DropInResult deviceData(String deviceData) {
        this.deviceData = deviceData;
        return this;
    }

    public PaymentMethodNonce getPaymentMethodNonce() {
        return paymentMethodNonce;
    }

    public String getDeviceData() {
        return deviceData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(paymentMethodNonce != null ? 1 : 0);
        if (paymentMethodNonce != null) {
            paymentMethodNonce.writeToParcel(dest, flags);
        }
        dest.writeString(deviceData);
    }

    public static final Creator<DropInResult> CREATOR = new Creator<DropInResult>() {
        @Override
        public DropInResult createFromParcel(Parcel in) {
            DropInResult result = new DropInResult();
            if (in.readInt() == 1) {
                result.paymentMethodNonce = PaymentMethodNonce.CREATOR.createFromParcel(in);
            }
            result.deviceData = in.readString();
            return result;
        }

        @Override
        public DropInResult[] newArray(int size) {
            return new DropInResult[size];
        }
    };
}
