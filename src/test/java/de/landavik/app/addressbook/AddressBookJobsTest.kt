package de.landavik.app.addressbook

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.data.BackstackService
import de.landavik.app.features.addressbook.AddEditContactActivity
import de.landavik.app.features.addressbook.AddressBookFragment
import de.landavik.app.features.addressbook.AddressBookKey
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

/** The new address book (Room) from the app's start: the "Addresses" tab, its add button and its list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class AddressBookJobsTest {

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Fills the add/edit screen the intent starts, saves it and returns to the list. */
    private fun saveContact(intent: Intent, fill: (AddEditContactActivity) -> Unit) {
        val controller = Robolectric.buildActivity(AddEditContactActivity::class.java, intent).setup()
        AppRun.settle(1000)
        val screen = controller.get()
        fill(screen)
        AppRun.settle(300)
        val save = screen.findViewById<View>(R.id.btnAddAddress)
        assertTrue("save enabled with the mandatory fields", save.isEnabled)
        save.performClick()
        AppRun.settle(1500)
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
    }

    /** E1 + E2: the tab opens the book; a contact added there is stored in Room, listed, and edited by tapping it. */
    @Test
    fun addressesTabAddsListsAndEditsContacts() = AppRun.withBackend {
        val controller = AppRun.launch(Intent())
        val main = controller.get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_addresses
        AppRun.settle(1500)
        assertTrue(BackstackService.getBackstack(main).top<Key>() is AddressBookKey)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) is AddressBookFragment)

        // E2 add: the book's add button opens the empty form
        main.findViewById<View>(R.id.contactImageFab).performClick()
        val add = shadowOf(main).nextStartedActivity
        assertEquals(AddEditContactActivity::class.java.name, add.component?.className)
        saveContact(add) { screen ->
            screen.findViewById<TextView>(R.id.edTxtNameAddAddress).text = "Erika Muster"
            screen.findViewById<TextView>(R.id.edTxtStreetAddAddress).text = "Hauptstr. 1"
            screen.findViewById<TextView>(R.id.edTxtZipAddAddress).text = "10115"
            screen.findViewById<TextView>(R.id.edTxtCityAddAddress).text = "Berlin"
            // The device country (Robolectric's locale) may need a state from its list
            val state = screen.findViewById<AutoCompleteTextView>(R.id.edTxtStateAddAddress)
            if (screen.findViewById<View>(R.id.textInputStateAddAddress).isShown) state.setText(state.adapter.getItem(0).toString(), false)
        }
        val repository = GlobalContext.get().get<ContactRepository>()
        val stored = runBlocking { repository.getLocalContacts() }.single()
        assertEquals("Erika Muster", stored.fullName)
        assertEquals("Berlin", stored.address.city)

        // E1: back on the book, the contact is listed; tapping it opens it for editing
        controller.pause().resume()
        AppRun.settle(1500)
        val row = views(main.window.decorView).first { it is TextView && it.text.toString() == "Erika Muster" && it.isShown }
        var clickable: View = row
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(stored.id, edit.getLongExtra(AddEditContactActivity.CONTACT_ID, 0L))
        saveContact(edit) { screen ->
            assertEquals("Erika Muster", screen.findViewById<TextView>(R.id.edTxtNameAddAddress).text.toString())
            screen.findViewById<TextView>(R.id.edTxtCityAddAddress).text = "Hamburg"
        }
        val edited = runBlocking { repository.getLocalContacts() }.single()
        assertEquals(stored.id, edited.id)
        assertEquals("Hamburg", edited.address.city)
    }
}
