// Stand-in for com.google.android.gms.wallet.ShippingAddressRequirements (play-services-wallet is not
// served). Written from braintree google-pay's use of it: the countries a shipping address may be in.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Has no newBuilder() as the Play services class does, so an instance can only come from a Parcel
 * through CREATOR.
 */
public final class ShippingAddressRequirements implements Parcelable {

    private final ArrayList<String> allowedCountryCodes;

    private ShippingAddressRequirements(ArrayList<String> allowedCountryCodes) {
        this.allowedCountryCodes = allowedCountryCodes;
    }

    public ArrayList<String> getAllowedCountryCodes() {
        return allowedCountryCodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeStringList(allowedCountryCodes);
    }

    public static final Creator<ShippingAddressRequirements> CREATOR = new Creator<ShippingAddressRequirements>() {
        @Override
        public ShippingAddressRequirements createFromParcel(Parcel in) {
            return new ShippingAddressRequirements(in.createStringArrayList());
        }

        @Override
        public ShippingAddressRequirements[] newArray(int size) {
            return new ShippingAddressRequirements[size];
        }
    };
}
