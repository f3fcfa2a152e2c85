/*
 * Parcelable form of DesignFavouritesKey, carrying only nextFragKey. The key is written with
 * writeParcelable and restored by CREATOR using the Key class loader.
 */
package de.landavik.app.designstore.fragments.keys;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DesignFavouritesKey extends $AutoValue_DesignFavouritesKey {

  public static final Parcelable.Creator<AutoValue_DesignFavouritesKey> CREATOR = new Parcelable.Creator<AutoValue_DesignFavouritesKey>() {
    @Override
    public AutoValue_DesignFavouritesKey createFromParcel(Parcel in) {
      // A null nextFragKey, as DesignFavouritesKey.create supplies, is written as null and read
      // back as null.
      return new AutoValue_DesignFavouritesKey(
        (de.landavik.app.data.Key) in.readParcelable(de.landavik.app.data.Key.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_DesignFavouritesKey[] newArray(int size) {
      return new AutoValue_DesignFavouritesKey[size];
    }
  };

  AutoValue_DesignFavouritesKey(de.landavik.app.data.Key nextFragKey) {
    super(nextFragKey);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Adding a field here requires reading it at the same position in createFromParcel.
    dest.writeParcelable(nextFragKey(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
