/*
 * Parcelable form of ImageSelectionKey. Its single value, the following key, is written by
 * writeToParcel and read back by CREATOR.
 */
package de.landavik.app.fragments.keys;

import android.os.Parcel;

import de.landavik.app.data.Key;

final class AutoValue_ImageSelectionKey extends $AutoValue_ImageSelectionKey {

    AutoValue_ImageSelectionKey(Key nextFragKey) {
        super(nextFragKey);
    }

    public static final Creator<AutoValue_ImageSelectionKey> CREATOR
            = new Creator<AutoValue_ImageSelectionKey>() {
        public AutoValue_ImageSelectionKey createFromParcel(Parcel in) {
            // The class loader of Key is used so the stored concrete key class can be resolved.
            return new AutoValue_ImageSelectionKey(
                    (Key) in.readParcelable(Key.class.getClassLoader()));
        }

        public AutoValue_ImageSelectionKey[] newArray(int size) {
            return new AutoValue_ImageSelectionKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ImageSelectionKey.create sets no following key, so this usually writes a null marker.
        dest.writeParcelable(nextFragKey(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
