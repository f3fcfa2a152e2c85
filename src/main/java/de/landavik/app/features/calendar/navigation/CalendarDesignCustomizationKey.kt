/*
 * Describes one screen of the calendar flow as a parcelable navigation key. It builds a
 * CalendarCustomizationFragment, hides bottom navigation, uses a custom toolbar and carries only
 * an optional follow-up key.
 */
package de.landavik.app.features.calendar.navigation

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.landavik.app.features.calendar.CalendarCustomizationFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key

class CalendarDesignCustomizationKey(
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
        return CalendarCustomizationFragment()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The follow-up key is the only state written, so createFromParcel must read back exactly one
     * parcelable. A null key is written as null and restored as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarDesignCustomizationKey> =
                object : Parcelable.Creator<CalendarDesignCustomizationKey> {
                    // Passing this class's loader lets readParcelable find the concrete class of
                    // the stored follow-up key.
                    override fun createFromParcel(parcel: Parcel) =
                            CalendarDesignCustomizationKey(parcel.readParcelable<Key>(CalendarDesignCustomizationKey::class.java.classLoader))

                    override fun newArray(size: Int): Array<CalendarDesignCustomizationKey?> {
                        return arrayOfNulls(size)
                    }
                }

        /**
         * Returns a key with no follow-up key, typed as the base Key.
         */
        fun create(
        ): Key {
            return CalendarDesignCustomizationKey()
        }
    }
}
