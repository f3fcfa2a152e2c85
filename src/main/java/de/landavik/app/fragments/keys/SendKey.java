/*
 * Key for the upload step of a card. Building its fragment logs an upselling view with Braze, and
 * a fragment is returned only while a card model is set.
 */
package de.landavik.app.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.analytics.Braze;
import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.send.UploadFragment;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.PostCardFactory;

@AutoValue
public abstract class SendKey extends BaseKey {

    public static SendKey create() {
        return new AutoValue_SendKey(null);
    }

    @Override
    protected Fragment createFragment() {
        // The upselling event below is logged before this model is checked, so it fires even when
        // null is returned.
        CardModel cardModel = PostCardFactory.getCardModel();

        // start viewed_upselling_page
        Braze.viewedUpsellingPage();

        // Null when PostCardFactory holds no card model.
        return cardModel != null ? new UploadFragment() : null;
    }

    @Override
    public String getFragmentScreenName(Fragment fragment) {
        return "SendFragment";
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return true;
    }
}
