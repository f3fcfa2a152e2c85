/*
 * Parcelable form of ProductInfoKey with twelve values. writeToParcel writes them in constructor
 * order, and CREATOR reads them in exactly that order. Adding or moving a field therefore means
 * changing both sides together. The last string carries its own presence marker, while Parcel
 * handles null for the other strings and the parcelables.
 */
package de.landavik.app.fragments.keys;

import android.content.Intent;
import android.os.Parcel;

import de.landavik.app.data.Key;

final class AutoValue_ProductInfoKey extends $AutoValue_ProductInfoKey {

    AutoValue_ProductInfoKey(
            Key nextFragKey,
            String productType,
            int titleResId,
            String subtitle,
            String text,
            String price,
            String buttonText,
            boolean startingFrom,
            boolean showEarth,
            Key redirect,
            Intent intentRedirect,
            String productTypeIndent) {
        super(nextFragKey, productType, titleResId, subtitle, text, price, buttonText, startingFrom, showEarth, redirect, intentRedirect, productTypeIndent);
    }

    public static final Creator<AutoValue_ProductInfoKey> CREATOR
            = new Creator<AutoValue_ProductInfoKey>() {
        public AutoValue_ProductInfoKey createFromParcel(Parcel in) {
            // Booleans are read as ints where only 1 means true. The final string is read only
            // when the preceding marker int is 0, otherwise null is passed.
            return new AutoValue_ProductInfoKey(
                in.<Key>readParcelable(Key.class.getClassLoader()),
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    (Key) in.readParcelable(Key.class.getClassLoader()),
                    (Intent) in.readParcelable(Intent.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        public AutoValue_ProductInfoKey[] newArray(int size) {
            return new AutoValue_ProductInfoKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay aligned with the argument order in createFromParcel.
        dest.writeParcelable(nextFragKey(), flags);
        dest.writeString(productType());
        dest.writeInt(titleResId());
        dest.writeString(subtitle());
        dest.writeString(text());
        dest.writeString(price());
        dest.writeString(buttonText());
        // Booleans are stored as 1 for true and 0 for false.
        dest.writeInt(startingFrom() ? 1 : 0);
        dest.writeInt(showEarth() ? 1 : 0);
        // Both redirects may be null. Parcel writes a null marker for a missing one, and that
        // marker reads back as null.
        dest.writeParcelable(redirect(), flags);
        dest.writeParcelable(intentRedirect(), flags);
        // Marker 1 means null with no string after it, and 0 means a string follows. For example,
        // a null value writes only 1; on reading, 1 == 0 is false, so null is used and nothing
        // more is read.
        if (productTypeIndent() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(productTypeIndent());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
