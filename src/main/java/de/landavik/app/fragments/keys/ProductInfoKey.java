/*
 * Navigation key for the product info screen. It carries the texts, flags and optional redirects
 * shown on that screen and passes them to ProductInfoFragment.newInstance when the fragment is
 * built. create always sets no following key. Because getFragmentTag returns the class name, every
 * ProductInfoKey shares one tag, whatever product it describes.
 */
package de.landavik.app.fragments.keys;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.google.auto.value.AutoValue;

import de.landavik.app.data.BaseKey;
import de.landavik.app.data.Key;
import de.landavik.app.fragments.ProductInfoFragment;

@AutoValue
public abstract class ProductInfoKey extends BaseKey {

    public abstract String productType();

    /**
     * This is a string resource id for the title, not the title text.
     */
    @StringRes
    public abstract int titleResId();

    public abstract String subtitle();

    public abstract String text();

    public abstract String price();

    public abstract String buttonText();

    public abstract boolean startingFrom();

    public abstract boolean showEarth();

    /**
     * The following three values are optional and may be null.
     */
    @Nullable
    public abstract Key redirect();

    @Nullable
    public abstract Intent intentRedirect();

    @Nullable
    public abstract String productTypeIndent();

    /**
     * redirectKey, redirectIntent and productTypeIntend are stored as redirect, intentRedirect and
     * productTypeIndent, in that order.
     */
    public static ProductInfoKey create(String productType, @StringRes int titleResId, String subtitle, String text, String price, String buttonText, boolean startingFrom, boolean showEarth, @Nullable Key redirectKey, @Nullable Intent redirectIntent, @Nullable String productTypeIntend) {
        return new AutoValue_ProductInfoKey(null,
                productType, titleResId, subtitle, text, price, buttonText, startingFrom, showEarth, redirectKey, redirectIntent, productTypeIntend);
    }

    @Override
    protected boolean includeProductInFragmentName() {
        return true;
    }

    @NonNull
    @Override
    public String getFragmentTag() {
        // The tag is constant, so it does not tell apart keys for different products.
        return ProductInfoKey.class.getName();
    }

    @NonNull
    @Override
    protected Fragment createFragment() {
        // The values are passed by position, so this order must match the parameter order of
        // newInstance.
        return ProductInfoFragment.newInstance(productType(), titleResId(), subtitle(), text(), price(), buttonText(), startingFrom(), showEarth(), redirect(), intentRedirect(), productTypeIndent());
    }

}
