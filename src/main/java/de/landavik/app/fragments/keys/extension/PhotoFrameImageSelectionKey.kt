/*
 * Navigation key that opens the photo frame image selection screen and records the start of a
 * photo frame order. Its only state is the optional next key. That key is written to and read back
 * from a Parcel, so the key survives being saved and restored. create() builds the key with no
 * next key.
 */
package de.landavik.app.fragments.keys.extension

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.analytics.Braze
import de.landavik.app.fragments.framedprints.PhotoFrameFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key

data class PhotoFrameImageSelectionKey(override val nextFragKey: Key?) : BaseKey() {
    override fun createFragment(): Fragment {
        // This runs on each createFragment call, not when the key is built, so recreating the
        // fragment logs the order start again.
        Braze.startedOrder("photoframe")
        return PhotoFrameFragment.newInstance()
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
        fun create(): Key {
            return PhotoFrameImageSelectionKey(null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PhotoFrameImageSelectionKey> = object : Parcelable.Creator<PhotoFrameImageSelectionKey> {
            override fun createFromParcel(`in`: Parcel): PhotoFrameImageSelectionKey {
                return PhotoFrameImageSelectionKey(`in`.readParcelable(PhotoFrameImageSelectionKey::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<PhotoFrameImageSelectionKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
