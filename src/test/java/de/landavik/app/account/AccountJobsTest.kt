package de.landavik.app.account

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.ImprintAndCoActivity
import de.landavik.app.activities.InviteFriendsFragmentActivity
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.activities.SettingsActivity
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.dialogs.BadgeBottomSheet
import de.landavik.app.dialogs.OneEditDialogFragment
import de.landavik.app.features.order.archive.activity.OrderActivity
import de.landavik.app.model.AuthFactory
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import org.junit.Assert.assertFalse
import de.landavik.app.activities.buycredits.BuyCreditsFragment
import de.landavik.app.activities.login.UserAccountActivity
import de.landavik.app.analytics.VariableManager
import de.landavik.app.data.BackstackService
import de.landavik.app.features.creditrecharge.CreditRechargeFragmentActivity
import de.landavik.app.fragments.keys.Key
import de.landavik.app.fragments.keys.extension.BuyCreditsKey
import de.landavik.app.fragments.keys.extension.InviteFriendsKey
import de.landavik.app.fragments.main.InviteFriendsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs of areas G and I from the app's start: the bottom bar's credit (G1) and rewards (G4) tabs,
 * the profile tab (I2) and the account screen's entries to recharge (G1), invite (G4) and imprint (I6).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class AccountJobsTest {

    private val menu = VariableManager.bottom_navigation_menu
    private val profileEnabled = menu["Profile"]!!["enabled"]!!
    private val designsEnabled = menu["Designs"]!!["enabled"]!!

    /** The bar holds at most 5 tabs: the profile tab takes the designs tab's place. */
    private fun withProfileTab() {
        menu["Profile"]!!["enabled"] = true
        menu["Designs"]!!["enabled"] = false
    }

    @After
    fun restoreMenu() {
        menu["Profile"]!!["enabled"] = profileEnabled
        menu["Designs"]!!["enabled"] = designsEnabled
        AuthFactory.getInstance().logout()
    }

    private fun tab(main: MPCAMainActivity, id: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        AppRun.settle(2000)
    }

    /** Starts what [from] started last and lets it load. */
    private fun <T : AppCompatActivity> follow(from: android.app.Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        val activity = Robolectric.buildActivity(type, next).setup().get()
        AppRun.settle(2000)
        return activity
    }

    @Test
    fun creditAndRewardTabs() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        val backstack = BackstackService.getBackstack(main)

        tab(main, R.id.menu_credit)
        assertTrue(backstack.top<Key>() is BuyCreditsKey)
        val credits = main.supportFragmentManager.findFragmentById(R.id.content_frame)
        assertTrue(credits is BuyCreditsFragment)
        assertTrue(AppRun.visibleTexts(credits!!.requireView()).isNotEmpty())

        tab(main, R.id.menu_rewards)
        assertTrue(backstack.top<Key>() is InviteFriendsKey)
        val invite = main.supportFragmentManager.findFragmentById(R.id.content_frame)
        assertTrue(invite is InviteFriendsFragment)
        assertTrue(AppRun.visibleTexts(invite!!.requireView()).isNotEmpty())
    }

    @Test
    fun profileTabOpensAccountAndItsEntries() = AppRun.withBackend {
        withProfileTab()
        val main = AppRun.launch(Intent()).get()
        tab(main, R.id.menu_profile)
        val account = follow(main, UserAccountActivity::class.java)
        val view = account.window.decorView

        view.findViewById<View>(R.id.btn_buy_credits).performClick()
        val recharge = follow(account, CreditRechargeFragmentActivity::class.java)
        assertTrue(AppRun.visibleTexts(recharge.window.decorView).isNotEmpty())

        view.findViewById<View>(R.id.btn_free_credit).performClick()
        val invite = follow(account, InviteFriendsFragmentActivity::class.java)
        assertTrue(AppRun.visibleTexts(invite.window.decorView).isNotEmpty())

        view.findViewById<View>(R.id.btn_terms_conditions).performClick()
        val imprint = follow(account, ImprintAndCoActivity::class.java)
        assertTrue(AppRun.visibleTexts(imprint.window.decorView).isNotEmpty())
    }

    /** Logged in: the account screen redeems a voucher (G2), shows the badges (G5), opens the orders (H1) and the settings, which log out (I3). */
    @Test
    fun loggedInAccountRedeemsOpensOrdersAndLogsOut() = AppRun.withBackend {
        withProfileTab()
        val main = AppRun.launch(Intent()).get()
        // Registered after the start: a signed-in start stores the design favourites in ObjectBox, which the host lacks.
        RegisterViewModel().registerClick("g.jobs.${System.nanoTime()}@example.org", "secret12", "Ann", "Test", null, true, false)
        settleUntil { AuthFactory.getInstance().userLoggedIn() }
        tab(main, R.id.menu_profile)
        val account = follow(main, UserAccountActivity::class.java)
        val fragment: Fragment = account.supportFragmentManager.findFragmentById(R.id.content_frame)!!

        account.findViewById<View>(R.id.btn_redeem_code).performClick()
        AppRun.settle(500)
        val dialog = fragment.childFragmentManager.findFragmentByTag("redeemFriend") as OneEditDialogFragment
        dialog.requireView().findViewById<EditText>(R.id.edittxt1).setText("WELCOME10")
        dialog.requireView().findViewById<View>(R.id.button_right).performClick()
        settleUntil { fragment.childFragmentManager.findFragmentByTag("accountHint") != null }
        val hint = fragment.childFragmentManager.findFragmentByTag("accountHint")!!
        assertTrue(AppRun.visibleTexts(hint.requireView()).contains("Code redeemed"))

        account.findViewById<View>(R.id.txt_see_all_badges).performClick()
        settleUntil { fragment.childFragmentManager.findFragmentByTag("badgeSheet")?.view != null }
        assertTrue(fragment.childFragmentManager.findFragmentByTag("badgeSheet") is BadgeBottomSheet)

        account.findViewById<View>(R.id.btn_my_orders).performClick()
        val orders = follow(account, OrderActivity::class.java)
        assertTrue(AppRun.visibleTexts(orders.window.decorView).isNotEmpty())

        account.findViewById<Toolbar>(R.id.tbAccount).menu.performIdentifierAction(R.id.menuItemSettings, 0)
        val settings = follow(account, SettingsActivity::class.java)
        settings.findViewById<View>(R.id.btn_logout).performClick()
        // ButterKnife's click debounce is process-wide; its re-enabling runs on this test's looper.
        AppRun.settle(200)
        assertFalse(AuthFactory.getInstance().userLoggedIn())
        assertEquals(MPCAMainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
