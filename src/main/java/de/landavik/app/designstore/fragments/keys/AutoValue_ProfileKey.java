/*
 * Parcelable form of ProfileKey holding nextFragKey and profileId. The nullable profileId is
 * preceded by an int flag: 0 means the string follows, 1 means null and nothing follows. CREATOR
 * reads the fields back in write order.
 */
package de.landavik.app.designstore.fragments.keys;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ProfileKey extends $AutoValue_ProfileKey {

  public static final Parcelable.Creator<AutoValue_ProfileKey> CREATOR = new Parcelable.Creator<AutoValue_ProfileKey>() {
    @Override
    public AutoValue_ProfileKey createFromParcel(Parcel in) {
      // The flag decides whether a string is read, so a null profileId is restored as null without
      // consuming another value.
      return new AutoValue_ProfileKey(
        (de.landavik.app.data.Key) in.readParcelable(de.landavik.app.data.Key.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_ProfileKey[] newArray(int size) {
      return new AutoValue_ProfileKey[size];
    }
  };

  AutoValue_ProfileKey(de.landavik.app.data.Key nextFragKey, String profileId) {
    super(nextFragKey, profileId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(nextFragKey(), flags);
    // For profileId "p7" the parcel holds 0 then "p7"; for null it holds only 1.
    if (profileId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(profileId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
