/*
 * Navigation key for the preview screen: create() always passes a null next key, each
 * createFragment call returns a new PreviewBoxFragment, and includeProductInFragmentName answers
 * false.
 */
package de.landavik.app.photobox.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.data.BaseKey;
import de.landavik.app.photobox.fragments.PreviewBoxFragment;

@AutoValue
public abstract class PreviewBoxKey extends BaseKey {

    public static PreviewBoxKey create() {
        return new AutoValue_PreviewBoxKey(null);
    }

    @Override protected boolean includeProductInFragmentName() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        return new PreviewBoxFragment();
    }
}
