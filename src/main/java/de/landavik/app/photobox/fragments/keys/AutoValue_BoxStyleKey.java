/*
 * Parcelable form of BoxStyleKey that carries a single value, the nextFragKey held by its
 * superclass. writeToParcel writes it as one parcelable and CREATOR reads it back from the same
 * slot with the Key class loader, so the two sides must change together.
 */
package de.landavik.app.photobox.fragments.keys;

import android.os.Parcel;
import android.os.Parcelable;

import de.landavik.app.data.Key;

final class AutoValue_BoxStyleKey extends $AutoValue_BoxStyleKey {

    public static final Parcelable.Creator<AutoValue_BoxStyleKey> CREATOR = new Parcelable.Creator<AutoValue_BoxStyleKey>() {
        @Override
        public AutoValue_BoxStyleKey createFromParcel(Parcel in) {
            // A null nextFragKey, as BoxStyleKey.create() passes, goes through the parcel and
            // comes back as null.
            return new AutoValue_BoxStyleKey(
                    in.<Key>readParcelable(Key.class.getClassLoader()));
        }
        @Override
        public AutoValue_BoxStyleKey[] newArray(int size) {
            return new AutoValue_BoxStyleKey[size];
        }
    };

    AutoValue_BoxStyleKey(Key nextFragKey) {
        super(nextFragKey);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(nextFragKey(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
