/*
 * Describes the design swipe screen as a parcelable navigation key: the overrides report which
 * fragment to open, which bottom-menu item to highlight, whether the bottom bar shows and which
 * shared-element transition name to use. @Parcelize writes all six constructor properties into the
 * parcel.
 */
package de.landavik.app.designstore.keys

import androidx.fragment.app.Fragment

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.designstore.DesignSwipeFragmentKt
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.designstore.data.SwipeDesignItem
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.BottomNavigable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DesignSwipeKey(
    override val nextFragKey: Key?,
    val designId: String?,
    val firstDesignItem: CardItem?,
    val designItems: ArrayList<SwipeDesignItem>?,
    val viewTransitionName: String?,
    val tabId: String?
) : BaseKey(), BottomNavigable {
    companion object {
        fun create(designId: String?, firstDesignItem: CardItem?, designItems: ArrayList<SwipeDesignItem>?, viewTransitionName: String?, tabId: String?): Key {
            // A null tabId becomes an empty string here, and nextFragKey is null, so keys from
            // this factory start no chained screen.
            return DesignSwipeKey(null, designId, firstDesignItem, designItems, viewTransitionName, tabId ?: "")
        }
    }

    override fun createFragment(): Fragment {
        // No key data is passed to the new fragment through this call.
        return DesignSwipeFragmentKt.newInstance()
    }

    override fun getMenuResId(): Int {
        return R.id.menu_designs
    }

    override fun hasBottomNavigation(): Boolean {
        return VariableManager.show_bottom_navigation_menu

    }

    override fun includeProductInFragmentName(): Boolean {
        return false
    }

    override fun hasCustomToolbar(): Boolean {
        return true
    }

    override fun fragmentViewTransitionName(): String? {
       return  viewTransitionName
    }
}
