/*
 * Navigation key for the favourite designs screen. It holds only a null next key and creates its
 * fragment through DesignFavouritesFragment's companion factory. It requests a custom toolbar,
 * marks the designs menu item, and shows bottom navigation as VariableManager decides.
 */
package de.landavik.app.designstore.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.R;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.designstore.DesignFavouritesFragment;
import de.landavik.app.model.BottomNavigable;

@AutoValue
public abstract class DesignFavouritesKey extends BaseKey implements BottomNavigable {

	/**
	 * Every instance has a null nextFragKey and no other fields.
	 */
	public static DesignFavouritesKey create() {
		DesignFavouritesKey fragKey = new AutoValue_DesignFavouritesKey(null);
		return fragKey;
	}

	@Override
	protected Fragment createFragment() {
		// No arguments are passed on, because the key has none.
		Fragment f = DesignFavouritesFragment.Companion.newInstance();
		return f;
	}

	@Override
	public boolean hasBottomNavigation() {
		// The static flag is read on each call, not fixed when the key is created.
		return VariableManager.show_bottom_navigation_menu;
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
	protected boolean includeProductInFragmentName() {
		return false;
	}
}
