/*
 * Navigation key for the poster frame screen. Unlike the photo frame keys, it returns true from
 * includeProductInFragmentName and overrides getFragmentScreenName with a fixed name. The optional
 * next key is still its only parcelled state.
 */
package de.landavik.app.fragments.keys.extension

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.fragments.poster.PosterFrameFragment

data class PosterFrameKey(override val nextFragKey: Key?) : BaseKey() {
    override fun createFragment(): Fragment {
        return PosterFrameFragment.newInstance()
    }

    override fun includeProductInFragmentName(): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }

    /**
     * The fragment argument is ignored, so every fragment made from this key reports the same
     * screen name.
     */
    override fun getFragmentScreenName(fragment: Fragment): String {
        return "PosterFrameFragment"
    }

    companion object {
        fun create(): Key {
            return PosterFrameKey(null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PosterFrameKey> = object : Parcelable.Creator<PosterFrameKey> {
            // Reading must match writeToParcel: one parcelable, loaded with this class's class
            // loader so the nested key's class can be found.
            override fun createFromParcel(`in`: Parcel): PosterFrameKey {
                return PosterFrameKey(`in`.readParcelable(PosterFrameKey::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<PosterFrameKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
