/*
 * Makes the photo-frame send key Parcelable by writing its next fragment key and reading it back
 * through CREATOR.
 */
package de.landavik.app.fragments.keys.photoframe;

import android.os.Parcel;
import android.os.Parcelable;

import de.landavik.app.data.Key;

final class AutoValue_PhotoFrameSendFragmentKey extends $AutoValue_PhotoFrameSendFragmentKey {

    AutoValue_PhotoFrameSendFragmentKey(
            Key nextFragKey) {
        super(nextFragKey);
    }

    public static final Parcelable.Creator<AutoValue_PhotoFrameSendFragmentKey> CREATOR
            = new Parcelable.Creator<AutoValue_PhotoFrameSendFragmentKey>() {
        @Override
        public AutoValue_PhotoFrameSendFragmentKey createFromParcel(Parcel in) {
            // Reads back the single value that writeToParcel wrote. It uses Key's class loader so
            // nested keys of any concrete type are found. A null next key comes back as null.
            return new AutoValue_PhotoFrameSendFragmentKey(
                (Key) in.readParcelable(Key.class.getClassLoader()));
        }

        @Override
        public AutoValue_PhotoFrameSendFragmentKey[] newArray(int size) {
            return new AutoValue_PhotoFrameSendFragmentKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only nextFragKey. Adding another property means writing it here and reading it in
        // the same order above.
        dest.writeParcelable(nextFragKey(), flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are stored.
        return 0;
    }
}
