/*
 * Parcelable concrete form of the Umbra image selection key. writeToParcel writes the single
 * nextFragKey, and CREATOR.createFromParcel reads that same Key back to rebuild the instance. The
 * written and read fields must stay matched in order and type.
 */
package de.landavik.app.fragments.keys.umbra;

import de.landavik.app.data.Key;

final class AutoValue_UmbraImageSelectionKey extends $AutoValue_UmbraImageSelectionKey {
    public static final android.os.Parcelable.Creator<AutoValue_UmbraImageSelectionKey> CREATOR
            = new android.os.Parcelable.Creator<AutoValue_UmbraImageSelectionKey>() {
        @Override
        public AutoValue_UmbraImageSelectionKey createFromParcel(android.os.Parcel in) {
            // The Key's own class loader is needed to resolve its concrete Parcelable type. A key
            // written as null reads back as null.
            return new AutoValue_UmbraImageSelectionKey((Key) in.readParcelable(Key.class.getClassLoader()));
        }

        @Override
        public AutoValue_UmbraImageSelectionKey[] newArray(int size) {
            return new AutoValue_UmbraImageSelectionKey[size];
        }
    };

    AutoValue_UmbraImageSelectionKey(
            Key nextFragKey) {
        super(nextFragKey);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeParcelable(nextFragKey(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
