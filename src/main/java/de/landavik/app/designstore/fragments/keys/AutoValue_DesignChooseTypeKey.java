/*
 * Parcelable form of DesignChooseTypeKey, whose only state is nextFragKey. The key is written with
 * writeParcelable and read back by CREATOR through the Key class loader.
 */
package de.landavik.app.designstore.fragments.keys;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DesignChooseTypeKey extends $AutoValue_DesignChooseTypeKey {

  public static final Parcelable.Creator<AutoValue_DesignChooseTypeKey> CREATOR = new Parcelable.Creator<AutoValue_DesignChooseTypeKey>() {
    @Override
    public AutoValue_DesignChooseTypeKey createFromParcel(Parcel in) {
      // writeParcelable stores a null key as null, so the null nextFragKey from
      // DesignChooseTypeKey.create survives the round trip.
      return new AutoValue_DesignChooseTypeKey(
        (de.landavik.app.data.Key) in.readParcelable(de.landavik.app.data.Key.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_DesignChooseTypeKey[] newArray(int size) {
      return new AutoValue_DesignChooseTypeKey[size];
    }
  };

  AutoValue_DesignChooseTypeKey(de.landavik.app.data.Key nextFragKey) {
    super(nextFragKey);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The single field written here is the single field createFromParcel reads.
    dest.writeParcelable(nextFragKey(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
