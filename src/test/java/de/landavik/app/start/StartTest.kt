/*
 * Starts the real application under Robolectric with a backend and checks three start paths: a
 * plain launch landing on the home screen, the first-start onboarding with privacy consent, and a
 * store deep link followed by back. AppRun supplies the backend, the launch and the wait for the
 * main looper. DeeplinkHandler.couponcode is static, so it is reset after each test.
 */
package de.landavik.app.start

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.activities.OnboardingActivity
import de.landavik.app.activities.SplashActivity
import de.landavik.app.data.BackstackService
import de.landavik.app.data.DeeplinkHandler
import de.landavik.app.designstore.keys.StoreMainKey
import de.landavik.app.features.home.HomeFragment
import de.landavik.app.fragments.keys.Key
import de.landavik.app.fragments.keys.extension.ProductSelectionKey
import de.landavik.app.utils.SharedPreferencesManager
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class StartTest {

    @After
    fun clearCoupon() {
        // The deep-link test leaves the coupon from the link in this static, so it is cleared for
        // the tests that follow.
        DeeplinkHandler.couponcode = ""
    }

    @Test
    fun appStartsOnHome() = AppRun.withBackend {
        // An empty Intent has no data, so the main activity opens on its default route, which is
        // ProductSelectionKey.
        val main = AppRun.launch(Intent()).get()
        val top = BackstackService.getBackstack(main).top<Key>()
        assertTrue(top is ProductSelectionKey)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) is HomeFragment)
    }

    /** The first start's onboarding ends with the privacy consent ticked; the analytics start with it (Sentry too), the next start opens the home. */
    @Test
    fun firstStartWithConsentStartsTheAnalyticsAndReachesHome() = AppRun.withBackend {
        // Clearing the flag makes the splash start onboarding instead of the main activity.
        SharedPreferencesManager.setOnboardingShown(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent()).setup().get()
        // The intent the splash started is read from its shadow and used to build the onboarding
        // activity, because Robolectric does not launch started activities by itself.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        try {
            onboarding.findViewById<View>(R.id.txt_skip).performClick()
            // After skip, the privacy page comes in through a fragment transaction. Settling lets
            // it run so that the last fragment is that page.
            AppRun.settle(500)
            val privacy = onboarding.supportFragmentManager.fragments.last().requireView()
            privacy.findViewById<CheckBox>(R.id.checkbox_accept).isChecked = true
            privacy.findViewById<View>(R.id.txt_continue).performClick()
            // Sentry is expected to be enabled as soon as continue is clicked with consent ticked.
            assertTrue(Sentry.isEnabled())
            assertEquals(MPCAMainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component?.className)

            // This launch reads the onboarding flag and consent that the steps above stored, and
            // opens straight on home.
            val main = AppRun.launch(Intent()).get() // a later start, with the consent stored
            assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) is HomeFragment)
        } finally {
            // Closing in finally keeps Sentry from staying enabled for later tests when an
            // assertion fails.
            Sentry.close() // Sentry is process-wide
        }
    }

    @Test
    fun deepLinkOpensItsScreenAndBackReturnsHome() = AppRun.withBackend {
        // The store host opens StoreMainKey, and the coupon query parameter is stored in
        // DeeplinkHandler.couponcode.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("landavik://store?coupon=WELCOME5"))
        val main = AppRun.launch(link).get()
        val backstack = BackstackService.getBackstack(main)
        assertTrue(backstack.top<Key>() is StoreMainKey)
        assertEquals("WELCOME5", DeeplinkHandler.couponcode)

        main.onBackPressedDispatcher.onBackPressed()
        // Back goes through the dispatcher. Settling lets the backstack change and the fragment
        // swap finish before the asserts.
        AppRun.settle(500)
        assertTrue(backstack.top<Key>() is ProductSelectionKey)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) is HomeFragment)
    }
}
