/*
 * Fills the shared product info screen for framed prints with its photoframe strings, its keys and
 * the scrollable layout.
 */
package de.landavik.app.activities.productinfo;

import de.landavik.app.R;

/**
 * Displays Framed prints page.
 */

public class FramedPrintsInfoActivity extends BaseProductInfoActivity {

    @Override
    public String getProductTitle() {
        return getString(R.string.info_photoframe_title);
    }

    @Override
    public String getProductSubTitle() {
        return getString(R.string.info_photoframe_subtitle);
    }

    @Override
    public String getProductDescription() {
        return getString(R.string.info_photoframe_text);
    }

    @Override
    public String getProductButtonTitle() {
        return getString(R.string.info_photoframe_button);
    }

    @Override
    public String getProductTypeIdent() {
        // With no analytics override, this camel-case ident is also the analytics type, giving
        // "ProductInfoFragment/framedPrints".
        return "framedPrints";
    }

    @Override
    public String getProductTypePriceIdent() {
        // The price lookup uses this all-lowercase key, which differs from the image key above.
        return "min_framedprints";
    }

    @Override
    public boolean isPageScrollable() {
        return true;
    }
}
