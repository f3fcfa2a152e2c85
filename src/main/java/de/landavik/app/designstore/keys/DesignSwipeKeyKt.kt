/*
 * Keys the same swipe screen as DesignSwipeKey, but all screen data travels in one parcelable
 * DesignSwipeAttributes value, which @Parcelize writes alongside nextFragKey. The navigation
 * overrides match DesignSwipeKey except for the transition name.
 */
package de.landavik.app.designstore.keys

import androidx.fragment.app.Fragment

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.designstore.DesignSwipeFragmentKt
import de.landavik.app.designstore.data.parcel.DesignSwipeAttributes
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.BottomNavigable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DesignSwipeKeyKt(
  override val nextFragKey: Key?,
  val designSwipeAttributes: DesignSwipeAttributes?
) : BaseKey(), BottomNavigable {
  companion object {
    fun create(designSwipeAttributes: DesignSwipeAttributes?): Key {
      return DesignSwipeKeyKt(null,designSwipeAttributes)
    }
  }

  fun designSwipeAttributes(): DesignSwipeAttributes? {
    return designSwipeAttributes
  }

  override fun createFragment(): Fragment {
    return DesignSwipeFragmentKt.newInstance()
  }

  override fun getMenuResId(): Int {
    return R.id.menu_designs
  }

  override fun hasBottomNavigation(): Boolean {
    // Evaluated on each call rather than stored in the key, so the parcel holds no copy of the
    // flag.
    return VariableManager.show_bottom_navigation_menu

  }

  override fun includeProductInFragmentName(): Boolean {
    return false
  }

  override fun hasCustomToolbar(): Boolean {
    return true
  }

  override fun fragmentViewTransitionName(): String {

    // Returns a fixed value and ignores designSwipeAttributes, so the transition name does not
    // depend on the chosen design.
    return ""
  }
}
