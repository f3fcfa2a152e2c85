/*
 * Describes the address book screen as a navigation key that carries four flags and an optional
 * following key. The two factories differ only in how the bottom navigation flag is set.
 * hasBottomNavigation and getMenuResId both read that stored flag, so a key built by create never
 * reports a menu item.
 */
package de.landavik.app.fragments.keys;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.R;
import de.landavik.app.addressbook.rework.AddressBookFragment;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.data.Key;
import de.landavik.app.model.BottomNavigable;

@AutoValue
public abstract class AddressBookKey extends BaseKey implements BottomNavigable {

    public abstract boolean chooseMode();

    public abstract boolean mustChoose();

    public abstract boolean bottomNavigation();

    public abstract boolean singleSelectionOnly();

    public static AddressBookKey create(Key nextFragKey, boolean chooseMode, boolean mustChoose, boolean singleSelectionOnly) {
        // Bottom navigation is fixed to false, so getMenuResId returns -1 for these keys.
        return new AutoValue_AddressBookKey(nextFragKey, chooseMode, mustChoose, false, singleSelectionOnly);
    }

    public static AddressBookKey createForBottomNavigation(boolean chooseMode, boolean mustChoose) {
        // No following key, and single selection is off. The global flag is copied once here, so
        // later changes to show_bottom_navigation_menu leave existing keys unchanged.
        return new AutoValue_AddressBookKey(null, chooseMode, mustChoose, VariableManager.show_bottom_navigation_menu, false);
    }

    @Override
    public boolean hasBottomNavigation() {
        return bottomNavigation();
    }

    @Override
    public int getMenuResId() {
        // -1 means there is no menu item, because the key is not part of the bottom navigation.
        return bottomNavigation() ? R.id.menu_addresses : -1;
    }

    @NonNull
    @Override
    protected Fragment createFragment() {
        return AddressBookFragment.newInstance();
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return true;
    }

}
