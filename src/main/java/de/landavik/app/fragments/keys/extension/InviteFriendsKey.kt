/*
 * Backstack key for the invite-friends screen that Parcelize writes to a parcel. The key is tied
 * to the bottom menu's rewards item, brings its own toolbar and leaves the product out of the
 * fragment's name.
 */
package de.landavik.app.fragments.keys.extension

import androidx.fragment.app.Fragment

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.fragments.main.InviteFriendsFragment
import de.landavik.app.model.BottomNavigable

import kotlinx.parcelize.Parcelize

/** The invite-friends screen as the bottom bar's rewards tab opens it. */
@Parcelize
data class InviteFriendsKey(override val nextFragKey: Key?) : BaseKey(), BottomNavigable {

    override fun createFragment(): Fragment = InviteFriendsFragment()

    /**
     * Reads the remote flag on every call, so the bar follows its current value.
     */
    override fun hasBottomNavigation(): Boolean = VariableManager.show_bottom_navigation_menu

    override fun getMenuResId(): Int = R.id.menu_rewards

    override fun hasCustomToolbar(): Boolean = true

    override fun includeProductInFragmentName(): Boolean = false

    companion object {
        /**
         * Made with a null next key, as the tab's root.
         */
        fun create(): InviteFriendsKey = InviteFriendsKey(null)
    }
}
