/*
 * Maps a navigation key to a new PhotoboxSendFragment. The key holds only an optional following
 * key, written to and read back from a Parcel in matching order.
 */
package de.landavik.app.photobox.keys

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.photobox.fragments.PhotoboxSendFragment

data class SendBoxKey(override val nextFragKey: Key?) : BaseKey() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendBoxKey> {
            override fun createFromParcel(parcel: Parcel): SendBoxKey {
                // Restores the successor key from the single value writeToParcel wrote; a null
                // written there is restored as null.
                return SendBoxKey(parcel.readParcelable(SendBoxKey::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<SendBoxKey?> {
                return arrayOfNulls(size)
            }
        }

        fun create(): Key {
            return SendBoxKey(null)
        }
    }

    override fun createFragment(): Fragment {
        return PhotoboxSendFragment()
    }

    override fun includeProductInFragmentName(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        // A return of zero marks that the parceled contents carry no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }
}
