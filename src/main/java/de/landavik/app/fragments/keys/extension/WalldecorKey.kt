/*
 * Defines a navigation key that opens the wall decor screen and parcels only its optional
 * following key. Whatever fragment is passed in, it reports the fixed screen name
 * "WalldecorFragment", and it keeps the product out of the fragment name. The parcel writer and
 * Creator each handle the one nextFragKey field and must stay in matching order.
 */
package de.landavik.app.fragments.keys.extension

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.landavik.app.fragments.WallDecorFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key

data class WalldecorKey(
    override val nextFragKey: Key?,
) : BaseKey() {
    override fun createFragment(): Fragment {
        return WallDecorFragment.newInstance()
    }

    override fun includeProductInFragmentName(): Boolean = false

    /**
     * The fragment argument is ignored, so every fragment gets this constant name.
     */
    override fun getFragmentScreenName(fragment: Fragment): String {
        return "WalldecorFragment"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalldecorKey> = Creator()
        /**
         * Returns a key with no following key.
         */
        fun create(): Key {
            return WalldecorKey(null)
        }
    }

    class Creator : Parcelable.Creator<WalldecorKey> {
        /**
         * Reads the nested key with this class's loader so its concrete class resolves.
         */
        override fun createFromParcel(parcel: Parcel): WalldecorKey {
            return WalldecorKey(
                parcel.readParcelable(
                    WalldecorKey::class.java.classLoader
                )
            )
        }

        override fun newArray(size: Int): Array<WalldecorKey?> {
            return arrayOfNulls(size)
        }
    }
}
