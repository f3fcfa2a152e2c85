/*
 * Defines a navigation key that opens the Umbra frame screen and carries an optional following key
 * through a Parcel. Before it returns a new UmbraFrameFragment, createFragment records a started
 * order tagged "umbra". writeToParcel and Creator.createFromParcel handle the single nextFragKey
 * field, so both must change together.
 */
package de.landavik.app.fragments.keys.extension

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.landavik.app.analytics.Braze
import de.landavik.app.fragments.framedprints.UmbraFrameFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key

data class UmbraImageSelectionKey(
    override val nextFragKey: Key?,
) : BaseKey() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UmbraImageSelectionKey> = Creator()
        /**
         * Starts a chain with this key as the last step, because nextFragKey is null.
         */
        fun create(): Key {
            return UmbraImageSelectionKey(null)
        }
    }

    override fun createFragment(): Fragment {
        // Runs on every call, so each fragment built from this key records one started order.
        Braze.startedOrder("umbra")
        return UmbraFrameFragment.newInstance()
    }

    override fun includeProductInFragmentName(): Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }

    class Creator : Parcelable.Creator<UmbraImageSelectionKey> {
        /**
         * Passing this class's loader lets the reader resolve the concrete class of the nested
         * key.
         */
        override fun createFromParcel(parcel: Parcel): UmbraImageSelectionKey {
            return UmbraImageSelectionKey(
                parcel.readParcelable(
                    UmbraImageSelectionKey::class.java.classLoader
                )
            )
        }

        override fun newArray(size: Int): Array<UmbraImageSelectionKey?> {
            return arrayOfNulls(size)
        }
    }

}
