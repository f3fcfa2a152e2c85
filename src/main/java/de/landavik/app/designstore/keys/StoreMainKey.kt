/*
 * Navigation key for the store's main screen; it holds only nextFragKey and builds a fresh
 * StoreFragment each time createFragment is called.
 */
package de.landavik.app.designstore.keys

import androidx.fragment.app.Fragment

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.designstore.StoreFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.BottomNavigable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreMainKey(
    override val nextFragKey: Key?,

) : BaseKey(), BottomNavigable {
    companion object {
        fun create(): Key {
            // Built with no follow-up key, which is the only state this key has.
            return StoreMainKey(null)
        }
    }

    override fun getMenuResId(): Int {
        return R.id.menu_designs
    }

    override fun hasBottomNavigation(): Boolean {
        return VariableManager.show_bottom_navigation_menu

    }

    override fun createFragment(): Fragment {
        // A new instance per call; the key passes no arguments to it.
        return StoreFragment()
    }

    override fun includeProductInFragmentName(): Boolean {
        return false
    }

    override fun hasCustomToolbar(): Boolean {
        return true
    }

}
