/*
 * Parcelable form of InviteFriendsKey. It holds only the following key, which writeToParcel stores
 * and CREATOR restores.
 */
package de.landavik.app.fragments.keys;

import android.os.Parcel;

import de.landavik.app.data.Key;

final class AutoValue_InviteFriendsKey extends $AutoValue_InviteFriendsKey {

    AutoValue_InviteFriendsKey(Key nextFragKey) {
        super(nextFragKey);
    }

    public static final Creator<AutoValue_InviteFriendsKey> CREATOR
            = new Creator<AutoValue_InviteFriendsKey>() {
        public AutoValue_InviteFriendsKey createFromParcel(Parcel in) {
            // Reads the key with Key's class loader so that its concrete subclass can be resolved.
            return new AutoValue_InviteFriendsKey(
                    (Key) in.readParcelable(Key.class.getClassLoader()));
        }

        public AutoValue_InviteFriendsKey[] newArray(int size) {
            return new AutoValue_InviteFriendsKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // InviteFriendsKey.create passes null, and Parcel writes that null as a marker that reads
        // back as null.
        dest.writeParcelable(nextFragKey(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
