/*
 * Describes navigation to one design category screen as a parcelable key: createFragment builds a
 * DesignCategoryFragment for categoryId, and the other overrides tell the host to highlight the
 * designs bottom-menu item and use a custom toolbar. The key survives parceling by writing
 * nextFragKey and then categoryId, and Creator reads them back in that same order. create starts a
 * key with no next key.
 */
package de.landavik.app.designstore.keys

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.designstore.DesignCategoryFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.BottomNavigable

data class DesignCategoryKey(
    override val nextFragKey: Key?,
    val categoryId: String?
) : BaseKey(), BottomNavigable {

    override fun createFragment(): Fragment {
        return DesignCategoryFragment.newInstance(categoryId)
    }

    override fun includeProductInFragmentName(): Boolean {
        return false
    }

    override fun hasBottomNavigation(): Boolean {
        // The flag is read on each call, so changing it also affects keys that were already built.
        return VariableManager.show_bottom_navigation_menu
    }

    override fun getMenuResId(): Int = R.id.menu_designs

    override fun hasCustomToolbar(): Boolean {
        return true
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order matters: Creator reads the parcelable first and the string second, so swapping
        // these writes would assign the fields wrongly.
        dest.writeParcelable(nextFragKey, flags)
        dest.writeString(categoryId)
    }

    companion object {
        fun create(categoryId: String?): Key {
            return DesignCategoryKey(null, categoryId)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DesignCategoryKey> = Creator()
    }

    class Creator : Parcelable.Creator<DesignCategoryKey> {
        override fun createFromParcel(parcel: Parcel): DesignCategoryKey {
            return DesignCategoryKey(
                parcel.readParcelable(DesignCategoryKey::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DesignCategoryKey>(size)
    }
}
