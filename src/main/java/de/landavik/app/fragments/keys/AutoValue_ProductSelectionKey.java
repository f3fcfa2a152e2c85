/*
 * Parcelable form of ProductSelectionKey holding the following key and a bottom navigation flag.
 * writeToParcel stores them in that order, and CREATOR reads them back in the same order.
 */
package de.landavik.app.fragments.keys;

import android.os.Parcel;

import de.landavik.app.data.Key;

final class AutoValue_ProductSelectionKey extends $AutoValue_ProductSelectionKey {

    AutoValue_ProductSelectionKey(Key nextFragKey, boolean bottomNavigation) {
        super(nextFragKey, bottomNavigation);
    }

    public static final Creator<AutoValue_ProductSelectionKey> CREATOR
            = new Creator<AutoValue_ProductSelectionKey>() {
        public AutoValue_ProductSelectionKey createFromParcel(Parcel in) {
            // The key comes first, then the flag, which is true only when the stored int is 1.
            return new AutoValue_ProductSelectionKey(
                    in.<Key>readParcelable(Key.class.getClassLoader()),
                    in.readInt() == 1
            );
        }

        public AutoValue_ProductSelectionKey[] newArray(int size) {
            return new AutoValue_ProductSelectionKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(nextFragKey(), flags);
        // The flag is written after the key to match the read order in CREATOR.
        dest.writeInt(bottomNavigation() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
