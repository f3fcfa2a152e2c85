/*
 * Parcelable form of PictureAmountKey, holding only the nextFragKey kept by its superclass.
 * writeToParcel writes that key as a single parcelable, and CREATOR.createFromParcel rebuilds the
 * key from that one entry using the Key class loader, so both sides must agree.
 */
package de.landavik.app.photobox.fragments.keys;

import android.os.Parcel;
import android.os.Parcelable;

import de.landavik.app.data.Key;

final class AutoValue_PictureAmountKey extends $AutoValue_PictureAmountKey {

    public static final Parcelable.Creator<AutoValue_PictureAmountKey> CREATOR = new Parcelable.Creator<AutoValue_PictureAmountKey>() {
        @Override
        public AutoValue_PictureAmountKey createFromParcel(Parcel in) {
            return new AutoValue_PictureAmountKey(
                    in.<Key>readParcelable(Key.class.getClassLoader()));
        }
        @Override
        public AutoValue_PictureAmountKey[] newArray(int size) {
            return new AutoValue_PictureAmountKey[size];
        }
    };

    /**
     * Package-private, so other code builds instances through PictureAmountKey.create(), which
     * passes null here.
     */
    AutoValue_PictureAmountKey(Key nextFragKey) {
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
