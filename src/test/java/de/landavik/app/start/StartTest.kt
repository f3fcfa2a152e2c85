package de.landavik.app.start

import android.content.Intent
import android.net.Uri
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.data.DeeplinkHandler
import de.landavik.app.designstore.keys.StoreMainKey
import de.landavik.app.features.home.HomeFragment
import de.landavik.app.fragments.keys.Key
import de.landavik.app.fragments.keys.extension.ProductSelectionKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class StartTest {

    @After
    fun clearCoupon() {
        DeeplinkHandler.couponcode = ""
    }

    @Test
    fun appStartsOnHome() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        val top = BackstackService.getBackstack(main).top<Key>()
        assertTrue(top is ProductSelectionKey)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) is HomeFragment)
    }

    @Test
    fun deepLinkOpensItsScreenAndBackReturnsHome() = AppRun.withBackend {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("landavik://store?coupon=WELCOME5"))
        val main = AppRun.launch(link).get()
        val backstack = BackstackService.getBackstack(main)
        assertTrue(backstack.top<Key>() is StoreMainKey)
        assertEquals("WELCOME5", DeeplinkHandler.couponcode)

        main.onBackPressedDispatcher.onBackPressed()
        AppRun.settle(500)
        assertTrue(backstack.top<Key>() is ProductSelectionKey)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) is HomeFragment)
    }
}
