/*
 * Drives AccountBottomSheet against a stub backend that loggedOutBackend starts for each test,
 * with the app's base URL pointed at it and no user logged in. Each test builds a bare
 * AppCompatActivity, shows the sheet through showIfLoggedOut, fills fields with the type helper
 * and clicks submit. It then polls with settleUntil, because the backend's answer arrives
 * asynchronously. The counter in the sheet's callback records whether the waiting action ran.
 */
package de.landavik.app.account

import org.junit.Rule
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import de.landavik.app.R
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.model.AuthFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Through the account sheet: a guest registers in the sheet and the waiting action runs; once
 * logged in, the action runs at once without a sheet; a wrong password keeps the sheet open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GTestApp::class)
class AccountSheetTest {

    @get:Rule
    val backend = loggedOutBackend()

    /**
     * requireView throws while the sheet has no view yet, which is why each test waits for
     * sheet.view before typing.
     */
    private fun AccountBottomSheet.type(id: Int, text: String) =
        requireView().findViewById<EditText>(id).setText(text)

    @Test
    fun registerInSheetThenActionRunsAndLoggedInSkipsSheet() {
        // The theme is set on the activity before setup() runs its lifecycle, so views inflated in
        // it use AppTheme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        var actions = 0
        val sheet = AccountBottomSheet { actions++ }
        // While logged out, showIfLoggedOut adds the sheet instead of running the action, which
        // the 0-actions assertion confirms.
        sheet.showIfLoggedOut(activity.supportFragmentManager)
        settleUntil { sheet.view != null }
        assertEquals(0, actions)

        // nanoTime makes the address unique, so the backend cannot refuse it as already taken.
        val email = "g.sheet.${System.nanoTime()}@example.org"
        sheet.type(R.id.account_first_name, "Ann")
        sheet.type(R.id.account_last_name, "Test")
        sheet.type(R.id.account_email, email)
        sheet.type(R.id.account_password, "secret12")
        sheet.requireView().findViewById<android.view.View>(R.id.account_submit).performClick()
        // settleUntil returns silently after its limit, so the assertEquals below is what fails if
        // the action never ran.
        settleUntil { actions == 1 }

        assertEquals(1, actions)
        assertTrue(AuthFactory.getInstance().userLoggedIn())
        assertEquals(email, AuthFactory.getInstance().userModel.email)
        // The sheet's removal is processed on the main looper, so the lookup by TAG is retried
        // until it is gone.
        settleUntil { activity.supportFragmentManager.findFragmentByTag(AccountBottomSheet.TAG) == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag(AccountBottomSheet.TAG))

        // Once logged in, showIfLoggedOut runs the action at once, so the count is 2 without
        // settling and no sheet is added.
        AccountBottomSheet { actions++ }.showIfLoggedOut(activity.supportFragmentManager)
        assertEquals(2, actions)
        assertNull(activity.supportFragmentManager.findFragmentByTag(AccountBottomSheet.TAG))
    }

    @Test
    fun wrongPasswordKeepsSheetOpen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        var actions = 0
        // showLogin makes the sheet submit a login; the e-mail is unique, so the backend has no
        // matching account.
        val sheet = AccountBottomSheet { actions++ }.apply { showLogin = true }
        sheet.showIfLoggedOut(activity.supportFragmentManager)
        settleUntil { sheet.view != null }
        sheet.type(R.id.account_email, "nobody.${System.nanoTime()}@example.org")
        sheet.type(R.id.account_password, "wrong-password")
        sheet.requireView().findViewById<android.view.View>(R.id.account_submit).performClick()
        val error = sheet.requireView().findViewById<android.widget.TextView>(R.id.account_error)
        // The error view is looked up once and polled until the failed login makes it visible.
        settleUntil { error.visibility == android.view.View.VISIBLE }

        assertEquals(android.view.View.VISIBLE, error.visibility)
        assertEquals(0, actions)
        assertFalse(AuthFactory.getInstance().userLoggedIn())
        // isAdded shows the failed login neither ran the action nor dismissed the sheet.
        assertTrue(sheet.isAdded)
    }
}
