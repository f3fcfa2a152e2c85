/*
 * Makes the photo-frame image selection key Parcelable. It is flattened to its single value, the
 * next fragment key, and rebuilt from it.
 */
package de.landavik.app.fragments.keys.photoframe;

import android.os.Parcel;
import android.os.Parcelable;

import de.landavik.app.data.Key;

final class AutoValue_PhotoFrameImageSelectionKey extends $AutoValue_PhotoFrameImageSelectionKey {

    AutoValue_PhotoFrameImageSelectionKey(
            Key nextFragKey) {
        super(nextFragKey);
    }

    public static final Parcelable.Creator<AutoValue_PhotoFrameImageSelectionKey> CREATOR
            = new Parcelable.Creator<AutoValue_PhotoFrameImageSelectionKey>() {
        @Override
        public AutoValue_PhotoFrameImageSelectionKey createFromParcel(Parcel in) {
            // Rebuilds the key from the one Parcelable that writeToParcel wrote. Key's class
            // loader lets the concrete key class be found, and a null next key is read back as
            // null.
            return new AutoValue_PhotoFrameImageSelectionKey(
                (Key) in.readParcelable(Key.class.getClassLoader()));
        }

        @Override
        public AutoValue_PhotoFrameImageSelectionKey[] newArray(int size) {
            return new AutoValue_PhotoFrameImageSelectionKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only nextFragKey is written, so CREATOR must read exactly one value.
        dest.writeParcelable(nextFragKey(), flags);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
