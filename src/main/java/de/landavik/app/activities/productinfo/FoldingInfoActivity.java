/*
 * Fills the shared product info screen for the folding card with its strings, its keys and the
 * scrollable layout.
 */
package de.landavik.app.activities.productinfo;

import de.landavik.app.R;

/**
 * Displays Folding card page.
 */

public class FoldingInfoActivity extends BaseProductInfoActivity {

    @Override
    public String getProductTitle() {
        return getString(R.string.info_foldingcard_title);
    }

    @Override
    public String getProductSubTitle() {
        return getString(R.string.info_foldingcard_subtitle);
    }

    @Override
    public String getProductDescription() {
        return getString(R.string.info_foldingcard_text);
    }

    @Override
    public String getProductButtonTitle() {
        return getString(R.string.info_foldingcard_button);
    }

    @Override
    public String getAnalyticsProductType() {
        // Because of the slash, the logged screen name has two segments,
        // "ProductInfoFragment/postcard/folding", while the image key and the result extra stay
        // "foldingcard".
        return "postcard/folding";
    }

    @Override
    public String getProductTypeIdent() {
        // Used for the header image lookup and as the value returned to the caller.
        return "foldingcard";
    }

    @Override
    public String getProductTypePriceIdent() {
        return "price_foldingcard";
    }

    @Override
    public boolean isPageScrollable() {
        return true;
    }
}
