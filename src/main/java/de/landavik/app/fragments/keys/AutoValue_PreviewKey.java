/*
 * Parcelable form of PreviewKey. The only state is the following key, which is written by
 * writeToParcel and read by CREATOR.
 */
package de.landavik.app.fragments.keys;

import android.os.Parcel;

import de.landavik.app.data.Key;

final class AutoValue_PreviewKey extends $AutoValue_PreviewKey {

    AutoValue_PreviewKey(Key nextFragKey) {
        super(nextFragKey);
    }

    public static final Creator<AutoValue_PreviewKey> CREATOR
            = new Creator<AutoValue_PreviewKey>() {
        public AutoValue_PreviewKey createFromParcel(Parcel in) {
            // Restores the nested key, which itself is parcelled with its own fields.
            return new AutoValue_PreviewKey(
                    (Key) in.readParcelable(Key.class.getClassLoader()));
        }

        public AutoValue_PreviewKey[] newArray(int size) {
            return new AutoValue_PreviewKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For PreviewKey this is a SendKey or an AddressBookKey, so it is not null.
        dest.writeParcelable(nextFragKey(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
