package de.landavik.app.features.addressbook

import androidx.fragment.app.Fragment
import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.BottomNavigable
import kotlinx.parcelize.Parcelize

/**
 * The new address book as a screen of the main activity. In choose mode a picked contact becomes
 * a recipient of the card and the flow goes on to new_key.
 */
@Parcelize
data class AddressBookKey(
    val new_key: Key? = null,
    val chooseMode: Boolean = false,
    val bottomNavigation: Boolean = false,
    val preselectedContactIds: LongArray? = null,
    val initRedirect: Boolean = false,
    val goToDeleteModel: Boolean = false,
) : BaseKey(), BottomNavigable {

    companion object {
        fun createForBottomNavigation(chooseMode: Boolean) =
            AddressBookKey(null, chooseMode, VariableManager.show_bottom_navigation_menu)
    }

    override val nextFragKey: Key? get() = new_key

    /** Picking a contact leads on when the flow names a next screen. */
    val isChoosing: Boolean get() = chooseMode || goToDeleteModel

    override fun createFragment(): Fragment = AddressBookFragment()

    override fun includeProductInFragmentName() = true

    override fun hasBottomNavigation() = bottomNavigation

    override fun getMenuResId(): Int = if (bottomNavigation) R.id.menu_addresses else -1
}
