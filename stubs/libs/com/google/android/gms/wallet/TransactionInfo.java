// Stand-in for com.google.android.gms.wallet.TransactionInfo (play-services-wallet is not served).
// Written from the app's callers: currency, total price and price status of a Google Pay request,
// built with newBuilder(); Parcelable because the braintree requests that carry it are.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class TransactionInfo implements Parcelable {

    private String currencyCode;
    private String totalPrice;
    private int totalPriceStatus;

    private TransactionInfo() {
    }

    @NonNull
    public static Builder newBuilder() {
        return new TransactionInfo().new Builder();
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getTotalPriceStatus() {
        return totalPriceStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(currencyCode);
        dest.writeString(totalPrice);
        dest.writeInt(totalPriceStatus);
    }

    public static final Creator<TransactionInfo> CREATOR = new Creator<TransactionInfo>() {
        @Override
        public TransactionInfo createFromParcel(Parcel in) {
            TransactionInfo info = new TransactionInfo();
            info.currencyCode = in.readString();
            info.totalPrice = in.readString();
            info.totalPriceStatus = in.readInt();
            return info;
        }

        @Override
        public TransactionInfo[] newArray(int size) {
            return new TransactionInfo[size];
        }
    };

    public final class Builder {

        private Builder() {
        }

        @NonNull
        public Builder setCurrencyCode(@NonNull String code) {
            currencyCode = code;
            return this;
        }

        @NonNull
        public Builder setTotalPrice(@NonNull String price) {
            totalPrice = price;
            return this;
        }

        @NonNull
        public Builder setTotalPriceStatus(int status) {
            totalPriceStatus = status;
            return this;
        }

        /**
         * Returns the info without any check, whereas the Play services builder throws when the
         * currency code is empty or the price status is not set.
         */
        @NonNull
        public TransactionInfo build() {
            return TransactionInfo.this;
        }
    }
}
