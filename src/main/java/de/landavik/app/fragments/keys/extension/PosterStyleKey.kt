/*
 * Navigation key for the poster layout screen that logs a view of product styles each time it
 * creates the fragment. Like the poster frame key, it returns true from
 * includeProductInFragmentName and reports a fixed screen name. The optional next key is its only
 * parcelled state.
 */
package de.landavik.app.fragments.keys.extension

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.analytics.Braze
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.fragments.poster.PosterLayoutFragment

data class PosterStyleKey(override val nextFragKey: Key?) : BaseKey() {
    override fun createFragment(): Fragment {
        Braze.viewedProductStyles()
        return PosterLayoutFragment.newInstance()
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
     * The name is fixed and differs from the class of the fragment that createFragment returns;
     * the argument is not used.
     */
    override fun getFragmentScreenName(fragment: Fragment): String {
        return "PosterMotivesFragment"
    }

    companion object {
        fun create(): Key {
            return PosterStyleKey(null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PosterStyleKey> = object : Parcelable.Creator<PosterStyleKey> {
            override fun createFromParcel(`in`: Parcel): PosterStyleKey {
                return PosterStyleKey(`in`.readParcelable(PosterStyleKey::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<PosterStyleKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
