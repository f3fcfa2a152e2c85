/*
 * Navigation key for the store's main screen. It carries no data of its own, and each call to
 * createFragment builds a new StoreFragment. It selects the designs menu entry, uses a custom
 * toolbar and shows bottom navigation only when the global flag is set.
 */
package de.landavik.app.designstore.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.R;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.designstore.StoreFragment;
import de.landavik.app.model.BottomNavigable;

@AutoValue
public abstract class StoreMainKey extends BaseKey implements BottomNavigable {

    public static StoreMainKey create() {
        return new AutoValue_StoreMainKey(null);
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        return new StoreFragment();
    }

    @Override
    public int getMenuResId() {
        return R.id.menu_designs;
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
