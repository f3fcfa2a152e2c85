/*
 * Robolectric tests that drive the address book through its screens. The screens are the main
 * activity's Addresses tab, the add/edit form with its relationship sheet, the choose-mode book
 * used for a card, phone-contact import, the request-address screen and a contact's send sheet.
 * Each test runs inside AppRun.withBackend and calls AppRun.settle after each UI step, so posted
 * and background work can finish before anything is asserted. Results are read from the Koin-held
 * ContactRepository under runBlocking, or from PostCardFactory's card model. saveContact,
 * tapWhereDrawn and longPress build the form activity and the synthetic MotionEvents the tests
 * share.
 */
package de.landavik.app.addressbook

import android.app.Activity
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.view.KeyCharacterMap
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.analytics.VariableManager
import de.landavik.app.addressbook.rework.LegacyAddressBookActivity
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.data.BackstackService
import de.landavik.app.features.addressbook.AddEditContactActivity
import de.landavik.app.features.addressbook.AddressBookFragment
import de.landavik.app.features.addressbook.AddressBookKey
import de.landavik.app.features.addressbook.contracts.LaunchAddressBookContract
import de.landavik.app.features.addressbook.dialogs.RelationshipBottomSheet
import de.landavik.app.features.addressbook.dialogs.SendAsProductBottomSheet
import de.landavik.app.features.addressbook.requestaddress.RequestAddressActivity
import de.landavik.app.features.addressbook.viewpager.RelationListPagerFragment
import de.landavik.app.account.settleUntil
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.fragments.keys.Key
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.BaseCursor
import java.time.Duration
import kotlin.math.abs

