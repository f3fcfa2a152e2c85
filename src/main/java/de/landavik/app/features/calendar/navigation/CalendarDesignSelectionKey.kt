/*
 * Navigation key for the calendar design selection step. Each createFragment call returns a new
 * CalendarDesignSelectionFragment, and the screen shows a custom toolbar but no bottom navigation,
 * with the product left out of the fragment name. Its only state is the nullable nextFragKey,
 * which survives parceling.
 */
package de.landavik.app.features.calendar.navigation

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.landavik.app.features.calendar.CalendarDesignSelectionFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key

class CalendarDesignSelectionKey(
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
        return CalendarDesignSelectionFragment()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarDesignSelectionKey> =
                object : Parcelable.Creator<CalendarDesignSelectionKey> {
                    // Reads the single parcelable that writeToParcel wrote; adding a field means
                    // adding a matching write and read in the same order.
                    override fun createFromParcel(parcel: Parcel) =
                            CalendarDesignSelectionKey(parcel.readParcelable<Key>(CalendarDesignSelectionKey::class.java.classLoader))

                    override fun newArray(size: Int): Array<CalendarDesignSelectionKey?> {
                        return arrayOfNulls(size)
                    }
                }

        /**
         * Builds the step with nextFragKey left null.
         */
        fun create(
        ): Key {
            return CalendarDesignSelectionKey()
        }
    }
}
