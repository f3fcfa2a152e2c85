/*
 * Key for choosing the amount of a postcard set. The next step is chosen once, when the key is
 * created, from the current card model. The fragment itself appears only for postcard sets.
 */
package de.landavik.app.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.data.BaseKey;
import de.landavik.app.data.Key;
import de.landavik.app.fragments.CardSetAmountFragment;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.PostCardFactory;

@AutoValue
public abstract class SetAmountKey extends BaseKey {

    public static Key create() {
        Key nextKey;
        // Example: a store card goes straight to image selection. Any other card goes to
        // SelectStyleKey.create(), which gives image selection when the skip flag is set and the
        // style step otherwise.
        if (PostCardFactory.getCardModel().isStoreCard()) {
            nextKey = ImageSelectionKey.create();
        } else {
            nextKey = SelectStyleKey.create();
        }
        return new AutoValue_SetAmountKey(nextKey);
    }

    @Override
    protected Fragment createFragment() {
        CardModel cardModel = PostCardFactory.getCardModel();
        // Null unless a card model exists and isPostcardSet() is true.
        return cardModel != null && cardModel.isPostcardSet() ? CardSetAmountFragment.Companion.newInstance() : null;
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return true;
    }
}
