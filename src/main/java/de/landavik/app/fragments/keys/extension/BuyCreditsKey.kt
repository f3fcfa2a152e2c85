/*
 * Describes the buy-credits screen as a backstack key that Parcelize writes to a parcel. The key
 * is tied to the bottom menu's credit item, brings its own toolbar and keeps the product out of
 * the fragment's name.
 */
package de.landavik.app.fragments.keys.extension

import androidx.fragment.app.Fragment

import de.landavik.app.R
import de.landavik.app.activities.buycredits.BuyCreditsFragment
import de.landavik.app.analytics.VariableManager
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.BottomNavigable

import kotlinx.parcelize.Parcelize

/** The buy-credits screen as the bottom bar's credit tab opens it. */
@Parcelize
data class BuyCreditsKey(override val nextFragKey: Key?) : BaseKey(), BottomNavigable {

    override fun createFragment(): Fragment = BuyCreditsFragment.newInstance()

    /**
     * Reads the remote flag on every call, so the bar follows the flag's current value rather than
     * its value when the key was made.
     */
    override fun hasBottomNavigation(): Boolean = VariableManager.show_bottom_navigation_menu

    override fun getMenuResId(): Int = R.id.menu_credit

    override fun hasCustomToolbar(): Boolean = true

    override fun includeProductInFragmentName(): Boolean = false

    companion object {
        /**
         * nextFragKey stays null here; the tab's screen is a root with no follow-on key.
         */
        fun create(): BuyCreditsKey = BuyCreditsKey(null)
    }
}
