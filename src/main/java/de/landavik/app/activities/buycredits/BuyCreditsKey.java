/*
 * Navigation key for the buy-credits screen: it builds the screen's fragment, excludes the product
 * from the fragment name, asks for a custom toolbar and ties the screen to the credit bottom-menu
 * entry.
 */
package de.landavik.app.activities.buycredits;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.R;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.model.BottomNavigable;

@AutoValue
public abstract class BuyCreditsKey extends BaseKey implements BottomNavigable {

    public static BaseKey create() {
        // Passes null as the follow-up key, so no next fragment is chained after this screen.
        return new AutoValue_BuyCreditsKey(null);
    }

    @Override
    protected Fragment createFragment() {
        return BuyCreditsFragment.Companion.newInstance();
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return false;
    }

    @Override
    public boolean hasBottomNavigation() {
        // Whether the bottom bar shows depends on a remotely configured flag, read each time this
        // is called.
        return VariableManager.show_bottom_navigation_menu;
    }

    @Override
    public int getMenuResId() {
        return R.id.menu_credit;
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }
}
