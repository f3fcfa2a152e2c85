/*
 * Navigation key for the card preview step. Its following key depends on the card model when the
 * key is created: a postcard set goes through the address book before sending, while other cards
 * go straight to sending. createFragment reads the model again to choose between the folding card
 * preview and the plain preview.
 */
package de.landavik.app.fragments.keys;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.FoldingcardPreviewFragment;
import de.landavik.app.fragments.PreviewFragment;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.PostCardFactory;

@AutoValue
public abstract class PreviewKey extends BaseKey {

    public static PreviewKey create() {
        // A card model must exist here. For sets, the address book opens in choose mode, is not
        // forced, and allows single selection only, followed by SendKey.
        BaseKey nextKey = PostCardFactory.getCardModel().isPostcardSet() ?
                AddressBookKey.create(SendKey.create(), true, false, true) :
                SendKey.create();
        return new AutoValue_PreviewKey(nextKey);
    }

    @Override
    public String getFragmentScreenName(Fragment fragment) {
        // The screen name is fixed for both preview fragment variants.
        return "PreviewFragment";
    }

    @NonNull
    @Override
    protected Fragment createFragment() {
        CardModel model = PostCardFactory.getCardModel();
        // A missing model falls back to PreviewFragment instead of failing.
        if (model != null && model.isGreetingCard()) {
            return new FoldingcardPreviewFragment();
        }
        return new PreviewFragment();
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return true;
    }

}
