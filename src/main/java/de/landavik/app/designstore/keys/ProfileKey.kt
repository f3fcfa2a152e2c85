/*
 * Navigation key for a profile detail screen that carries only the profile id; createFragment
 * hands that id to ProfileDetailFragment, and the same id also serves as the shared-element
 * transition name.
 */
package de.landavik.app.designstore.keys

import androidx.fragment.app.Fragment

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.designstore.ProfileDetailFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.BottomNavigable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileKey(
    override val nextFragKey: Key?,
    val profileId: String?
) : BaseKey(), BottomNavigable {
    companion object {
        fun create(profileId: String?): Key {
            // Builds the key with no follow-up key; a null profileId stays null and is passed on
            // unchanged.
            return ProfileKey(null, profileId)
        }
    }

    override fun createFragment(): Fragment {
        return ProfileDetailFragment.newInstance(profileId)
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
        // Null when profileId is null; two keys for the same profile share one transition name.
        return profileId
    }

}
