/*
 * Maps a navigation key to the fragment that PreviewBoxFragmentKt.newInstance() supplies. The only
 * field is an optional following key, and parceling writes and restores just that field.
 */
package de.landavik.app.photobox.keys

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.photobox.fragments.PreviewBoxFragmentKt

data class PreviewBoxKey(override val nextFragKey: Key?) : BaseKey() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviewBoxKey> {
            override fun createFromParcel(parcel: Parcel): PreviewBoxKey {
                return PreviewBoxKey(parcel.readParcelable(PreviewBoxKey::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<PreviewBoxKey?> {
                return arrayOfNulls(size)
            }
        }
        fun create(): Key {
            return PreviewBoxKey(null)
        }
    }

    override fun createFragment(): Fragment {
        // Obtains the fragment through a factory call rather than a constructor, unlike the other
        // keys in this package.
        return PreviewBoxFragmentKt.newInstance()
    }

    override fun includeProductInFragmentName(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only nextFragKey is stored, so the single read in createFromParcel matches it exactly.
        dest.writeParcelable(nextFragKey, flags)
    }
}
