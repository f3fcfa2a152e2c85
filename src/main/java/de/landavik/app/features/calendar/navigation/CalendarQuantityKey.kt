/*
 * Parcelable navigation key that opens a fresh CalendarQuantityFragment. Like the other calendar
 * keys, it turns off bottom navigation, asks for a custom toolbar and keeps the product out of the
 * fragment name.
 */
package de.landavik.app.features.calendar.navigation

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.landavik.app.features.calendar.CalendarQuantityFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key

class CalendarQuantityKey(
        override val nextFragKey: Key? = null
) : BaseKey() {

    override fun hasBottomNavigation(): Boolean {
        return false
    }

    override fun hasCustomToolbar(): Boolean {
        return true
    }

    override fun includeProductInFragmentName(): Boolean {
        return false
    }

    override fun createFragment(): Fragment {
        return CalendarQuantityFragment()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only nextFragKey, passing flags through so the nested key is parceled with the same
     * flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarQuantityKey> =
                object : Parcelable.Creator<CalendarQuantityKey> {
                    override fun createFromParcel(parcel: Parcel) =
                            CalendarQuantityKey(parcel.readParcelable<Key>(CalendarQuantityKey::class.java.classLoader))

                    // Required by the Parcelable contract for typed arrays; every slot starts as
                    // null.
                    override fun newArray(size: Int): Array<CalendarQuantityKey?> {
                        return arrayOfNulls(size)
                    }
                }

        /**
         * Entry point that returns a quantity key with no follow-up key.
         */
        fun create(
        ): Key {
            return CalendarQuantityKey()
        }
    }
}
