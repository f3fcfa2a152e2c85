/*
 * Navigation key for the box style screen: create() always builds it with a null next key, each
 * createFragment call returns a new PhotoBoxMotivesFragment, and includeProductInFragmentName
 * answers false.
 */
package de.landavik.app.photobox.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.PhotoBoxMotivesFragment;

/**
 * This key represents the {@link PhotoBoxMotivesFragment}
 */
@AutoValue
public abstract class BoxStyleKey  extends BaseKey {

    public static BoxStyleKey create() {
        return new AutoValue_BoxStyleKey(null);
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        return new PhotoBoxMotivesFragment();
    }
}
