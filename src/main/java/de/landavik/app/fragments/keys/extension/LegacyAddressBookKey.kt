/*
 * Describes a navigation key that opens LegacyAddressBookFragment and carries four selection and
 * display flags plus an optional follow-up key. The companion factories check
 * VariableManager.addressBookTestEnabled() and return either an AddressBookKey or this legacy key,
 * so callers should hold the result as Key. The key survives process and state restore through
 * Parcelable, so writeToParcel and Creator.createFromParcel must agree on field order.
 */
package de.landavik.app.fragments.keys.extension

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import de.landavik.app.R
import de.landavik.app.addressbook.rework.LegacyAddressBookFragment
import de.landavik.app.analytics.VariableManager
import de.landavik.app.features.addressbook.AddressBookKey
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.BottomNavigable

@Keep
data class LegacyAddressBookKey constructor(
    override val nextFragKey: Key?, var chooseMode: Boolean, var mustChoose: Boolean,
    var bottomNavigation: Boolean,
    var singleSelectionOnly: Boolean
) : BaseKey(), BottomNavigable {

    companion object {

        @Keep
        @JvmField
        val CREATOR: Parcelable.Creator<LegacyAddressBookKey> = Creator()

        /**
         * Bottom navigation is always false here. When the test is enabled, mustChoose and
         * singleSelectionOnly are dropped because AddressBookKey takes only the next key,
         * chooseMode and the bottom-navigation flag.
         */
        fun create(nextFragKey: Key?, chooseMode: Boolean, mustChoose: Boolean, singleSelectionOnly: Boolean): Key {
            return if (VariableManager.addressBookTestEnabled()){
                AddressBookKey(nextFragKey, chooseMode, false)
            }else{
                LegacyAddressBookKey(nextFragKey, chooseMode, mustChoose, false, singleSelectionOnly)
            }
        }

        /**
         * Gets correct AddressBookKey Instance depending on AbTests enabled or not.
         * Also decides if the bottom navigation should be shown.
         */
        fun createForBottomNavigation(chooseMode: Boolean, mustChoose: Boolean): Key {
            // Unlike create, this passes no follow-up key and takes the bottom-navigation flag
            // from VariableManager. The legacy branch always sets singleSelectionOnly to false.
            return if(VariableManager.addressBookTestEnabled()){
                AddressBookKey(null, chooseMode, VariableManager.show_bottom_navigation_menu)
            }else{
                LegacyAddressBookKey(null, chooseMode, mustChoose, VariableManager.show_bottom_navigation_menu, false)
            }
        }
    }

    class Creator : Parcelable.Creator<LegacyAddressBookKey> {
        /**
         * Reads in exactly the order writeToParcel writes: next key, then chooseMode, mustChoose,
         * bottomNavigation and singleSelectionOnly. Any nonzero int becomes true. Swapping two
         * reads silently swaps those flags.
         */
        override fun createFromParcel(parcel: Parcel) = LegacyAddressBookKey(
            parcel.readParcelable(LegacyAddressBookKey::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<LegacyAddressBookKey>(size)
    }

    fun chooseMode(): Boolean = chooseMode

    fun mustChoose(): Boolean = mustChoose

    fun singleSelectionOnly(): Boolean = singleSelectionOnly

    override fun getMenuResId(): Int {
        // With no bottom navigation, returns -1 instead of a menu id. A key built by create() has
        // bottomNavigation false and gets -1, while createForBottomNavigation can yield
        // R.id.menu_addresses.
        return if (bottomNavigation)  R.id.menu_addresses else -1
    }

    override fun createFragment(): Fragment {
        return LegacyAddressBookFragment.newInstance()
    }

    override fun hasBottomNavigation(): Boolean {
        return bottomNavigation
    }

    override fun includeProductInFragmentName() = true

    override fun fragmentTag(): String {
        return super.fragmentTag()
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0 ints, matching the != 0 checks in Creator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(nextFragKey, flags)
        out.writeInt(if (chooseMode) 1 else 0)
        out.writeInt(if (mustChoose) 1 else 0)
        out.writeInt(if (bottomNavigation) 1 else 0)
        out.writeInt(if (singleSelectionOnly) 1 else 0)
    }
}
