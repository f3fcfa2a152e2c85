/*
 * Fills the shared product info screen for the postcard set with its strings, its keys and the
 * scrollable layout.
 */
package de.landavik.app.activities.productinfo;

import de.landavik.app.R;

/**
 * Displays Postcardset page.
 */

public class SetInfoActivity extends BaseProductInfoActivity {

    @Override
    public String getProductTitle() {
        return getString(R.string.info_set_title);
    }

    @Override
    public String getProductSubTitle() {
        return getString(R.string.info_set_subtitle);
    }

    @Override
    public String getProductDescription() {
        return getString(R.string.info_set_text);
    }

    @Override
    public String getProductButtonTitle() {
        return getString(R.string.info_set_button);
    }

    @Override
    public String getProductTypeIdent() {
        // "set" is the image key and the result extra, and through the base default it is also the
        // analytics type.
        return "set";
    }

    @Override
    public String getProductTypePriceIdent() {
        // Price key, used only for the price lookup.
        return "min_price_postcardset";
    }

    @Override
    public boolean isPageScrollable() {
        return true;
    }
}
