/*
 * Maps a navigation key to a fresh PhotoBoxMotivesFragment. The key's only state is an optional
 * following key, and that key is the single value written to and read back from a Parcel, so a
 * chain of keys survives parceling.
 */
package de.landavik.app.photobox.keys

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.fragments.PhotoBoxMotivesFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key

data class BoxStyleKey(override val nextFragKey: Key?) : BaseKey() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BoxStyleKey> {
            override fun createFromParcel(parcel: Parcel): BoxStyleKey {
                // Reads back exactly the one value writeToParcel wrote, using this class's loader
                // so the nested key type can be resolved; a null written there comes back as null.
                return BoxStyleKey(parcel.readParcelable(BoxStyleKey::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<BoxStyleKey?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a key with no following key, the end of a chain.
         */
        fun create(): Key {
            return BoxStyleKey(null)
        }
    }

    override fun createFragment(): Fragment {
        return PhotoBoxMotivesFragment()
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
