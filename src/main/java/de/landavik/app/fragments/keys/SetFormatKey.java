/*
 * Key that opens a new ChooseFormatFragmentSet each time. It has no next key, and
 * includeProductInFragmentName is false.
 */
package de.landavik.app.fragments.keys;

import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.ChooseFormatFragmentSet;

@AutoValue
public abstract class SetFormatKey extends BaseKey {

    public static SetFormatKey create() {
        // Each call gives a new key with a null next key.
        return new AutoValue_SetFormatKey(null);
    }

    @Override
    protected Fragment createFragment() {
        return new ChooseFormatFragmentSet();
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return false;
    }
}
