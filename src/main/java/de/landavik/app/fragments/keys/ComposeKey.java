/*
 * Chooses the writing step from the current card model in PostCardFactory. For a postcard set that
 * is not a greeting card, create skips ahead and returns a PreviewKey. Otherwise it returns a
 * ComposeKey with no following key. createFragment reads the model again when the fragment is
 * built and picks one of three write screens.
 */
package de.landavik.app.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.data.BaseKey;
import de.landavik.app.data.Key;
import de.landavik.app.fragments.FoldingcardWriteFragment;
import de.landavik.app.fragments.FoldingcardWriteFragmentSetKt;
import de.landavik.app.fragments.WriteFragment;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.PostCardFactory;

@AutoValue
public abstract class ComposeKey extends BaseKey {

    public static Key create() {
        // A card model must already exist here, since its flags are read without a null check.
        if (PostCardFactory.getCardModel().isPostcardSet() && !PostCardFactory.getCardModel().isGreetingCard()) {
            return PreviewKey.create();
        } else {
            return new AutoValue_ComposeKey(null);
        }
    }

    @Override
    public String getFragmentScreenName(Fragment fragment) {
        // The screen name is fixed and shared by all three write fragment variants.
        return "WriteFragment";
    }

    @Override
    protected Fragment createFragment() {
        CardModel cardModel = PostCardFactory.getCardModel();
        // Without a card model, no fragment is built and null is returned.
        if (cardModel != null) {
            if (cardModel.isGreetingCard()) {
                // Greeting cards get the folding card screens, with a separate class for sets. All
                // other cards use WriteFragment.
                return cardModel.isPostcardSet() ?
                        new FoldingcardWriteFragmentSetKt() :
                        new FoldingcardWriteFragment();
            } else {
                return new WriteFragment();
            }
        }
        return null;
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return true;
    }
}
