/*
 * Navigation key for the picture amount screen: create() always builds it with a null next key,
 * each createFragment call returns a new PhotoBoxPictureAmount, and includeProductInFragmentName
 * answers false.
 */
package de.landavik.app.photobox.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.PhotoBoxPictureAmount;

/**
 * This key represents the {@link PhotoBoxPictureAmount}
 */
@AutoValue
public abstract class PictureAmountKey extends BaseKey {

    public static PictureAmountKey create() {
        return new AutoValue_PictureAmountKey(null);
    }

    @Override protected boolean includeProductInFragmentName() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        return new PhotoBoxPictureAmount();
    }
}
