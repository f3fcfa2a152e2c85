/*
 * Navigation key for the design product type chooser. It holds no state beyond a null next key and
 * creates its fragment through DesignProductTypeFragment's companion factory. It requests a custom
 * toolbar and marks the designs menu item. Unlike the other design keys shown, it overrides
 * getFragmentViewTransitionName to return null.
 */
package de.landavik.app.designstore.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.R;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.DesignProductTypeFragment;
import de.landavik.app.model.BottomNavigable;

@AutoValue
public abstract class DesignChooseTypeKey extends BaseKey implements BottomNavigable {

    /**
     * Every instance has a null nextFragKey and no other fields.
     */
    public static DesignChooseTypeKey create() {
        DesignChooseTypeKey fragKey = new AutoValue_DesignChooseTypeKey(null);
        return fragKey;
    }

    @Override
    protected Fragment createFragment() {
        // The companion factory takes no arguments, because the key carries nothing to pass on.
        Fragment f = DesignProductTypeFragment.Companion.newInstance();
        return f;
    }

    @Override
    public boolean hasBottomNavigation() {
        // Follows the current value of the static VariableManager flag each time it is asked.
        return VariableManager.show_bottom_navigation_menu;
    }

    @Override
    public int getMenuResId() {
        return R.id.menu_designs;
    }

    @Override
    public String getFragmentViewTransitionName() {
        return null;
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
