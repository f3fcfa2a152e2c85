/*
 * Maps a navigation key to a new MessagePhotoboxFragment. Equality comes from the data class and
 * rests on nextFragKey alone, which is also the only field that goes through the Parcel round
 * trip.
 */
package de.landavik.app.photobox.keys

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.photobox.fragments.MessagePhotoboxFragment

data class MessageBoxKey(override val nextFragKey: Key?) : BaseKey() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageBoxKey> {
            override fun createFromParcel(parcel: Parcel): MessageBoxKey {
                // Must mirror writeToParcel field for field, since both sides agree only on order;
                // adding a field means reading it here in the same position.
                return MessageBoxKey(parcel.readParcelable(MessageBoxKey::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<MessageBoxKey?> {
                return arrayOfNulls(size)
            }
        }

        fun create(): Key {
            return MessageBoxKey(null)
        }
    }

    override fun createFragment(): Fragment {
        return MessagePhotoboxFragment()
    }

    override fun includeProductInFragmentName(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the next key parcels it recursively, so a whole chain of keys is stored through
        // this one call.
        dest.writeParcelable(nextFragKey, flags)
    }
}
