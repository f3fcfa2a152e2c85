/*
 * Navigation key for the Umbra frame fragment. create() builds an instance with no following key,
 * and createFragment() logs an order start before returning a new UmbraFrameFragment.
 */
package de.landavik.app.fragments.keys.umbra;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.analytics.Braze;
import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.framedprints.UmbraFrameFragment;

/**
 * BaseKey for the Umbra frame fragment.
 */
@AutoValue
public abstract class UmbraImageSelectionKey extends BaseKey {

	public static UmbraImageSelectionKey create() {
		return new AutoValue_UmbraImageSelectionKey(null);
	}

	@Override
	protected boolean includeProductInFragmentName() {
		return false;
	}

	@Override
	protected Fragment createFragment() {
		// Logs on every call to createFragment, not once per key instance.
		Braze.startedOrder("umbra");
		return UmbraFrameFragment.newInstance();
	}


}
