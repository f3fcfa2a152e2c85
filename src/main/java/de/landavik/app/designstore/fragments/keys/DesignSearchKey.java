/*
 * Navigation key for a design search screen. create stores the search tag in
 * AutoValue_DesignSearchKey with a null next key, and createFragment hands the tag to
 * DesignSearchFragment. The key requests a custom toolbar, marks the designs menu item, and shows
 * bottom navigation as VariableManager decides.
 */
package de.landavik.app.designstore.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.R;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.designstore.DesignSearchFragment;
import de.landavik.app.model.BottomNavigable;

@AutoValue
public abstract class DesignSearchKey extends BaseKey implements BottomNavigable {

	public abstract String searchTag();

	/**
	 * nextFragKey is always null here; a null searchTag is allowed and is parcelled with its null
	 * flag.
	 */
	public static DesignSearchKey create(String searchTag) {
		DesignSearchKey fragKey = new AutoValue_DesignSearchKey(null, searchTag);
		return fragKey;
	}

	@Override
	protected Fragment createFragment() {
		// The stored tag is read when the fragment is built, so a restored key opens the same
		// search.
		Fragment f = DesignSearchFragment.newInstance(searchTag());
		return f;
	}

	@Override
	public boolean hasBottomNavigation() {
		// The static flag is read on each call, so changing it affects existing keys.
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
