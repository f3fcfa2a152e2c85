/*
 * Maps a navigation key to a new PhotoBoxPictureAmount fragment. The CREATOR rebuilds the key from
 * the one nested key that writeToParcel stores, and create() starts with no successor.
 */
package de.landavik.app.photobox.keys

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.fragments.PhotoBoxPictureAmount
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key

data class PictureAmountKey(override val nextFragKey: Key?) : BaseKey() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PictureAmountKey> {
            override fun createFromParcel(parcel: Parcel): PictureAmountKey {
                // The next key is read with this class's loader, and a null successor written by
                // writeToParcel is restored as null.
                return PictureAmountKey(parcel.readParcelable(PictureAmountKey::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<PictureAmountKey?> {
                return arrayOfNulls(size)
            }
        }

        fun create(): Key {
            return PictureAmountKey(null)
        }
    }

    override fun createFragment(): Fragment {
        // Each call returns a new fragment instance, so no fragment state is carried inside the
        // key.
        return PhotoBoxPictureAmount()
    }

    override fun includeProductInFragmentName(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }
}
