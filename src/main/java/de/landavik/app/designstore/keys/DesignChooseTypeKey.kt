/*
 * Describes navigation to the design product-type picker as a parcelable key whose only argument
 * is nextFragKey. createFragment builds a DesignProductTypeFragment, and the remaining overrides
 * select the designs bottom-menu item, a custom toolbar and no view transition name. Only
 * nextFragKey is parceled, and Creator restores it with this class's class loader so the nested
 * key type can be resolved.
 */
package de.landavik.app.designstore.keys

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.fragments.DesignProductTypeFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.BottomNavigable

data class DesignChooseTypeKey(
    override val nextFragKey: Key?
) : BaseKey(), BottomNavigable {

    override fun createFragment(): Fragment {
        return DesignProductTypeFragment.newInstance()
    }

    override fun includeProductInFragmentName(): Boolean {
        return false
    }

    override fun hasBottomNavigation(): Boolean {
        return VariableManager.show_bottom_navigation_menu
    }

    override fun getMenuResId(): Int = R.id.menu_designs

    /**
     * Null means this fragment supplies no shared-element transition name.
     */
    override fun fragmentViewTransitionName(): String? {
        return null
    }

    override fun hasCustomToolbar(): Boolean {
        return true
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }

    companion object {
        fun create(): Key {
            return DesignChooseTypeKey(null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DesignChooseTypeKey> = Creator()
    }

    class Creator : Parcelable.Creator<DesignChooseTypeKey> {
        override fun createFromParcel(parcel: Parcel): DesignChooseTypeKey {
            return DesignChooseTypeKey(
                parcel.readParcelable(DesignChooseTypeKey::class.java.classLoader)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DesignChooseTypeKey>(size)
    }
}
