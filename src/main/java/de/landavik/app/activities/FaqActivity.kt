package de.landavik.app.activities

import de.landavik.app.R

/** The FAQ page of the backend. */
class FaqActivity : ToolbarWebActivity() {
    override fun getURL(): String = "mobile/faq.php"
    override fun getToolbarTitle(): String = getString(R.string.faq_title)
}
