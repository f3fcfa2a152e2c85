/*
 * Buys credit by SEPA through the app's own screens, with every tap and keystroke sent to views
 * where they are drawn, then checks the result screen and the balance read back from the backend.
 * touch scrolls a view into sight, asserts it lies wholly inside its window, then taps it through
 * AppRun. type builds on touch: it clears the field with delete keys and types the new text
 * through the virtual keyboard's key map. shown collects visible TextViews so the pay button can
 * be found by its label. The test changes the default locale, the currency state and the login,
 * and restore resets them after each test.
 */
package de.landavik.app.account

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.buycredits.BuyCreditSuccessActivity
import de.landavik.app.activities.checkout.SEPAActivity
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.utils.CheckoutClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** Account and credit screens used by a finger where their views are drawn, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class AccountByTouchTest {

    /**
     * Read when the test instance is built, so restore can put back the locale the run started
     * with.
     */
    private val locale = Locale.getDefault()

    @After
    fun restore() {
        Locale.setDefault(locale)
        CurrencyUtils.parseCurrencyResult(null)
        // Ends the session the test registered, so the next test starts logged out.
        AuthFactory.getInstance().logout()
    }

    /** A finger on [view] where it is drawn, the screen scrolled to it first; it must lie inside the window. */
    private fun touch(view: View) {
        // With immediate set to true, scrolling parents move at once to bring the whole view
        // rectangle on screen; the settle lets layout finish before the position is read.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        AppRun.settle(300)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val root = view.rootView
        // Fails, naming the view and its window position, if it is hidden, has zero size or sticks
        // out of the root; for example, a 100x40 view at (0, 790) in an 800-tall root fails
        // because its bottom is at 830.
        assertTrue("$view at ${at.toList()}", view.isShown && view.width > 0 && view.height > 0 &&
            Rect(0, 0, root.width, root.height).contains(Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)))
        AppRun.tap(view)
    }

    /**
     * Walks the tree depth first, and a hidden group drops its whole subtree; buttons are
     * TextViews, so they are collected too.
     */
    private fun shown(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Touches [field] and types [text] over what it held, as a keyboard does. */
    private fun type(field: EditText, text: String) {
        touch(field)
        val root = field.rootView
        // Moving the cursor to the end makes each delete remove one character backward; the repeat
        // count is the length read before deleting, so a 5-character field gets 5 down/up pairs.
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MOVE_END))
        repeat(field.text.length) {
            root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        }
        // The virtual keyboard map turns each character into the key events that would type it, so
        // the field's own input handling sees them.
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).forEach { root.dispatchKeyEvent(it) }
        AppRun.settle(100)
    }

    /** Logged in, in Germany: the Credits tab, a package, SEPA with every field typed, pay: the balance rises and the success screen opens. */
    @Test
    fun creditBoughtBySepaByTouch() = AppRun.withBackend {
        Locale.setDefault(Locale.GERMANY) // SEPA is offered in Germany, in euros
        CurrencyUtils.parseCurrencyResult(null)
        // The nanoTime suffix gives each run a fresh email on the backend stub; settleUntil then
        // waits for the session.
        RegisterViewModel().registerClick("g1t.${System.nanoTime()}@example.org", "secret12", "Ann", "Test", null, true, false)
        settleUntil { AuthFactory.getInstance().userLoggedIn() }
        val main = AppRun.launch(Intent()).get()
        touch(main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById(R.id.menu_credit))
        AppRun.settle(2000)
        val screen = main.supportFragmentManager.findFragmentById(R.id.content_frame)!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        settleUntil { list.childCount == 3 } // the packages' rows all have room on the screen
        touch(list.findViewHolderForAdapterPosition(2)!!.itemView) // the 50 EUR package
        touch(screen.findViewById(R.id.btn_sepa))
        AppRun.settle(500)

        // The SEPA button starts SEPAActivity for a result, which is only recorded here, so the
        // test builds that activity from the recorded intent.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(SEPAActivity::class.java.name, started.intent.component?.className)
        val sepa = Robolectric.buildActivity(SEPAActivity::class.java, started.intent).setup().get()
        AppRun.settle(500)
        mapOf(R.id.txt_firstname to "Ann", R.id.txt_surname to "Test", R.id.txt_company to "Ann Co", R.id.txt_street to "Main St 1",
            R.id.txt_zip to "10115", R.id.txt_city to "Berlin", R.id.country_text to "Deutschland", R.id.txt_iban to "DE89370400440532013000",
            R.id.txt_bic to "COBADEFFXXX", R.id.txt_email to "ann@example.org").forEach { (id, text) -> type(sepa.findViewById(id), text) }
        // The IBAN field groups its 22 typed characters into blocks of four, giving six blocks.
        assertEquals("DE89 3704 0044 0532 0130 00", sepa.findViewById<EditText>(R.id.txt_iban).text.toString())
        val pay = shown(sepa.window.decorView).filter { it.text.toString() == sepa.getString(R.string.label_pay_now) }
        assertEquals(1, pay.size) // one pay button, and it pays
        touch(pay.single())
        settleUntil { sepa.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sepa).resultCode)
        // Hands SEPA's result back to the main screen as the system would; this is what starts the
        // success screen.
        shadowOf(main).receiveResult(started.intent, shadowOf(sepa).resultCode, shadowOf(sepa).resultIntent)
        AppRun.settle(500)

        assertEquals(BuyCreditSuccessActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        var refreshed = false
        CheckoutClient.refreshBalanceAsync(object : CheckoutClient.OnBalanceAsync { override fun onDone() { refreshed = true } })
        // The callback sets the flag that this wait polls.
        settleUntil { refreshed }
        // compareTo ignores scale, so "57.5" and "57.50" compare equal; the 50 EUR package plus 15
        // % is 57.50.
        assertEquals(0, PostCardFactory.getUserModel().balance.toBigDecimal().compareTo("57.50".toBigDecimal())) // with its +15 % bonus
    }
}
