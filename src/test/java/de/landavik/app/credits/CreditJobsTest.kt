/*
 * Drives the main activity with the backend helper AppRun.withBackend. Home tiles are triggered by
 * calling HomeFragment.onTileClick directly, then checked by the backstack's top key and the
 * fragment in content_frame. A recharge goes from the Credits tab through the SEPA activity, whose
 * result is handed back to the main activity by hand, up to the refreshed balance. The price query
 * is checked against a canned answer with no packages. The logout after each test keeps a
 * registered session from reaching later tests.
 */
package de.landavik.app.credits

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.account.settleUntil
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.activities.buycredits.BuyCreditSuccessActivity
import de.landavik.app.activities.buycredits.BuyCreditsFragment
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.activities.checkout.SEPAActivity
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.arch.domain.appimages.model.ImageDataUrl
import de.landavik.app.data.BackstackService
import de.landavik.app.features.home.HomeFragment
import de.landavik.app.features.home.model.ProductTileData
import de.landavik.app.fragments.keys.Key
import de.landavik.app.fragments.keys.extension.BuyCreditsKey
import de.landavik.app.fragments.keys.extension.InviteFriendsKey
import de.landavik.app.fragments.main.InviteFriendsFragment
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.rest.MpcApi
import de.landavik.app.utils.CheckoutClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** From the app's start: the home's Credit and Friends tiles, and a credit recharge from the Credits tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class CreditJobsTest {

    @After
    fun logOut() {
        AuthFactory.getInstance().logout()
    }

    /**
     * Reads whichever fragment currently fills content_frame, so after settling it reflects each
     * navigation step.
     */
    private fun MPCAMainActivity.content() = supportFragmentManager.findFragmentById(R.id.content_frame)

    /** The home's Credit ("Charge") tile opens the credits screen, its Friends tile the invitation. */
    @Test
    fun homeCreditAndFriendsTilesOpenTheirScreens() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        val backstack = BackstackService.getBackstack(main)
        // Passes a tile of the given type straight to onTileClick instead of touching a view; the
        // other fields hold empty or zero values. It then settles 1.5 s for the fragment switch.
        fun tap(type: ProductTileData.Type) {
            (main.content() as HomeFragment).onTileClick(ProductTileData(type, "", 0, ProductTileData.Style.Small, false, ImageDataUrl()))
            AppRun.settle(1500)
        }

        tap(ProductTileData.Type.Credit)
        assertTrue(backstack.top<Key>() is BuyCreditsKey)
        assertTrue(main.content() is BuyCreditsFragment)

        // Going back to home first means the second tile is clicked on a HomeFragment; otherwise
        // the cast in tap would fail.
        backstack.goBack()
        AppRun.settle(1000)
        tap(ProductTileData.Type.Referral)
        assertTrue(backstack.top<Key>() is InviteFriendsKey)
        assertTrue(main.content() is InviteFriendsFragment)
    }

    /** The Credits tab lists the backend's packages; the one tapped is paid by SEPA and its amount and bonus are credited. */
    @Test
    fun creditsTabRechargesThePackageTapped() = AppRun.withBackend {
        // A nanoTime-based email keeps repeated runs from hitting an existing account. Registering
        // logs the user in, which settleUntil waits for.
        RegisterViewModel().registerClick("g1.${System.nanoTime()}@example.org", "secret12", "Ann", "Test", null, true, false)
        settleUntil { AuthFactory.getInstance().userLoggedIn() }
        val main = AppRun.launch(Intent()).get()
        // Setting selectedItemId switches tabs as a tap on the menu item would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_credit
        AppRun.settle(2000)

        val list = main.content()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        settleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The backend offers three packages; position 2 is the 50 EUR package clicked below.
        assertEquals(3, list.adapter!!.itemCount)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds a holder for position 2 by hand, without waiting for the list to lay
        // that row out, so the row's click listener is in place for performClick.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(2)).also { adapter.bindViewHolder(it, 2) }
        row.itemView.performClick() // the 50 EUR package
        main.content()!!.requireView().findViewById<View>(R.id.btn_sepa).performClick()
        AppRun.settle(500)

        // The SEPA screen is started for a result; its CheckoutBuilder extra carries the chosen
        // package's price, "50.00".
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(SEPAActivity::class.java.name, started.intent.component?.className)
        assertEquals("50.00", started.intent.getParcelableExtra<CheckoutBuilder>("CheckoutV2Activity_MODEL")!!.getPrice(String::class.java))
        val sepa = Robolectric.buildActivity(SEPAActivity::class.java, started.intent).setup().get()
        mapOf(R.id.txt_street to "Main St 1", R.id.txt_zip to "10115", R.id.txt_city to "Berlin",
            R.id.txt_iban to "DE89370400440532013000", R.id.txt_bic to "COBADEFFXXX").forEach { (id, text) ->
            sepa.findViewById<EditText>(id).setText(text)
        }
        // The test relies on this click making the SEPA activity finish with a result; settleUntil
        // waits for isFinishing.
        sepa.findViewById<View>(R.id.txt_sepa_info).performClick()
        settleUntil { sepa.isFinishing }
        // Robolectric does not carry results between activities by itself, so the SEPA result code
        // and intent are handed to the main activity here.
        shadowOf(main).receiveResult(started.intent, shadowOf(sepa).resultCode, shadowOf(sepa).resultIntent)
        AppRun.settle(500)

        assertEquals(BuyCreditSuccessActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        var refreshed = false
        // The balance is read only after the async refresh has called onDone.
        CheckoutClient.refreshBalanceAsync(object : CheckoutClient.OnBalanceAsync { override fun onDone() { refreshed = true } })
        settleUntil { refreshed }
        // 50.00 plus a 15 % bonus of 7.50 gives 57.50. compareTo ignores BigDecimal scale, so 57.5
        // and 57.50 both match.
        assertEquals(0, PostCardFactory.getUserModel().balance.toBigDecimal().compareTo("57.50".toBigDecimal())) // with its +15 % bonus
    }

    /** A recharge price answer that succeeds without packages ends the query instead of leaving the screen loading. */
    @Test
    fun aPriceAnswerWithoutPackagesEndsTheQuery() {
        // Every call through this client gets a 200 answer with success true and an empty products
        // list, without any network.
        val answer = OkHttpClient.Builder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"success":true,"preselected":0,"products":[]}""".toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Swaps MpcApi's static client for one built on that OkHttpClient. The finally block sets
        // the field back to null, so the swap is not left for later tests.
        ReflectionHelpers.setStaticField(MpcApi::class.java, "client", MpcApi.getClient().newBuilder().client(answer).build())
        var ended = false
        try {
            PaymentHelper().queryPriceRecharge(object : PaymentHelper.onPriceQueryCallback {
                override fun onStart() {}
                override fun onSuccess() { ended = true }
                override fun onDisabled() { ended = true }
                override fun onError() { ended = true }
            }, "A")
            settleUntil { ended }
        } finally {
            ReflectionHelpers.setStaticField(MpcApi::class.java, "client", null)
        }
        // Any one of the three callbacks counts. The check is repeated after settleUntil so that
        // no callback reports a clear message.
        assertTrue("no callback after onStart", ended)
    }
}
