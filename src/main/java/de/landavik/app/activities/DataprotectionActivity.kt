package de.landavik.app.activities

import de.landavik.app.R

/** The privacy policy page of the backend. */
class DataprotectionActivity : ToolbarWebActivity() {
    override fun getURL(): String = "mobile/privacy.php"
    override fun getToolbarTitle(): String = getString(R.string.label_privacy)
}
