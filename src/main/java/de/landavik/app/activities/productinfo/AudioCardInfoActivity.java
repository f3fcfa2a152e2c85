/*
 * Fills the shared product info screen for the audio card with its own strings and keys.
 * "audiocard" is both the image-map key and the result extra, and "min_audiocard" selects the
 * price. The page uses the scrollable layout.
 */
package de.landavik.app.activities.productinfo;

import de.landavik.app.R;

/**
 * Displays Audio card page.
 */

public class AudioCardInfoActivity extends BaseProductInfoActivity {

    @Override
    public String getProductTitle() {
        return getString(R.string.info_audiocard_title);
    }

    @Override
    public String getProductSubTitle() {
        return getString(R.string.info_audiocard_subtitle);
    }

    @Override
    public String getProductDescription() {
        return getString(R.string.info_audiocard_text);
    }

    @Override
    public String getProductButtonTitle() {
        return getString(R.string.info_audiocard_button);
    }

    @Override
    public String getAnalyticsProductType() {
        return "audiocard";
    }

    @Override
    public String getProductTypeIdent() {
        return "audiocard";
    }

    @Override
    public String getProductTypePriceIdent() {
        return "min_audiocard";
    }

    @Override
    public boolean isPageScrollable() {
        return true;
    }

    /**
     * Returns the same value as the base default, so the "from" label stays visible next to the
     * price.
     */
    @Override
    public boolean showStartingFrom() {
        return true;
    }
}
