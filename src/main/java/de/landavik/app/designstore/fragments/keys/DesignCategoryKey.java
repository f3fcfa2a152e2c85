/*
 * Navigation key for a design category screen. create builds the Parcelable
 * AutoValue_DesignCategoryKey with no next key and the given categoryId, and createFragment turns
 * that id into a DesignCategoryFragment. The key shows a custom toolbar, marks the designs menu
 * item, and shows bottom navigation according to VariableManager.
 */
package de.landavik.app.designstore.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.R;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.designstore.DesignCategoryFragment;
import de.landavik.app.model.BottomNavigable;

@AutoValue
public abstract class DesignCategoryKey extends BaseKey implements BottomNavigable {

	public abstract String categoryId();

	/**
	 * nextFragKey is always null here; a null categoryId is allowed and is parcelled with its null
	 * flag.
	 */
	public static DesignCategoryKey create(String categoryId) {
		DesignCategoryKey fragKey = new AutoValue_DesignCategoryKey(null, categoryId);
		return fragKey;
	}

	@Override
	protected Fragment createFragment() {
		// categoryId() is read when the fragment is built, so a restored key creates the same
		// category screen.
		Fragment f = DesignCategoryFragment.newInstance(categoryId());
		return f;
	}

	@Override
	public boolean hasBottomNavigation() {
		// The static flag is read on every call, so a change to it affects keys that already
		// exist.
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
