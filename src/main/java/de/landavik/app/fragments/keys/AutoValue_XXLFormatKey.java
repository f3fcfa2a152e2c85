/*
 * Parcelable form of XXLFormatKey. The following key is its only state; writeToParcel stores it
 * and CREATOR restores it.
 */
package de.landavik.app.fragments.keys;

import android.os.Parcel;

import de.landavik.app.data.Key;

final class AutoValue_XXLFormatKey extends $AutoValue_XXLFormatKey {

    AutoValue_XXLFormatKey(Key nextFragKey) {
        super(nextFragKey);
    }

    public static final Creator<AutoValue_XXLFormatKey> CREATOR
            = new Creator<AutoValue_XXLFormatKey>() {
        public AutoValue_XXLFormatKey createFromParcel(Parcel in) {
            // Uses Key's class loader so that the stored key subclass can be resolved.
            return new AutoValue_XXLFormatKey(
                    (Key) in.readParcelable(Key.class.getClassLoader()));
        }

        public AutoValue_XXLFormatKey[] newArray(int size) {
            return new AutoValue_XXLFormatKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null following key is written as a marker and comes back as null.
        dest.writeParcelable(nextFragKey(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
