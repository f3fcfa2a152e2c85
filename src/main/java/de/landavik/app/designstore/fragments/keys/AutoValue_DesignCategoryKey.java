/*
 * Parcelable form of DesignCategoryKey holding nextFragKey and categoryId. writeToParcel and
 * createFromParcel must keep the same field order. The nullable categoryId is preceded by an int
 * flag: 0 means a string follows, 1 means null and nothing follows.
 */
package de.landavik.app.designstore.fragments.keys;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DesignCategoryKey extends $AutoValue_DesignCategoryKey {

  public static final Parcelable.Creator<AutoValue_DesignCategoryKey> CREATOR = new Parcelable.Creator<AutoValue_DesignCategoryKey>() {
    @Override
    public AutoValue_DesignCategoryKey createFromParcel(Parcel in) {
      // Reads in write order: the Key through its class loader, then the flag, reading the string
      // only when the flag is 0.
      return new AutoValue_DesignCategoryKey(
        (de.landavik.app.data.Key) in.readParcelable(de.landavik.app.data.Key.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_DesignCategoryKey[] newArray(int size) {
      return new AutoValue_DesignCategoryKey[size];
    }
  };

  /**
   * DesignCategoryKey.create passes null for nextFragKey.
   */
  AutoValue_DesignCategoryKey(de.landavik.app.data.Key nextFragKey, String categoryId) {
    super(nextFragKey, categoryId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(nextFragKey(), flags);
    // For categoryId "abc" the parcel gets 0 then "abc"; for null it gets only 1, which the reader
    // turns back into null.
    if (categoryId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(categoryId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
