/*
 * Navigation key for the message screen: create() always builds it with a null next key, each
 * createFragment call returns a new MessagePhotoboxFragment, and includeProductInFragmentName
 * answers false.
 */
package de.landavik.app.photobox.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.data.BaseKey;
import de.landavik.app.photobox.fragments.MessagePhotoboxFragment;

/**
 * This key represents the {@link MessagePhotoboxFragment}
 */
@AutoValue
public abstract class MessageBoxKey extends BaseKey {


    public static MessageBoxKey create() {
        return new AutoValue_MessageBoxKey(null);
    }

    @Override protected boolean includeProductInFragmentName() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        return new MessagePhotoboxFragment();
    }
}
