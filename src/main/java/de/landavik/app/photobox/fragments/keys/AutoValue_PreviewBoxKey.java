/*
 * Parcelable form of PreviewBoxKey with one piece of state, the superclass's nextFragKey.
 * writeToParcel stores it as one parcelable and CREATOR reads exactly that entry back with the Key
 * class loader, so both methods must be changed together.
 */
package de.landavik.app.photobox.fragments.keys;

import android.os.Parcel;
import android.os.Parcelable;

import de.landavik.app.data.Key;

final class AutoValue_PreviewBoxKey extends $AutoValue_PreviewBoxKey {

    public static final Parcelable.Creator<AutoValue_PreviewBoxKey> CREATOR = new Parcelable.Creator<AutoValue_PreviewBoxKey>() {
        @Override
        public AutoValue_PreviewBoxKey createFromParcel(Parcel in) {
            // The null nextFragKey that PreviewBoxKey.create() passes is written and read back as
            // null.
            return new AutoValue_PreviewBoxKey(
                    in.<Key>readParcelable(Key.class.getClassLoader()));
        }
        @Override
        public AutoValue_PreviewBoxKey[] newArray(int size) {
            return new AutoValue_PreviewBoxKey[size];
        }
    };

    AutoValue_PreviewBoxKey(Key nextFragKey) {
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
