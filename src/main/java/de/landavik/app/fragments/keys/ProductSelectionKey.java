/*
 * Key for the product selection screen: each request builds a new ProductFragment and links it to
 * the home item of the bottom menu. The bottomNavigation value is fixed when the key is created,
 * and hasBottomNavigation only reports that stored value.
 */
package de.landavik.app.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.R;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.ProductFragment;
import de.landavik.app.model.BottomNavigable;

@AutoValue
public abstract class ProductSelectionKey extends BaseKey implements BottomNavigable {

    public static ProductSelectionKey create() {
        // The first argument is the next key, which is left null here. The second argument is
        // bottomNavigation, which is always false for this factory.
        return new AutoValue_ProductSelectionKey(null, false);
    }

    public static ProductSelectionKey createForBottomNavigation() {
        // Copies the flag's value at this moment, so a later change to
        // VariableManager.show_bottom_navigation_menu does not affect keys that already exist.
        return new AutoValue_ProductSelectionKey(null, VariableManager.show_bottom_navigation_menu);
    }

    @Override
    protected Fragment createFragment() {
        return new ProductFragment();
    }

    @Override
    public boolean hasBottomNavigation() {
        return bottomNavigation();
    }

    @Override
    public int getMenuResId() {
        return R.id.menu_home;
    }

    public abstract boolean bottomNavigation();

    @Override
    protected boolean includeProductInFragmentName() {
        return false;
    }
}
