/*
 * Navigation key for the send screen: create() always builds it with a null next key, each
 * createFragment call returns a new PhotoboxSendFragment, and includeProductInFragmentName answers
 * false.
 */
package de.landavik.app.photobox.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.data.BaseKey;
import de.landavik.app.photobox.fragments.PhotoboxSendFragment;

/**
 * This key represents the {@link PhotoboxSendFragment}
 */
@AutoValue
public abstract class SendBoxKey extends BaseKey {

    public static SendBoxKey create() {
        return new AutoValue_SendBoxKey(null);
    }

    @Override protected boolean includeProductInFragmentName() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        return new PhotoboxSendFragment();
    }
}
