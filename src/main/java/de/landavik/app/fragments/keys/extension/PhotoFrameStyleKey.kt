/*
 * Navigation key that opens the photo frame motives screen, making a new fragment on each
 * createFragment call with no analytics side effect. Its only state is the optional next key. That
 * key also decides data-class equality and is the one value carried through a Parcel.
 */
package de.landavik.app.fragments.keys.extension

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.fragments.framedprints.PhotoFrameMotivesFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key

data class PhotoFrameStyleKey(override val nextFragKey: Key?) : BaseKey() {
    override fun createFragment(): Fragment {
        return PhotoFrameMotivesFragment()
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
        fun create(): PhotoFrameStyleKey {
            return PhotoFrameStyleKey(null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PhotoFrameStyleKey> = object : Parcelable.Creator<PhotoFrameStyleKey> {
            override fun createFromParcel(`in`: Parcel): PhotoFrameStyleKey {
                return PhotoFrameStyleKey(`in`.readParcelable(PhotoFrameStyleKey::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<PhotoFrameStyleKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
