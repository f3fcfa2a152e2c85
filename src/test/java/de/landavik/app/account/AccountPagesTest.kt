package de.landavik.app.account

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.DataprotectionActivity
import de.landavik.app.activities.ImprintAndCoActivity
import de.landavik.app.activities.SettingsActivity
import de.landavik.app.activities.login.UserAccountActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The default account page (the toolbar's profile toggle) and imprint & co, used by touches where their views are drawn. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class AccountPagesTest {

    /** A finger on [view] where it is drawn, the screen scrolled to it first. */
    private fun touch(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        AppRun.settle(300)
        assertTrue("${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0)
        AppRun.tap(view)
    }

    /** The toggle opens the account page; its settings, support and imprint entries open; each imprint & co entry opens its page, served by the backend. */
    @Test
    fun accountPageAndImprintEntriesOpenByTouch() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        touch(main.findViewById(R.id.layout_toggle))
        val account = AppRun.follow(main, UserAccountActivity::class.java)
        assertTrue(account.findViewById<View>(R.id.content_frame).width == account.window.decorView.width)

        // settings sits in the toolbar's overflow menu
        account.findViewById<Toolbar>(R.id.tbAccount).menu.performIdentifierAction(R.id.menuItemSettings, 0)
        AppRun.follow(account, SettingsActivity::class.java)
        touch(account.findViewById(R.id.btn_support_feedback))
        assertTrue(shadowOf(account).nextStartedActivity != null)
        touch(account.findViewById(R.id.btn_terms_conditions))
        val imprint = AppRun.follow(account, ImprintAndCoActivity::class.java)

        val pages = listOf(R.id.btn_agb to "Terms and conditions", R.id.btn_data to "Privacy",
            R.id.btn_data_recipient to "Data recipients", R.id.btn_imprint to "Imprint")
        for ((id, title) in pages) {
            touch(imprint.findViewById(id))
            val next = shadowOf(imprint).nextStartedActivity
            val page = Robolectric.buildActivity(
                if (id == R.id.btn_data) DataprotectionActivity::class.java else ImprintAndCoActivity.LegalPageActivity::class.java, next).setup().get()
            val url = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl
            assertEquals(View.GONE, page.findViewById<View>(R.id.dataprotection_layout).visibility)
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                assertEquals(url, 200, it.code)
                assertTrue(it.body!!.string().contains("<h1>$title</h1>"))
            }
        }
    }
}
