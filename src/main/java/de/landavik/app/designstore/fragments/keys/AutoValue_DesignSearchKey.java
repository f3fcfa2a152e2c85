/*
 * Parcelable form of DesignSearchKey holding nextFragKey and searchTag. The nullable searchTag is
 * guarded by an int flag written before it: 0 means the string follows, 1 means null. CREATOR
 * reads the fields back in the same order.
 */
package de.landavik.app.designstore.fragments.keys;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DesignSearchKey extends $AutoValue_DesignSearchKey {

  public static final Parcelable.Creator<AutoValue_DesignSearchKey> CREATOR = new Parcelable.Creator<AutoValue_DesignSearchKey>() {
    @Override
    public AutoValue_DesignSearchKey createFromParcel(Parcel in) {
      // The flag is read first and the string only when the flag is 0, so a null searchTag is
      // restored as null.
      return new AutoValue_DesignSearchKey(
        (de.landavik.app.data.Key) in.readParcelable(de.landavik.app.data.Key.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_DesignSearchKey[] newArray(int size) {
      return new AutoValue_DesignSearchKey[size];
    }
  };

  /**
   * DesignSearchKey.create passes null for nextFragKey.
   */
  AutoValue_DesignSearchKey(de.landavik.app.data.Key nextFragKey, String searchTag) {
    super(nextFragKey, searchTag);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(nextFragKey(), flags);
    // A search tag "red" is written as 0 followed by "red"; a null tag is written as a lone 1.
    if (searchTag() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(searchTag());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
