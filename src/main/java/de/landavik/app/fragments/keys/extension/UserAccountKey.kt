/*
 * Describes a navigation key that opens UserAccountFragment, highlights the profile menu item and
 * asks for a custom toolbar. Only the optional follow-up key is stored and parcelled. Whether
 * bottom navigation shows is read from VariableManager on every call.
 */
package de.landavik.app.fragments.keys.extension

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import de.landavik.app.R
import de.landavik.app.activities.login.UserAccountFragment
import de.landavik.app.analytics.VariableManager
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.BottomNavigable

@Keep
data class UserAccountKey(override val nextFragKey: Key?) : BaseKey(), BottomNavigable {

    companion object {

        @Keep
        @JvmField
        val CREATOR: Parcelable.Creator<UserAccountKey> = Creator()

        /**
         * Always builds a key with no follow-up key.
         */
        fun create(): Key {
            return UserAccountKey(null)
        }
    }

    class Creator : Parcelable.Creator<UserAccountKey> {
        /**
         * Reads only the follow-up key, mirroring writeToParcel. Adding a field means changing
         * both sides in the same order.
         */
        override fun createFromParcel(parcel: Parcel) = UserAccountKey(
            parcel.readParcelable(UserAccountKey::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<UserAccountKey>(size)
    }

    override fun createFragment(): Fragment {
        return UserAccountFragment.newInstance()
    }

    /**
     * This value is not stored in the key or parcel, so a restored key follows the current
     * VariableManager value rather than the one at creation.
     */
    override fun hasBottomNavigation(): Boolean {
        return VariableManager.show_bottom_navigation_menu
    }

    override fun includeProductInFragmentName() = false

    override fun hasCustomToolbar(): Boolean {
        return true
    }

    override fun getMenuResId() : Int {
        return R.id.menu_profile
    }


    override fun describeContents(): Int = 0

    /**
     * Only nextFragKey is written. Everything else this key reports is fixed or looked up at call
     * time.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(nextFragKey, flags)
    }
}
