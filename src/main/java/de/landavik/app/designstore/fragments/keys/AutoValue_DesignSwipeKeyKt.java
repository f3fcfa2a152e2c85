/*
 * Parcelable form of DesignSwipeKeyKt holding nextFragKey and a DesignSwipeAttributes bundle. Both
 * are written with writeParcelable in that order and read back in the same order, each through its
 * own class loader.
 */
package de.landavik.app.designstore.fragments.keys;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DesignSwipeKeyKt extends $AutoValue_DesignSwipeKeyKt {

  public static final Parcelable.Creator<AutoValue_DesignSwipeKeyKt> CREATOR = new Parcelable.Creator<AutoValue_DesignSwipeKeyKt>() {
    @Override
    public AutoValue_DesignSwipeKeyKt createFromParcel(Parcel in) {
      // Each read uses the class loader of its declared type; a wrong loader would fail to find
      // the class when the parcel is restored.
      return new AutoValue_DesignSwipeKeyKt(
        (de.landavik.app.data.Key) in.readParcelable(de.landavik.app.data.Key.class.getClassLoader()),
        (de.landavik.app.designstore.data.parcel.DesignSwipeAttributes) in.readParcelable(de.landavik.app.designstore.data.parcel.DesignSwipeAttributes.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_DesignSwipeKeyKt[] newArray(int size) {
      return new AutoValue_DesignSwipeKeyKt[size];
    }
  };

  /**
   * All swipe details travel as one DesignSwipeAttributes object instead of separate fields.
   */
  AutoValue_DesignSwipeKeyKt(de.landavik.app.data.Key nextFragKey, de.landavik.app.designstore.data.parcel.DesignSwipeAttributes designSwipeAttributes) {
    super(nextFragKey, designSwipeAttributes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here, key then attributes, is the order createFromParcel depends on.
    dest.writeParcelable(nextFragKey(), flags);
    dest.writeParcelable(designSwipeAttributes(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
