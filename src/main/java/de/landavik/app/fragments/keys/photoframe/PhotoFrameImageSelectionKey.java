/*
 * Key for the photo-frame image step. Building its fragment logs a started order with Braze, then
 * picks the screen from the style of the current photo-frame model.
 */
package de.landavik.app.fragments.keys.photoframe;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.analytics.Braze;
import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.framedprints.PhotoFrame4Fragment;
import de.landavik.app.fragments.framedprints.PhotoFrameFragment;
import de.landavik.app.model.photoframe.PhotoFrameFactory;
import de.landavik.app.model.photoframe.PhotoFrameStyle;

@AutoValue
public abstract class PhotoFrameImageSelectionKey extends BaseKey {

    public static PhotoFrameImageSelectionKey create() {
        return new AutoValue_PhotoFrameImageSelectionKey(null);
    }

    @Override
    protected Fragment createFragment() {
        // start order
        Braze.startedOrder("photoframe");
        // CLASSIC gets PhotoFrameFragment, and every other style gets PhotoFrame4Fragment. The
        // style is read when the fragment is built, not when the key is created.
        return PhotoFrameFactory.getPhotoFrameModel().getStyle().equals(PhotoFrameStyle.CLASSIC)
                ? PhotoFrameFragment.newInstance()
                : PhotoFrame4Fragment.newInstance();
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return false;
    }
}
