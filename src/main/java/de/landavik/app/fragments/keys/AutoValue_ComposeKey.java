/*
 * Parcelable form of ComposeKey, whose only state is the following key. writeToParcel stores it,
 * and CREATOR reads it back with the Key class loader.
 */
package de.landavik.app.fragments.keys;

import android.os.Parcel;

import de.landavik.app.data.Key;

final class AutoValue_ComposeKey extends $AutoValue_ComposeKey {

    AutoValue_ComposeKey(Key nextFragKey) {
        super(nextFragKey);
    }

    public static final Creator<AutoValue_ComposeKey> CREATOR
            = new Creator<AutoValue_ComposeKey>() {
        public AutoValue_ComposeKey createFromParcel(Parcel in) {
            // Key's class loader lets Parcel find the concrete key class that was stored.
            return new AutoValue_ComposeKey(
                    (Key) in.readParcelable(Key.class.getClassLoader()));
        }

        public AutoValue_ComposeKey[] newArray(int size) {
            return new AutoValue_ComposeKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ComposeKey.create passes null here, and that null round-trips as null.
        dest.writeParcelable(nextFragKey(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
