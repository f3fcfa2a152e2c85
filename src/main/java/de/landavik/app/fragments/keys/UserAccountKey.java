/*
 * Key for the user account screen. It sits under the profile item of the bottom menu and reports
 * that it supplies its own toolbar.
 */
package de.landavik.app.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.R;
import de.landavik.app.activities.login.UserAccountFragment;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.model.BottomNavigable;

@AutoValue
public abstract class UserAccountKey extends BaseKey implements BottomNavigable {

    public static BaseKey create() {
        // Declared to return BaseKey, so callers do not depend on the concrete type.
        return new AutoValue_UserAccountKey(null);
    }

    @Override
    protected Fragment createFragment() {
        return UserAccountFragment.newInstance();
    }

    @Override
    public boolean hasBottomNavigation() {
        // Read on every call. ProductSelectionKey, by contrast, fixes this flag when its key is
        // created.
        return VariableManager.show_bottom_navigation_menu;
    }

    @Override
    public int getMenuResId() {
        return R.id.menu_profile;
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return false;
    }
}
