/*
 * Shows a menu of legal pages. Three buttons pass a path and a title to LegalPageActivity as
 * intent extras. The privacy button starts DataprotectionActivity, which fixes both itself.
 * LegalPageActivity returns the extras through getURL and getToolbarTitle to ToolbarWebActivity.
 */
package de.landavik.app.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import de.landavik.app.R

/**
 * The legal menu: terms (AGB), privacy policy, data recipients and imprint, each opened as a
 * backend page in [LegalPageActivity].
 */
class ImprintAndCoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_imprint_and_co)

        findViewById<Toolbar>(R.id.tbImprintAndCo).apply {
            title = getString(R.string.imprint_and_co)
            // The navigation icon closes the menu.
            setNavigationOnClickListener { finish() }
        }

        openOnClick(R.id.btn_agb, "mobile/terms.php", R.string.agb_title)
        findViewById<View>(R.id.btn_data).setOnClickListener {
            startActivity(Intent(this, DataprotectionActivity::class.java))
        }
        openOnClick(R.id.btn_data_recipient, "mobile/data_recipients.php", R.string.label_data_recipients)
        openOnClick(R.id.btn_imprint, "mobile/imprint.php", R.string.imprint_title)
    }

    /**
     * The title is resolved to text when the button is tapped, so LegalPageActivity receives a
     * string and needs no resource id.
     */
    private fun openOnClick(buttonId: Int, path: String, titleResId: Int) {
        findViewById<View>(buttonId).setOnClickListener {
            startActivity(LegalPageActivity.intent(this, path, getString(titleResId)))
        }
    }

    /** A backend page whose path and title come with the intent. */
    class LegalPageActivity : ToolbarWebActivity() {
        /**
         * A missing extra gives an empty string rather than null.
         */
        override fun getURL(): String = intent.getStringExtra(EXTRA_PATH).orEmpty()
        override fun getToolbarTitle(): String = intent.getStringExtra(EXTRA_TITLE).orEmpty()

        companion object {
            // The extra keys are private, so intent() is the only way code outside this class can
            // fill them.
            private const val EXTRA_PATH = "LegalPageActivity_PATH"
            private const val EXTRA_TITLE = "LegalPageActivity_TITLE"

            fun intent(context: Context, path: String, title: String): Intent =
                Intent(context, LegalPageActivity::class.java)
                    .putExtra(EXTRA_PATH, path)
                    .putExtra(EXTRA_TITLE, title)
        }
    }
}
