/*
 * Navigation key for the invite friends screen, linked to the rewards item of the bottom
 * navigation. Unlike AddressBookKey, it stores no flag. It reads
 * VariableManager.show_bottom_navigation_menu on each hasBottomNavigation call, so it follows the
 * current value.
 */
package de.landavik.app.fragments.keys;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.R;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.main.InviteFriendsFragment;
import de.landavik.app.model.BottomNavigable;

@AutoValue
public abstract class InviteFriendsKey extends BaseKey implements BottomNavigable {

    public static InviteFriendsKey create() {
        return new AutoValue_InviteFriendsKey(null);
    }

    @NonNull
    @Override
    protected Fragment createFragment() {
        return new InviteFriendsFragment();
    }

    @Override
    public boolean hasBottomNavigation() {
        return VariableManager.show_bottom_navigation_menu;
    }

    @Override
    public int getMenuResId() {
        // The menu id is returned whether or not the bottom navigation is shown.
        return R.id.menu_rewards;
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    protected boolean includeProductInFragmentName() {
        // The product is left out of the fragment name, unlike the card flow keys.
        return false;
    }
}
