/*
 * Navigation key that builds a HomeFragment and reports bottom navigation through the mutable
 * hasBottomNavigation flag. Its two factories differ only in that flag: create passes false, while
 * createForBottomNavigation copies the current VariableManager setting.
 */
package de.landavik.app.fragments.keys.extension

import androidx.fragment.app.Fragment

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.features.home.HomeFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.BottomNavigable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductSelectionKey(override val nextFragKey: Key?, var hasBottomNavigation: Boolean): BaseKey(), BottomNavigable {

    override fun hasBottomNavigation(): Boolean {
        return hasBottomNavigation;
    }

    override fun createFragment(): Fragment {
        return HomeFragment()
    }

    override fun getMenuResId(): Int {
        return R.id.menu_home;
    }

    override fun includeProductInFragmentName(): Boolean {
        return false
    }

    companion object {

        fun create(): ProductSelectionKey{
            return ProductSelectionKey(null, false)
        }

        fun createForBottomNavigation(): ProductSelectionKey{
            // The setting is read once here, so later changes to
            // VariableManager.show_bottom_navigation_menu do not affect a key already built.
            return ProductSelectionKey(null, VariableManager.show_bottom_navigation_menu)
        }
    }
}
