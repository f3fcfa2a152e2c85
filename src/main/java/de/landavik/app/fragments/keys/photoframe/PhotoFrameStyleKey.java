/*
 * Key for choosing a photo-frame style. Each request returns a new PhotoFrameMotivesFragment, and
 * the key has no next key.
 */
package de.landavik.app.fragments.keys.photoframe;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.framedprints.PhotoFrameMotivesFragment;

@AutoValue
public abstract class PhotoFrameStyleKey extends BaseKey {

    public static PhotoFrameStyleKey create() {
        // Each call gives a new key with a null next key.
        return new AutoValue_PhotoFrameStyleKey(null);
    }

    @Override
    protected Fragment createFragment() {
        return new PhotoFrameMotivesFragment();
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return false;
    }
}
