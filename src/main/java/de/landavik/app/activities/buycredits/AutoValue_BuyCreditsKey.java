/*
 * Wraps a single optional follow-up key (nextFragKey) in a Parcelable so a BuyCreditsKey can
 * travel inside Bundles and Intents; writeToParcel stores it as a nested Parcelable and CREATOR
 * rebuilds the object from it.
 */
package de.landavik.app.activities.buycredits;

import android.os.Parcel;
import android.os.Parcelable;

import de.landavik.app.data.Key;

final class AutoValue_BuyCreditsKey extends $AutoValue_BuyCreditsKey {
    AutoValue_BuyCreditsKey(Key nextFragKey) {
        super(nextFragKey);
    }


    public static final Parcelable.Creator<AutoValue_BuyCreditsKey> CREATOR
            = new Parcelable.Creator<AutoValue_BuyCreditsKey>() {

        @Override
        public AutoValue_BuyCreditsKey createFromParcel(Parcel parcel) {
            // Reads back the one value writeToParcel wrote; both sides must stay in the same
            // order. The Key class loader is passed so the nested Parcelable can be rebuilt.
            return new AutoValue_BuyCreditsKey(
                    (Key) parcel.readParcelable(Key.class.getClassLoader())
            );

        }

        @Override
        public AutoValue_BuyCreditsKey[] newArray(int length) {
            return new AutoValue_BuyCreditsKey[length];
        }

    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(nextFragKey(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
