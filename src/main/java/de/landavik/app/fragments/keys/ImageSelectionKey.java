/*
 * Navigation key for the card composing screen, with no following key. Building its fragment also
 * reports a started order to Braze.
 */
package de.landavik.app.fragments.keys;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.analytics.Braze;
import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.postcards.framework.ComposeCardFragment;

@AutoValue
public abstract class ImageSelectionKey extends BaseKey {

    public static ImageSelectionKey create() {
        return new AutoValue_ImageSelectionKey(null);
    }

    @NonNull
    @Override
    protected Fragment createFragment() {
        // This report runs on every createFragment call, so each newly built fragment reports
        // again.
        Braze.startedOrder();
        return new ComposeCardFragment();
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return true;
    }

}
