/*
 * Parcelable form of SendBoxKey, whose only state is the nextFragKey held by its superclass.
 * writeToParcel writes it as a single parcelable, and CREATOR reads that one entry back with the
 * Key class loader, so the two sides must stay in step.
 */
package de.landavik.app.photobox.fragments.keys;

import android.os.Parcel;
import android.os.Parcelable;

import de.landavik.app.data.Key;

final class AutoValue_SendBoxKey extends $AutoValue_SendBoxKey {

    public static final Parcelable.Creator<AutoValue_SendBoxKey> CREATOR = new Parcelable.Creator<AutoValue_SendBoxKey>() {
        @Override
        public AutoValue_SendBoxKey createFromParcel(Parcel in) {
            return new AutoValue_SendBoxKey(
                    in.<Key>readParcelable(Key.class.getClassLoader()));
        }
        @Override
        public AutoValue_SendBoxKey[] newArray(int size) {
            return new AutoValue_SendBoxKey[size];
        }
    };

    /**
     * Package-private, so other code builds instances through SendBoxKey.create(), which passes
     * null here.
     */
    AutoValue_SendBoxKey(Key nextFragKey) {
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
