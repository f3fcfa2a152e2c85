/*
 * Supplies BaseProductInfoActivity with the umbra frame product's title, subtitle, description and
 * button text from string resources, plus its type and price identifiers and two display flags.
 */
package de.landavik.app.activities.productinfo

import de.landavik.app.R

class UmbraFrameInfoActivity : BaseProductInfoActivity() {

    override fun getProductTitle(): String {
        return getString(R.string.info_umbraframe_title)
    }

    override fun getProductSubTitle(): String {
        return getString(R.string.info_umbraframe_subtitle)
    }

    override fun getProductDescription(): String {
        return getString(R.string.info_umbraframe_text)
    }

    override fun getProductButtonTitle(): String {
        return getString(R.string.info_umbraframe_button)
    }

    override fun getProductTypeIdent(): String {
        return "umbra"
    }

    /**
     * The price identifier is the type identifier with a price_ prefix, the same pattern the video
     * card screen uses.
     */
    override fun getProductTypePriceIdent(): String{
        return "price_umbra"
    }

    /**
     * The starting-from option is turned off here, while page scrolling below is turned on.
     */
    override fun showStartingFrom(): Boolean {
        return false
    }

    override fun isPageScrollable(): Boolean {
        return true
    }
}
