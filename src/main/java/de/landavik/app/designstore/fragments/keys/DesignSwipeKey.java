/*
 * Navigation key for the design swipe screen: it carries a design id, a card item, the list of
 * swipe items, a tab id and an optional view transition name, and AutoValue supplies value
 * equality over them. createFragment passes none of this data to the fragment it builds. The key
 * selects the designs menu entry, asks for a custom toolbar and shows bottom navigation only when
 * the global flag is set.
 */
package de.landavik.app.designstore.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.R;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.designstore.DesignSwipeFragmentKt;
import de.landavik.app.designstore.data.CardItem;
import de.landavik.app.designstore.data.SwipeDesignItem;
import de.landavik.app.model.BottomNavigable;

import java.util.ArrayList;

import javax.annotation.Nullable;

@AutoValue
public abstract class DesignSwipeKey extends BaseKey implements BottomNavigable {
    @Nullable
    public abstract String designId();
    @Nullable
    public abstract CardItem firstDesignItem();
    @Nullable
    public abstract ArrayList<SwipeDesignItem> designItems();
    @Nullable
    public abstract String tabId();
    @Nullable
    public abstract String viewTransitionName();

    /**
     * Without a transition name the key stores an empty string, so keys built here return "" and
     * not null from getFragmentViewTransitionName.
     */
    public static DesignSwipeKey create(String designId, CardItem designItem, ArrayList<SwipeDesignItem> designItems, String tabId) {
        // The first constructor argument belongs to a property declared outside this class and is
        // left null.
        return new AutoValue_DesignSwipeKey(null, designId, designItem, designItems, tabId, "");
    }

    public static DesignSwipeKey create(String designId, CardItem designItem, ArrayList<SwipeDesignItem> designItems, String tabId, String viewTransitionName) {
        return new AutoValue_DesignSwipeKey(null, designId, designItem, designItems, tabId, viewTransitionName);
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
        // This is null only when the five-argument factory was given null.
        return viewTransitionName();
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
