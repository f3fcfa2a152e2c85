/*
 * Describes navigation to the favourite designs screen as a parcelable key: createFragment builds
 * a DesignFavouritesFragment, and the overrides place it under the designs bottom-menu item with a
 * custom toolbar. The bottom bar is shown only when the VariableManager flag is set at the time
 * hasBottomNavigation is asked. Parceling carries nextFragKey alone, written and read back as a
 * single parcelable.
 */
package de.landavik.app.designstore.keys

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.designstore.DesignFavouritesFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.BottomNavigable

data class DesignFavouritesKey(
    override val nextFragKey: Key?
) : BaseKey(), BottomNavigable {

    override fun createFragment(): Fragment {
        return DesignFavouritesFragment.newInstance()
    }

    override fun includeProductInFragmentName(): Boolean {
        return false
    }

    override fun hasBottomNavigation(): Boolean {
        return VariableManager.show_bottom_navigation_menu
    }

    override fun getMenuResId(): Int = R.id.menu_designs

    override fun hasCustomToolbar(): Boolean {
        return true
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }

    companion object {
        /**
         * Starts a chain with no next key; because this is a data class, two keys built this way
         * compare equal.
         */
        fun create(): Key {
            return DesignFavouritesKey(null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DesignFavouritesKey> = Creator()
    }

    class Creator : Parcelable.Creator<DesignFavouritesKey> {
        override fun createFromParcel(parcel: Parcel): DesignFavouritesKey {
            return DesignFavouritesKey(
                parcel.readParcelable(DesignFavouritesKey::class.java.classLoader)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DesignFavouritesKey>(size)
    }
}