/** The new address book (Room) from the app's start: the "Addresses" tab, its add button and its list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class AddressBookJobsTest {

    /** Fills the add/edit screen the intent starts, saves it and returns to the list. */
    private fun saveContact(intent: Intent, fill: (AddEditContactActivity) -> Unit) {
        // setup() takes the form through create, start and resume, so it is on screen before the
        // lambda fills it.
        val controller = Robolectric.buildActivity(AddEditContactActivity::class.java, intent).setup()
        // Lets the form's startup work finish before the lambda reads or writes its views.
        AppRun.settle(1000)
        val screen = controller.get()
        fill(screen)
        AppRun.settle(300)
        val save = screen.findViewById<View>(R.id.btnAddAddress)
        // Asserting this before the click makes a missing mandatory field fail here, with a
        // message, instead of as a click that silently does nothing.
        assertTrue("save enabled with the mandatory fields", save.isEnabled)
        save.performClick()
        AppRun.settle(1500)
        // Finishing shows that the save path ran to its end; the repository reads made after
        // saveContact depend on that.
        assertTrue(screen.isFinishing)
        // Tears the form down so it does not stay alive alongside the main activity or the next
        // form built.
        controller.pause().stop().destroy()
    }

    /** The tab opens the book; a contact added there is stored in Room, listed, and edited by tapping it. */
    @Test
    fun addressesTabAddsListsAndEditsContacts() = AppRun.withBackend {
        // An empty intent starts the app's main activity, the one whose bottom navigation and
        // content frame are read below.
        val controller = AppRun.launch(Intent())
        val main = controller.get()
        // Setting selectedItemId runs the bottom navigation's selection listener, as a tap on the
        // tab would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_addresses
        AppRun.settle(1500)
        // The backstack key and the fragment placed in content_frame are both checked, so
        // navigation and the shown screen must agree.
        assertTrue(BackstackService.getBackstack(main).top<Key>() is AddressBookKey)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) is AddressBookFragment)

        // Add: the book's add button opens the empty form
        main.findViewById<View>(R.id.contactImageFab).performClick()
        // Robolectric only records the started intent; saveContact builds the form from that
        // intent itself.
        val add = shadowOf(main).nextStartedActivity
        assertEquals(AddEditContactActivity::class.java.name, add.component?.className)
        saveContact(add) { screen ->
            screen.findViewById<TextView>(R.id.edTxtNameAddAddress).text = "Erika Muster"
            screen.findViewById<TextView>(R.id.edTxtStreetAddAddress).text = "Hauptstr. 1"
            screen.findViewById<TextView>(R.id.edTxtZipAddAddress).text = "10115"
            screen.findViewById<TextView>(R.id.edTxtCityAddAddress).text = "Berlin"
            // The device country (Robolectric's locale) may need a state from its list
            val state = screen.findViewById<AutoCompleteTextView>(R.id.edTxtStateAddAddress)
            // setText with filter false sets the text without letting the AutoCompleteTextView
            // filter and open its dropdown. The state is only filled when its input is shown for
            // the locale's country.
            if (screen.findViewById<View>(R.id.textInputStateAddAddress).isShown) state.setText(state.adapter.getItem(0).toString(), false)
            // The relationship card opens the relations by category; a relation held down is chosen and saved to the form
            screen.findViewById<View>(R.id.cardAddRelationshipAddAddress).performClick()
            AppRun.settle(1500)
            // The sheet is looked up by the "relationship" tag it is shown under.
            val sheet = screen.supportFragmentManager.findFragmentByTag("relationship") as RelationshipBottomSheet
            val page = sheet.childFragmentManager.fragments.filterIsInstance<RelationListPagerFragment>().first()
            val relationList = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewRelationship)
            // Holding child 0 past the long-press timeout chooses the first relation of the first
            // category.
            longPress(relationList.getChildAt(0))
            // A tap on another relation chooses it instead; a tap on the chosen one lets it go, a long press takes the first again
            longPress(relationList.getChildAt(1), hold = false)
            longPress(relationList.getChildAt(1), hold = false)
            longPress(relationList.getChildAt(0))
            // Saving the sheet must write the chosen relation into the form's relationship text,
            // which the next assert checks.
            sheet.requireView().findViewById<View>(R.id.btnSaveRelationship).performClick()
            AppRun.settle(1000)
            assertTrue(screen.findViewById<TextView>(R.id.txtAddRelationshipAddAddress).text.isNotEmpty())
        }
        val repository = GlobalContext.get().get<ContactRepository>()
        // single() fails if the store holds anything other than the one contact this test saved.
        val stored = runBlocking { repository.getLocalContacts() }.single()
        assertEquals("Erika Muster", stored.fullName)
        assertEquals("Berlin", stored.address.city)
        val relations = runBlocking { repository.getContactRelationCategories() }.first().relations
        // Matching the first relation of the first category shows that the long-pressed row, child
        // 0, was the one saved.
        assertEquals(relations.first().id, stored.relationId)

        // Back on the book, the contact is listed; tapping it opens it for editing
        controller.pause().resume()
        AppRun.settle(1500)
        // isShown skips copies of the name that are in the view tree but hidden.
        val row = AppRun.findAll(main.window.decorView).first { it is TextView && it.text.toString() == "Erika Muster" && it.isShown }
        var clickable: View = row
        // Climbs from the name's TextView to the nearest ancestor with a click listener, the row's
        // clickable container. If no such ancestor exists, the cast fails once the climb passes
        // the root.
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        val edit = shadowOf(main).nextStartedActivity
        // The edit intent must carry the id Room gave the contact.
        assertEquals(stored.id, edit.getLongExtra(AddEditContactActivity.CONTACT_ID, 0L))
        saveContact(edit) { screen ->
            assertEquals("Erika Muster", screen.findViewById<TextView>(R.id.edTxtNameAddAddress).text.toString())
            screen.findViewById<TextView>(R.id.edTxtCityAddAddress).text = "Hamburg"
        }
        val edited = runBlocking { repository.getLocalContacts() }.single()
        // An unchanged id shows that the edit updated the stored row rather than adding a second
        // contact.
        assertEquals(stored.id, edited.id)
        assertEquals("Hamburg", edited.address.city)
    }

    /** By touches: the form's fields, its relationship card and Save each take the finger laid on them where they are drawn. */
    @Test
    fun theContactFormIsFilledByTouchesWhereItsViewsAreDrawn() = AppRun.withBackend {
        val main = openBook()
        main.findViewById<View>(R.id.contactImageFab).performClick()
        val controller = Robolectric.buildActivity(AddEditContactActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppRun.settle(1000)
        val screen = controller.get()
        val window = screen.window.decorView
        val repository = GlobalContext.get().get<ContactRepository>()
        // linkedMapOf keeps insertion order, so the fields are tapped and typed from top to
        // bottom, with a state added last when one is needed.
        val typed = linkedMapOf(R.id.edTxtNameAddAddress to "Erika Muster", R.id.edTxtStreetAddAddress to "Hauptstr 1",
            R.id.edTxtExtraAddAddress to "Hinterhaus", R.id.edTxtZipAddAddress to "10115", R.id.edTxtCityAddAddress to "Berlin",
            R.id.edTxtPhoneAddAddress to "030123", R.id.edTxtEmailAddAddress to "erika@example.org")
        // The device country (Robolectric's locale) may ask for a state from its list
        val state = screen.findViewById<AutoCompleteTextView>(R.id.edTxtStateAddAddress)
        if (screen.findViewById<View>(R.id.textInputStateAddAddress).isShown) typed[R.id.edTxtStateAddAddress] = state.adapter.getItem(0).toString()
        for ((id, text) in typed) {
            val field = screen.findViewById<TextView>(id)
            // Focus must move to the field by the tap alone. The assert message is the field's
            // resource name, so a failure says which field missed it.
            tapWhereDrawn(screen, field)
            assertEquals(screen.resources.getResourceEntryName(id), field, window.findFocus())
            // The virtual keyboard map turns each character into key down/up events, with shift
            // for capitals. Dispatched to the window, they reach whichever view has focus, which
            // is why the focus assert comes first.
            KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).forEach { window.dispatchKeyEvent(it) }
            assertEquals(text, field.text.toString())
        }
        // The relationship card opens its sheet; the form stays open and unsaved
        tapWhereDrawn(screen, screen.findViewById(R.id.cardAddRelationshipAddAddress))
        val sheet = screen.supportFragmentManager.findFragmentByTag("relationship") as RelationshipBottomSheet
        assertTrue(sheet.isVisible)
        // The card tap must only open the sheet: the form is still open and nothing is stored yet.
        assertTrue(!screen.isFinishing && runBlocking { repository.getLocalContacts() }.isEmpty())
        // Dismissing the sheet clears the way to Save for the next touch.
        sheet.dismiss()
        AppRun.settle(500)
        tapWhereDrawn(screen, screen.findViewById(R.id.btnAddAddress))
        AppRun.settle(1500)
        assertTrue(screen.isFinishing)
        val stored = runBlocking { repository.getLocalContacts() }.single()
        // Each typed value must land in its own stored column, including the extra line, phone and
        // email.
        assertEquals(listOf("Erika Muster", "Hauptstr 1", "Hinterhaus", "10115", "Berlin", "030123", "erika@example.org"),
            listOf(stored.fullName, stored.address.firstAddressLine, stored.address.secondAddressLine, stored.address.zip,
                stored.address.city, stored.phoneNumber, stored.email))
        controller.pause().stop().destroy()
    }

    /** A finger on [view]'s centre as drawn in [screen]'s window; first it drags the form until the view lies in its open part. */
    private fun tapWhereDrawn(screen: AddEditContactActivity, view: View) {
        val window = screen.window.decorView
        // Top of a view in window coordinates, the space the MotionEvents below are dispatched in.
        fun y(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val scroll = screen.findViewById<View>(R.id.nestedScrollView)
        // The open part of the form runs from the scroll view's top to Save's top, because Save is
        // drawn over the bottom of the form.
        val top = y(scroll)
        val bottom = y(screen.findViewById(R.id.btnAddAddress)) // Save lies over the form's foot
        // Drags run down the scroll view's horizontal centre.
        val x = scroll.width / 2f
        // At most ten drags. return@repeat only ends the current round, but a view close enough to
        // stop one round stays unmoved, so every later round stops the same way.
        repeat(10) {
            // dy is how far the view's centre lies from the middle of the open part. Example: top
            // 100 and bottom 900 give a middle of 500; a view centred at 1300 gives dy 800.
            val dy = y(view) + view.height / 2f - (top + bottom) / 2f
            // Save needs no drag. Any other view stops once it lies within a quarter of the open
            // height of the middle: with the numbers above, |dy| < 200.
            if (view.id == R.id.btnAddAddress || abs(dy) < (bottom - top) / 4f) return@repeat
            // One drag covers at most 40% of the open height, so both ends stay inside it. Here
            // 800 is clamped to 320.
            val step = dy.coerceIn(-(bottom - top) * 0.4f, (bottom - top) * 0.4f)
            // The finger goes from middle + step/2 to middle − step/2: from 660 up to 340. That
            // moves the content up by about 320, so the view's centre comes near 980 and the next
            // round's dy is near 480.
            val from = (top + bottom) / 2f + step / 2
            val down = SystemClock.uptimeMillis()
            window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0))
            // Ten moves spaced 20 ms apart carry the finger across the step.
            for (i in 1..10) window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, MotionEvent.ACTION_MOVE, x, from - step * i / 10, 0))
            // held still before lifting, so the form does not fling on
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_MOVE, x, from - step, 0))
            // The finger lifts where the last move left it, so no extra distance is added.
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 520, MotionEvent.ACTION_UP, x, from - step, 0))
            AppRun.settle(100)
        }
        // After scrolling, the view's position is read again; the touch goes to its centre.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val cx = at[0] + view.width / 2f
        val cy = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, cx, cy, 0))
        // The finger lifts 50 ms after touching down, well short of the long-press timeout, so the
        // touch counts as a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, cx, cy, 0))
        AppRun.settle(500)
    }

    /** A finger held on [item] of its list until the long press is taken (or only tapping it, without [hold]). */
    private fun longPress(item: View, hold: Boolean = true) {
        // item.left and item.top are relative to the list, so the events are dispatched to the
        // list itself. The item's parent must be the RecyclerView.
        val list = item.parent as RecyclerView
        val x = item.left + item.width / 2f
        val y = item.top + item.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Advancing the main looper past the long-press timeout plus 100 ms runs the delayed
        // long-press callback while the finger is still down.
        if (hold) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // The up event takes the current uptime: after idleFor this is past the timeout, and
        // without hold it comes right after the down, making a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        AppRun.settle(300)
    }

    /** The card's address book (choose mode) lists the contacts; a tap on a row picks that contact for the card. */
    @Test
    fun aTapOnAContactsRowPicksItForTheCard() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        // The contact is stored directly, without going through the form.
        AppRun.putContact("Erika Muster")
        // With the card's recipients cleared, the last assert sees only what this tap picks.
        PostCardFactory.getCardModel().clearRecipients()
        val book = Robolectric.buildActivity(LegacyAddressBookActivity::class.java,
            LaunchAddressBookContract().createIntent(main, LaunchAddressBookContract.Options())).setup().get()
        AppRun.settle(1500)
        var row = AppRun.findAll(book.window.decorView).first { it is TextView && it.text.toString() == "Erika Muster" && it.isShown }
        // Climbs to the direct child of the RecyclerView, the row the list's tap handling sees.
        while (row.parent !is RecyclerView) row = row.parent as View
        // A row laid out with zero height would leave no point for the tap to land on.
        assertTrue("the row has its content's height", row.height > 0)
        AppRun.tap(row)
        assertEquals(listOf("Erika Muster"), PostCardFactory.getCardModel().recipientList.map { it.recipientName })
    }

    /** The stamp flow's address book, restricted to Germany, does not pick a contact in Austria for the card: the legacy book, then the one the address book test opens. */
    @Test
    fun aTapOnAContactOutsideTheRestrictedCountriesDoesNotPickIt() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        AppRun.putContact("Anna Wien", countryIso = "AT")
        try {
            // Both addressBookLayout values are run, so both books, the legacy one and the V1 one,
            // must refuse the contact.
            for (layout in listOf("default", "V1")) {
                VariableManager.addressBookLayout = layout
                PostCardFactory.getCardModel().clearRecipients()
                val book = Robolectric.buildActivity(LegacyAddressBookActivity::class.java, LaunchAddressBookContract()
                    .createIntent(main, LaunchAddressBookContract.Options(restrictToCountries = listOf("DE")))).setup().get()
                AppRun.settle(1500)
                var row = AppRun.findAll(book.window.decorView).first { it is TextView && it.text.toString() == "Anna Wien" && it.isShown }
                while (row.parent !is RecyclerView) row = row.parent as View
                AppRun.tap(row)
                // The layout name is the assert message, so a failure says which book picked the
                // contact.
                assertEquals(layout, emptyList<String>(), PostCardFactory.getCardModel().recipientList.map { it.recipientName })
            }
        } finally {
            // Restores the layout variable even after a failure, so later tests see the default
            // book.
            VariableManager.addressBookLayout = "default"
        }
    }

    /** Starts the app and opens the "Addresses" tab. */
    private fun openBook(): MPCAMainActivity {
        val main = AppRun.launch(Intent()).get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_addresses
        AppRun.settle(1500)
        return main
    }

    /** The add form's "import from contacts" picks a postal address from the phone; saved, it is in Room. */
    @Test
    fun importFromThePhonesContactsFillsTheNewContact() = AppRun.withBackend {
        val main = openBook()
        main.findViewById<View>(R.id.contactImageFab).performClick()
        saveContact(shadowOf(main).nextStartedActivity) { screen ->
            screen.findViewById<Toolbar>(R.id.tbAddAddress).menu.performIdentifierAction(R.id.import_recipient, 0)
            // The pick is recorded as started for a result; receiveResult below answers that same
            // intent.
            val pick = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_PICK, pick.action)
            assertEquals(StructuredPostal.CONTENT_TYPE, pick.type)
            // The data-row URI the pick result returns and the content resolver is set up to
            // answer.
            val picked = Uri.parse("content://com.android.contacts/data/7")
            val row = MatrixCursor(arrayOf(StructuredPostal.DISPLAY_NAME, StructuredPostal.STREET, StructuredPostal.POSTCODE,
                StructuredPostal.CITY, StructuredPostal.COUNTRY)).apply { addRow(arrayOf("Max Beispiel", "Ring 2", "20095", "Hamburg", "Germany")) }
            // Robolectric's setCursor takes a BaseCursor, so a wrapper hands the four cursor calls
            // it overrides to the one-row MatrixCursor.
            shadowOf(screen.contentResolver).setCursor(picked, object : BaseCursor() {
                override fun moveToFirst() = row.moveToFirst()
                override fun getColumnIndex(columnName: String) = row.getColumnIndex(columnName)
                override fun getString(columnIndex: Int): String? = row.getString(columnIndex)
                override fun close() = row.close()
            })
            // Delivers RESULT_OK with the picked URI, as the contacts picker would.
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
            AppRun.settle(1000)
            assertEquals("Hamburg", screen.findViewById<TextView>(R.id.edTxtCityAddAddress).text.toString())
        }
        val stored = runBlocking { GlobalContext.get().get<ContactRepository>().getLocalContacts() }.single()
        assertEquals("Max Beispiel", stored.fullName)
        // The imported country name "Germany" is stored as its ISO code DE.
        assertEquals("DE", stored.address.countryIso)
    }

    /** The book's header "request address" opens the ask-a-friend screen, which shares the user's address link. */
    @Test
    fun headerRequestAddressSharesTheAddressLink() = AppRun.withBackend {
        // nanoTime makes the email differ between runs.
        RegisterViewModel().registerClick("e4.${System.nanoTime()}@example.org", "secret12", "Juna", "Kestrel", null, true, false)
        // Registration completes asynchronously; settleUntil waits until the user is logged in.
        settleUntil { AuthFactory.getInstance().userLoggedIn() }
        val main = openBook()
        main.findViewById<View>(R.id.cardRequestAddress).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(RequestAddressActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(RequestAddressActivity::class.java, started).setup().get()
        screen.findViewById<View>(R.id.btnRequestAddress).performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        // The started activity is a chooser, which carries the actual send intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The text names the user once and ends with the user's address-book link
        val user = AuthFactory.getInstance().getUserModel()
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // Splitting on the name yields one more piece than there are occurrences. For example,
        // "Hi, Juna Kestrel here: link" splits into 2 pieces, so the name occurs once.
        assertEquals(1, text.split("Juna Kestrel").size - 1)
        assertTrue(text.endsWith(user.addressBookLink))
        // Logging out keeps the registered user out of later tests.
        AuthFactory.getInstance().logout()
    }

    /** A contact's "send" sheet starts a postcard to that contact at the design selection. */
    @Test
    fun aContactsSendSheetStartsAPostcardToIt() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        // putContact returns the stored id, which the card's recipient must match at the end.
        val id = AppRun.putContact("Erika Muster")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_addresses
        AppRun.settle(1500)
        var row = AppRun.findAll(main.window.decorView).first { it is TextView && it.text.toString() == "Erika Muster" && it.isShown }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val controller = Robolectric.buildActivity(AddEditContactActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppRun.settle(1000)
        val screen = controller.get()
        val menu = screen.findViewById<Toolbar>(R.id.tbAddAddress).menu
        // The send item is found by its title, and single() fails unless exactly one item carries
        // it.
        val send = (0 until menu.size()).map { menu.getItem(it) }.single { it.title == screen.getString(R.string.label_send) }
        menu.performIdentifierAction(send.itemId, 0)
        AppRun.settle(500)
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<SendAsProductBottomSheet>().single()
        sheet.requireView().findViewById<View>(R.id.btnPostcardSendAsBottomsheet).performClick()
        AppRun.settle(1000)
        // The card's recipient list must hold exactly this contact's id.
        assertEquals(listOf(id), PostCardFactory.getCardModel().recipientList.map { it.id })
        // The main activity is started with SHOW_SELECT_STYLE set, so it opens at the design
        // selection.
        assertTrue(shadowOf(screen).nextStartedActivity.getBooleanExtra(MPCAMainActivity.SHOW_SELECT_STYLE, false))
    }
}
