/*
 * Parcelable form of SendKey, holding only the following key. writeToParcel writes it and CREATOR
 * reads it back.
 */
package de.landavik.app.fragments.keys;

import android.os.Parcel;

import de.landavik.app.data.Key;

final class AutoValue_SendKey extends $AutoValue_SendKey {

    AutoValue_SendKey(Key nextFragKey) {
        super(nextFragKey);
    }

    public static final Creator<AutoValue_SendKey> CREATOR
            = new Creator<AutoValue_SendKey>() {
        public AutoValue_SendKey createFromParcel(Parcel in) {
            // Key's class loader resolves whichever concrete key was stored.
            return new AutoValue_SendKey(
                    (Key) in.readParcelable(Key.class.getClassLoader()));
        }

        public AutoValue_SendKey[] newArray(int size) {
            return new AutoValue_SendKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If the following key is null, it round-trips as null.
        dest.writeParcelable(nextFragKey(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
