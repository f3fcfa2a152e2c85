/*
 * Parcelable form of DesignSwipeKey with six fields: nextFragKey, designId, firstDesignItem,
 * designItems, viewTransitionName and tabId. writeToParcel and createFromParcel walk them in this
 * order. Each of the three nullable strings carries an int flag, 0 followed by the string or 1 for
 * null. The Parcelables and the list are written directly and restored through their class
 * loaders.
 */
package de.landavik.app.designstore.fragments.keys;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class AutoValue_DesignSwipeKey extends $AutoValue_DesignSwipeKey {

    public static final Parcelable.Creator<AutoValue_DesignSwipeKey> CREATOR = new Parcelable.Creator<AutoValue_DesignSwipeKey>() {
        @Override
        public AutoValue_DesignSwipeKey createFromParcel(Parcel in) {
            // The argument order must match the write order exactly; swapping two string reads
            // would shift flags and values and corrupt every later field.
            return new AutoValue_DesignSwipeKey(
                    (de.landavik.app.data.Key) in.readParcelable(de.landavik.app.data.Key.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (de.landavik.app.designstore.data.CardItem) in.readParcelable(de.landavik.app.designstore.data.CardItem.class.getClassLoader()),
                    in.readArrayList(de.landavik.app.designstore.data.SwipeDesignItem.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_DesignSwipeKey[] newArray(int size) {
            return new AutoValue_DesignSwipeKey[size];
        }
    };

    /**
     * Fields reach the superclass in the same order the parcel holds them.
     */
    AutoValue_DesignSwipeKey(de.landavik.app.data.Key nextFragKey, String designId, de.landavik.app.designstore.data.CardItem firstDesignItem, ArrayList<de.landavik.app.designstore.data.SwipeDesignItem> designItems, String viewTransitionName, String tabId) {
        super(nextFragKey, designId, firstDesignItem, designItems, viewTransitionName, tabId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(nextFragKey(), flags);
        // With designId "d1" and tabId null, the parcel holds 0, "d1", then after the other fields
        // a lone 1 for tabId, which reads back as null.
        if (designId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(designId());
        }
        dest.writeParcelable(firstDesignItem(), flags);
        // writeList writes each element by its own type, so the list items must be types a Parcel
        // can write, such as Parcelables.
        dest.writeList(designItems());
        if (viewTransitionName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(viewTransitionName());
        }
        if (tabId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(tabId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
