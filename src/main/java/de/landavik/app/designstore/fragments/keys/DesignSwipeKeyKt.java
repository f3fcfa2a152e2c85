/*
 * Navigation key for the same swipe screen as DesignSwipeKey, but with all screen data bundled
 * into one DesignSwipeAttributes value instead of separate properties. It builds the same
 * argument-less fragment, selects the designs menu entry, uses a custom toolbar and shows bottom
 * navigation only when the global flag is set.
 */
package de.landavik.app.designstore.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.R;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.designstore.DesignSwipeFragmentKt;
import de.landavik.app.designstore.data.parcel.DesignSwipeAttributes;
import de.landavik.app.model.BottomNavigable;

@AutoValue
public abstract class DesignSwipeKeyKt extends BaseKey implements BottomNavigable {

    public abstract DesignSwipeAttributes designSwipeAttributes();

    public static DesignSwipeKeyKt create(DesignSwipeAttributes designSwipeAttributes) {
        return new AutoValue_DesignSwipeKeyKt(null, designSwipeAttributes);
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        return DesignSwipeFragmentKt.Companion.newInstance();
    }

    @Override
    public int getMenuResId() {
        return R.id.menu_designs;
    }

    @Override
    public String getFragmentViewTransitionName() {
        // The key holds no transition name, so an empty string is returned in every case.
        return "";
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
