/*
 * Parcelable form of MessageBoxKey whose only state is the superclass's nextFragKey. writeToParcel
 * stores it as one parcelable, and CREATOR reads that same single entry back, so writing and
 * reading must stay in the same order.
 */
package de.landavik.app.photobox.fragments.keys;

import android.os.Parcel;
import android.os.Parcelable;

import de.landavik.app.data.Key;

final class AutoValue_MessageBoxKey extends $AutoValue_MessageBoxKey {

    public static final Parcelable.Creator<AutoValue_MessageBoxKey> CREATOR = new Parcelable.Creator<AutoValue_MessageBoxKey>() {
        @Override
        public AutoValue_MessageBoxKey createFromParcel(Parcel in) {
            return new AutoValue_MessageBoxKey(
                    in.<Key>readParcelable(Key.class.getClassLoader()));
        }
        @Override
        public AutoValue_MessageBoxKey[] newArray(int size) {
            return new AutoValue_MessageBoxKey[size];
        }
    };

    /**
     * Package-private, so code elsewhere gets instances through MessageBoxKey.create(), which
     * passes null here.
     */
    AutoValue_MessageBoxKey(Key nextFragKey) {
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
