/*
 * Makes the photo-frame style key Parcelable. Its one value, the next fragment key, is written and
 * read back.
 */
package de.landavik.app.fragments.keys.photoframe;

import android.os.Parcel;
import android.os.Parcelable;

import de.landavik.app.data.Key;

final class AutoValue_PhotoFrameStyleKey extends $AutoValue_PhotoFrameStyleKey {

    AutoValue_PhotoFrameStyleKey(
            Key nextFragKey) {
        super(nextFragKey);
    }

    public static final Parcelable.Creator<AutoValue_PhotoFrameStyleKey> CREATOR
            = new Parcelable.Creator<AutoValue_PhotoFrameStyleKey>() {
        @Override
        public AutoValue_PhotoFrameStyleKey createFromParcel(Parcel in) {
            // Reads the key back through Key's class loader. A null next key round-trips as null.
            return new AutoValue_PhotoFrameStyleKey(
                (Key) in.readParcelable(Key.class.getClassLoader()));
        }

        @Override
        public AutoValue_PhotoFrameStyleKey[] newArray(int size) {
            return new AutoValue_PhotoFrameStyleKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only nextFragKey is stored. Any new property must be read in CREATOR in the same order
        // it is written here.
        dest.writeParcelable(nextFragKey(), flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors in this parcel.
        return 0;
    }
}
