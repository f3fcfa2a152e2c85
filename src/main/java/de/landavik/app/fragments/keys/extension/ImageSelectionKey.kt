/*
 * Backstack key for the card front editor that writes itself to a parcel by hand as nothing but
 * its next key. Each fragment it builds also reports a started order to Braze before it is
 * returned.
 */
package de.landavik.app.fragments.keys.extension

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.analytics.Braze
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.fragments.postcards.framework.ComposeCardFragment

/**
 * The card front editor: photos, layout, frame and front text.
 */
data class ImageSelectionKey(override val nextFragKey: Key?) : BaseKey() {
    override fun createFragment(): Fragment {
        // The order is reported each time a fragment is built, so building the screen again
        // reports it again.
        Braze.startedOrder()
        return ComposeCardFragment()
    }

    override fun includeProductInFragmentName(): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds only the next key, and createFromParcel reads it back with this class's
        // loader, so both sides must change together.
        dest.writeParcelable(nextFragKey, flags)
    }

    companion object {
        fun create(): Key {
            return ImageSelectionKey(null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ImageSelectionKey> = object : Parcelable.Creator<ImageSelectionKey> {
            override fun createFromParcel(`in`: Parcel): ImageSelectionKey {
                return ImageSelectionKey(`in`.readParcelable(ImageSelectionKey::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ImageSelectionKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
