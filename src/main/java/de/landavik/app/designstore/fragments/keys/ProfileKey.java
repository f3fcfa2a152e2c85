/*
 * Navigation key for a profile detail screen identified by one profile id; of these keys, only
 * this one passes its data into the fragment it creates. The same id doubles as the view
 * transition name, so a shared-element transition into this screen matches on the profile id.
 */
package de.landavik.app.designstore.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.R;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.designstore.ProfileDetailFragment;
import de.landavik.app.model.BottomNavigable;

@AutoValue
public abstract class ProfileKey extends BaseKey implements BottomNavigable {

    /**
     * Used as the fragment argument and as the transition name, and it decides whether two keys
     * are equal.
     */
    public abstract String profileId();

    public static ProfileKey create(String profileId) {
        return new AutoValue_ProfileKey(null, profileId);
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        return ProfileDetailFragment.newInstance(profileId());
    }

    @Override
    public int getMenuResId() {
        return R.id.menu_designs;
    }

    @Override
    public String getFragmentViewTransitionName() {
        return profileId();
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public boolean hasBottomNavigation() {
        return VariableManager.show_bottom_navigation_menu;
    }
}
