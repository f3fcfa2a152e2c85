/*
 * Fills the shared product info screen for the design store with its motives strings, its keys and
 * the scrollable layout.
 */
package de.landavik.app.activities.productinfo;

import de.landavik.app.R;

/**
 * Displays Designstore page.
 */

public class DesignStoreInfoActivity extends BaseProductInfoActivity {

    @Override
    public String getProductTitle() {
        return getString(R.string.info_motives_title);
    }

    @Override
    public String getProductSubTitle() {
        return getString(R.string.info_motives_subtitle);
    }

    @Override
    public String getProductDescription() {
        return getString(R.string.info_motives_text);
    }

    @Override
    public String getProductButtonTitle() {
        return getString(R.string.info_motives_button);
    }

    @Override
    public String getAnalyticsProductType() {
        // Analytics reports "greetcard", so the screen is logged as
        // "ProductInfoFragment/greetcard", while the image key and the result extra are "store".
        return "greetcard";
    }

    @Override
    public String getProductTypeIdent() {
        return "store";
    }

    @Override
    public String getProductTypePriceIdent() {
        // This price key matches neither the type ident nor the analytics name.
        return "price_greetingcard";
    }

    @Override
    public boolean isPageScrollable() {
        return true;
    }
}
