/*
 * Fills the shared product info screen for the postcard with its strings, its keys and the
 * scrollable layout.
 */
package de.landavik.app.activities.productinfo;

import de.landavik.app.R;

/**
 * Displays Postcard page.
 */

public class PostcardInfoActivity extends BaseProductInfoActivity {

    @Override
    public String getProductTitle() {
        return getString(R.string.info_postcard_title);
    }

    @Override
    public String getProductSubTitle() {
        return getString(R.string.info_postcard_subtitle);
    }

    @Override
    public String getProductDescription() {
        return getString(R.string.info_postcard_text);
    }

    @Override
    public String getProductButtonTitle() {
        return getString(R.string.info_postcard_button);
    }

    @Override
    public String getProductTypeIdent() {
        // Serves as the image key, the analytics type and the result extra, since
        // getAnalyticsProductType is not overridden.
        return "postcard";
    }

    @Override
    public String getProductTypePriceIdent() {
        // If the price map has no entry for this key, the price text keeps what the layout shows.
        return "price_postcard";
    }

    @Override
    public boolean isPageScrollable() {
        return true;
    }
}
