/*
 * Maps the calendar upload step to a new CalendarUploadFragment and declares which chrome to show:
 * no bottom navigation, a custom toolbar and no product in the fragment name. Parceling
 * round-trips only the optional nextFragKey.
 */
package de.landavik.app.features.calendar.navigation

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.landavik.app.features.calendar.CalendarUploadFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key

class CalendarUploadKey(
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
        return CalendarUploadFragment()
    }

    /**
     * Zero marks that the parceled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarUploadKey> =
                object : Parcelable.Creator<CalendarUploadKey> {
                    // The class loader lets readParcelable rebuild whichever concrete Key was
                    // stored as the follow-up key.
                    override fun createFromParcel(parcel: Parcel) =
                            CalendarUploadKey(parcel.readParcelable<Key>(CalendarUploadKey::class.java.classLoader))

                    override fun newArray(size: Int): Array<CalendarUploadKey?> {
                        return arrayOfNulls(size)
                    }
                }

        /**
         * Returns the upload key with no follow-up key set.
         */
        fun create(
        ): Key {
            return CalendarUploadKey()
        }
    }
}
