/*
 * Parcelable form of StoreMainKey, carrying only nextFragKey. The key is written with
 * writeParcelable and read back by CREATOR through the Key class loader.
 */
package de.landavik.app.designstore.fragments.keys;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_StoreMainKey extends $AutoValue_StoreMainKey {

  public static final Parcelable.Creator<AutoValue_StoreMainKey> CREATOR = new Parcelable.Creator<AutoValue_StoreMainKey>() {
    @Override
    public AutoValue_StoreMainKey createFromParcel(Parcel in) {
      // A null nextFragKey is written as null and restored as null.
      return new AutoValue_StoreMainKey(
        (de.landavik.app.data.Key) in.readParcelable(de.landavik.app.data.Key.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_StoreMainKey[] newArray(int size) {
      return new AutoValue_StoreMainKey[size];
    }
  };

  AutoValue_StoreMainKey(de.landavik.app.data.Key nextFragKey) {
    super(nextFragKey);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This is the only value in the parcel, matching the single read in createFromParcel.
    dest.writeParcelable(nextFragKey(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
