/*
 * Key for the photo-frame send step. Each request returns a new PhotoFrameSendFragment, and the
 * key has no next key.
 */
package de.landavik.app.fragments.keys.photoframe;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.framedprints.PhotoFrameSendFragment;

@AutoValue
public abstract class PhotoFrameSendFragmentKey extends BaseKey {

    public static PhotoFrameSendFragmentKey create() {
        // This key is the step that follows PhotoFrameAddressBookKey.
        return new AutoValue_PhotoFrameSendFragmentKey(null);
    }

    @Override
    protected Fragment createFragment() {
        return new PhotoFrameSendFragment();
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return false;
    }
}
