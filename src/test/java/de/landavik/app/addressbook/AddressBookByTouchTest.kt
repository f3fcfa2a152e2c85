/*
 * Launches the real app under AppRun.withBackend and drives the Addresses tab by taps. It selects
 * the tab through the bottom navigation and waits with AppRun.settle for its content. Screens
 * opened by a tap are checked through Robolectric's record of started intents: an intent is either
 * built into an activity with buildActivity or handed to AppRun.follow with the expected class.
 * Tests that log a user in log out at their end. The country search arrives as virtual-keyboard
 * key events, so the field's own text handling runs.
 */
package de.landavik.app.addressbook

import android.content.Intent
import android.view.KeyCharacterMap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.account.settleUntil
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.features.addressbook.AddEditContactActivity
import de.landavik.app.features.addressbook.countrypicker.CountryPicker
import de.landavik.app.features.addressbook.requestaddress.RequestAddressActivity
import de.landavik.app.model.AuthFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Addresses tab and its contact form's country picker, used by touches where their views are drawn (411x891). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class AddressBookByTouchTest {

    /** A touch on a contact's row opens that contact. */
    @Test
    fun contactRowOpensByTouch() = AppRun.withBackend {
        // Registering before launch means the app starts with a logged-in user.
        RegisterViewModel().registerClick("touch.${System.nanoTime()}@example.org", "secret12", "Juna", "Kestrel", null, true, false)
        settleUntil { AuthFactory.getInstance().userLoggedIn() }
        val main = AppRun.launch(Intent()).get()
        // putContact returns the stored contact's id, which is later compared with the intent's
        // CONTACT_ID extra.
        val id = AppRun.putContact("Erika Muster")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_addresses
        AppRun.settle(1500)
        // findAll walks the whole view tree, and isShown restricts the match to a name actually
        // visible on screen.
        val name = AppRun.findAll(main.window.decorView).first { it is TextView && it.text.toString() == "Erika Muster" && it.isShown }
        var row = name
        // Climbs from the name's TextView to the direct child of the RecyclerView, which is the
        // row.
        while (row.parent !is RecyclerView) row = row.parent as View
        // Full list width and less than a third of the window height tell a single row apart from
        // a view filling the page.
        assertTrue("the row is as wide as the list and lower than the page", row.width == (row.parent as View).width && row.height < main.window.decorView.height / 3)
        // The tap lands on the name inside the row and must reach the row's click handling.
        AppRun.tap(name)
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(AddEditContactActivity::class.java.name, edit.component?.className)
        // The default 0L is never a stored id, so a missing extra fails the check.
        assertEquals(id, edit.getLongExtra(AddEditContactActivity.CONTACT_ID, 0L))
        AuthFactory.getInstance().logout()
    }

    /** A guest's touch on the "request address" header asks for a login (the account sheet); logged in, the shared text carries the user's name and code. */
    @Test
    fun guestRequestingAnAddressLogsInFirst() = AppRun.withBackend {
        // Nothing is registered here, so the app starts as a guest and the request tap must end at
        // the account sheet.
        val main = AppRun.launch(Intent()).get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_addresses
        AppRun.settle(1500)
        AppRun.tap(main.findViewById(R.id.cardRequestAddress))
        // Null means the tap started no activity while the sheet was shown instead.
        assertNull(shadowOf(main).nextStartedActivity)
        val sheet = (main.supportFragmentManager.findFragmentByTag(AccountBottomSheet.TAG) as AccountBottomSheet).requireView()
        // Fills the sheet's four fields; the address is unique per run.
        mapOf(R.id.account_first_name to "Juna", R.id.account_last_name to "Kestrel", R.id.account_email to "ask.${System.nanoTime()}@example.org",
            R.id.account_password to "secret12").forEach { (field, text) -> sheet.findViewById<EditText>(field).setText(text) }
        AppRun.tap(sheet.findViewById(R.id.account_submit))
        // After the sheet's registration succeeds, its waiting action starts the request screen.
        // peekNextStartedActivity leaves that intent queued for AppRun.follow.
        settleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val ask = AppRun.follow(main, RequestAddressActivity::class.java)
        AppRun.tap(ask.findViewById(R.id.btnRequestAddress))
        // The share button starts a chooser, whose wrapped intent under EXTRA_INTENT carries the
        // shared text.
        val text = shadowOf(ask).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val code = AuthFactory.getInstance().userModel.friendscode
        // With code K, the text must start with "Juna Kestrel " and end with
        // "/addressbook/?code=K"; isNotEmpty keeps an empty code from passing the suffix check.
        assertTrue(text, code.isNotEmpty() && text.startsWith("Juna Kestrel ") && text.endsWith("/addressbook/?code=$code"))
        AuthFactory.getInstance().logout()
    }

    /** The form's country field opens the picker; the search typed into it narrows the rows, and a touch on a row sets the country. */
    @Test
    fun countryPickerSearchesAndPicksByTouch() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_addresses
        AppRun.settle(1500)
        // The FAB's intent is built into a controller, so the test can drive the form and destroy
        // it at the end.
        AppRun.tap(main.findViewById(R.id.contactImageFab))
        val controller = Robolectric.buildActivity(AddEditContactActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppRun.settle(1000)
        val screen = controller.get()
        screen.findViewById<View>(R.id.edTxtCountryAddAddress).performClick()
        AppRun.settle(1000)
        // The click on the country field adds the picker fragment under the tag COUNTRY_PICKER.
        val picker = screen.supportFragmentManager.findFragmentByTag("COUNTRY_PICKER") as CountryPicker
        val sheet = picker.requireView()
        val search = sheet.findViewById<TextView>(R.id.edTxtCountryPicker)
        // The tap gives the search field focus, which the key events dispatched from the root need
        // to reach it.
        AppRun.tap(search)
        assertTrue(search.hasFocus())
        // getEvents turns each character into down and up key events, which reach the focused
        // field the way typing would.
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("France".toCharArray()).forEach { search.rootView.dispatchKeyEvent(it) }
        AppRun.settle(500)
        val list = sheet.findViewById<RecyclerView>(R.id.country_picker_recycler)
        // After filtering, the list's first child is the top match.
        val row = list.getChildAt(0)
        assertEquals("France", row.findViewById<TextView>(R.id.row_title).text.toString())
        // A height below the sheet's height rules out a row stretched over the whole sheet.
        assertTrue("the row lies in the window", row.width > 0 && row.height > 0 && row.height < sheet.height)
        AppRun.tap(row)
        AppRun.settle(500)
        // The touched row writes its country back into the form's country field.
        assertEquals("France", screen.findViewById<TextView>(R.id.edTxtCountryAddAddress).text.toString())
        // The controller was built outside AppRun, so the test ends the activity's lifecycle
        // itself.
        controller.pause().stop().destroy()
    }
}
