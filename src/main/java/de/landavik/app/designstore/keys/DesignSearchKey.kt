/*
 * Describes navigation to design search as a parcelable key that holds an optional search tag.
 * createFragment passes the tag to DesignSearchFragment through the searchTag accessor. The
 * overrides select the designs bottom-menu item and a custom toolbar, and a VariableManager flag
 * gates the bottom bar. Parceling writes nextFragKey and then searchTag, and Creator must read
 * them in that order.
 */
package de.landavik.app.designstore.keys

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.designstore.DesignSearchFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.BottomNavigable

data class DesignSearchKey(
    override val nextFragKey: Key?,
    val searchTag: String?
) : BaseKey(), BottomNavigable {

    /**
     * Returns the same value as the searchTag property; a null tag is passed to the fragment
     * unchanged.
     */
    fun searchTag(): String? {
        return searchTag
    }

    override fun createFragment(): Fragment {
        return DesignSearchFragment.newInstance(searchTag())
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
        dest.writeString(searchTag)
    }

    companion object {
        fun create(searchTag: String?): Key {
            return DesignSearchKey(null, searchTag)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DesignSearchKey> = Creator()
    }

    class Creator : Parcelable.Creator<DesignSearchKey> {

        /**
         * readParcelable uses this class's loader to rebuild the nested key, and readString
         * returns null when a null tag was written.
         */
        override fun createFromParcel(parcel: Parcel): DesignSearchKey {
            return DesignSearchKey(
                parcel.readParcelable(DesignSearchKey::class.java.classLoader),
                parcel.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<DesignSearchKey>(size)
    }
}
