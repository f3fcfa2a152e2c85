/*
 * Chooses the step that follows the product choice. When that step is the style step itself, it
 * builds the motives screen and reports the view to Braze.
 */
package de.landavik.app.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.analytics.Braze;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.data.BaseKey;
import de.landavik.app.data.Key;
import de.landavik.app.fragments.CardMotivesFragment;
import de.landavik.app.model.PostCardFactory;

@AutoValue
public abstract class SelectStyleKey extends BaseKey {

    /**
     * The return type is Key because the result is a SelectStyleKey only in the last branch. A
     * store card goes to product selection with bottom navigation. When skipSelectStyleFragment is
     * set, a non-store card goes straight to image selection. Both branches are decided from the
     * card model that is current at this call.
     */
    public static Key create() {
        if (PostCardFactory.getCardModel().isStoreCard()) {
            return ProductSelectionKey.createForBottomNavigation();
        } else {
            if (VariableManager.skipSelectStyleFragment) {
                return new AutoValue_ImageSelectionKey(null);
            } else {
                return new AutoValue_SelectStyleKey(null);
            }
        }
    }

    @Override
    protected Fragment createFragment() {
        // Logged on every fragment creation, so recreating the screen reports it again.
        Braze.viewedProductStyles();
        return CardMotivesFragment.Companion.newInstance();
    }

    @Override
    public String getFragmentScreenName(Fragment fragment) {
        return "MotivesFragment";
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return true;
    }
}
