/*
 * Fills the shared product info screen for the XXL postcard with its strings, its keys and the
 * scrollable layout.
 */
package de.landavik.app.activities.productinfo;

import de.landavik.app.R;

/**
 * Displays XXL postcard page.
 */

public class XXLInfoActivity extends BaseProductInfoActivity {

    @Override
    public String getProductTitle() {
        return getString(R.string.info_xxl_title);
    }

    @Override
    public String getProductSubTitle() {
        return getString(R.string.info_xxl_subtitle);
    }

    @Override
    public String getProductDescription() {
        return getString(R.string.info_xxl_text);
    }

    @Override
    public String getProductButtonTitle() {
        return getString(R.string.info_xxl_button);
    }

    @Override
    public String getProductTypeIdent() {
        // "xxl" is the image key and the result extra, and through the base default it is also the
        // analytics type.
        return "xxl";
    }

    @Override
    public String getProductTypePriceIdent() {
        // Price key, used only for the price lookup.
        return "min_price_postcard_xxl";
    }

    @Override
    public boolean isPageScrollable() {
        return true;
    }
}
