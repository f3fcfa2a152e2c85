/*
 * Parcelable form of AddressBookKey. writeToParcel stores the following key and then the four
 * flags as ints, and CREATOR reads them back in the same order to rebuild an equal key.
 */
package de.landavik.app.fragments.keys;

import android.os.Parcel;

import de.landavik.app.data.Key;

final class AutoValue_AddressBookKey extends $AutoValue_AddressBookKey {

    AutoValue_AddressBookKey(Key nextFragKey, boolean chooseMode, boolean mustChoose, boolean bottomNavigation, boolean singleSelectionOnly) {
        super(nextFragKey, chooseMode, mustChoose, bottomNavigation, singleSelectionOnly);
    }

    public static final Creator<AutoValue_AddressBookKey> CREATOR
            = new Creator<AutoValue_AddressBookKey>() {
        public AutoValue_AddressBookKey createFromParcel(Parcel in) {
            // Each flag is read back as an int and becomes true only when it equals 1. The read
            // order chooseMode, mustChoose, bottomNavigation, singleSelectionOnly must match
            // writeToParcel exactly.
            return new AutoValue_AddressBookKey(
                in.<Key>readParcelable(Key.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1
            );
        }

        public AutoValue_AddressBookKey[] newArray(int size) {
            return new AutoValue_AddressBookKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null following key, such as the one from createForBottomNavigation, is written by
        // Parcel as a null marker and read back as null.
        dest.writeParcelable(nextFragKey(), flags);
        dest.writeInt(chooseMode() ? 1 : 0);
        dest.writeInt(mustChoose() ? 1 : 0);
        dest.writeInt(bottomNavigation() ? 1 : 0);
        dest.writeInt(singleSelectionOnly() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
