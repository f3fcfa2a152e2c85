/*
 * Navigation key for the photo frame send screen, built like the other keys here. Its only state
 * is the optional next key, which writeParcelable writes and CREATOR reads back, one field in the
 * same order.
 */
package de.landavik.app.fragments.keys.extension

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.fragments.framedprints.PhotoFrameSendFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key

data class PhotoFrameSendFragmentKey(override val nextFragKey: Key?) : BaseKey() {
    override fun createFragment(): Fragment {
        return PhotoFrameSendFragment()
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

    companion object {
        /**
         * Unlike the create() functions typed as Key, this returns the concrete type. It passes
         * null, which writeParcelable stores as a null marker and readParcelable returns as null.
         */
        fun create(): PhotoFrameSendFragmentKey {
            return PhotoFrameSendFragmentKey(null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PhotoFrameSendFragmentKey> = object : Parcelable.Creator<PhotoFrameSendFragmentKey> {
            override fun createFromParcel(`in`: Parcel): PhotoFrameSendFragmentKey {
                return PhotoFrameSendFragmentKey(`in`.readParcelable(PhotoFrameSendFragmentKey::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<PhotoFrameSendFragmentKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
