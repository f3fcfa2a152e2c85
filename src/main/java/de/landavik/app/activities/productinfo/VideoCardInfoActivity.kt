/*
 * Supplies BaseProductInfoActivity with the video card product's title, subtitle, description and
 * button text from string resources, plus its type and price identifiers and two display flags.
 */
package de.landavik.app.activities.productinfo

import de.landavik.app.R

class VideoCardInfoActivity : BaseProductInfoActivity() {

    override fun getProductTitle(): String {
        return getString(R.string.info_videocard_title)
    }

    override fun getProductSubTitle(): String {
        return getString(R.string.info_videocard_subtitle)
    }

    override fun getProductDescription(): String {
        return getString(R.string.info_videocard_text)
    }

    override fun getProductButtonTitle(): String {
        return getString(R.string.info_videocard_button)
    }

    override fun getProductTypeIdent(): String {
        return "videocard"
    }

    /**
     * The price identifier is the type identifier with a price_ prefix, matching the umbra frame
     * screen.
     */
    override fun getProductTypePriceIdent(): String{
        return "price_videocard"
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
