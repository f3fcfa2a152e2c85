/*
 * Key that opens a new ChooseFormatFragmentXXL each time. It has no next key, and
 * includeProductInFragmentName is false.
 */
package de.landavik.app.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.ChooseFormatFragmentXXL;

@AutoValue
public abstract class XXLFormatKey extends BaseKey {

    public static XXLFormatKey create() {
        // Each call gives a new key with a null next key.
        return new AutoValue_XXLFormatKey(null);
    }

    @Override
    protected Fragment createFragment() {
        return new ChooseFormatFragmentXXL();
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return false;
    }
}
