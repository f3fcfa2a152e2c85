package de.landavik.app.account

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OSNotificationPayload
import com.onesignal.OneSignal
import de.landavik.app.activities.FaqActivity
import de.landavik.app.activities.NotificationActivity
import de.landavik.app.activities.login.UserActivity
import de.landavik.app.analytics.LocalAnalytics
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.dialogs.PhotoBookBottomSheet
import de.landavik.app.dialogs.SupportRequestDialogFragment
import de.landavik.app.features.order.draft.DraftActivity
import de.landavik.app.features.order.summary.dialogs.DateValidatorWeekdaysAndFuture
import de.landavik.app.features.subscription.SubscriptionActivity
import de.landavik.app.fragments.keys.extension.ImageSelectionKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.utils.SharedPreferencesManager
import de.landavik.app.utils.SharedPreferencesMgr
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.shadows.ShadowToast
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
import de.landavik.app.features.order.archive.fragment.OrderLocationMapFragment
import de.landavik.app.features.order.archive.helper.OrderLocationClusterRenderer
import de.landavik.app.features.order.archive.viewmodel.OrderLocationMapViewModel
import com.google.android.gms.maps.model.LatLng
import org.koin.androidx.viewmodel.ext.android.getViewModel
import de.landavik.app.model.AuthFactory
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import org.junit.Assert.assertFalse
import de.landavik.app.activities.buycredits.BuyCreditsFragment
import de.landavik.app.activities.login.UserAccountActivity
import de.landavik.app.analytics.VariableManager
import de.landavik.app.adapter.AppInboxAdapter
import de.landavik.app.dialogs.leanplum.FullImageDialogFragment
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
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.payment.CheckoutBuilder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.landavik.app.arch.domain.payment.PaymentHandler
import de.landavik.app.arch.domain.payment.PaymentResult
import de.landavik.app.arch.domain.payment.SEPAData
import de.landavik.app.arch.domain.deals.DealRepository
import de.landavik.app.checkout.click
import de.landavik.app.features.order.payment.PaymentActivityContract
import kotlinx.coroutines.runBlocking
import androidx.work.Configuration
import androidx.work.WorkManager
import org.koin.core.context.GlobalContext

/**
 * Jobs from the app's start: the bottom bar's credit and rewards tabs,
 * the profile tab and the account screen's entries to recharge, invite and imprint.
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

    private val accountLayout = VariableManager.accountLayout.stringValue

    /** The account test's variant "v2": the profile tab opens UserActivity. */
    private fun withUserProfile() {
        withProfileTab()
        VariableManager.accountLayout.stringValue = "v2"
    }

    @After
    fun restoreMenu() {
        menu["Profile"]!!["enabled"] = profileEnabled
        menu["Designs"]!!["enabled"] = designsEnabled
        VariableManager.accountLayout.stringValue = accountLayout
        AuthFactory.getInstance().logout()
    }

    private fun tab(main: MPCAMainActivity, id: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        AppRun.settle(2000)
    }

    private val password = "secret12"

    /** Registers a new user on the backend stub; the app keeps the session. */
    private fun register(): String {
        val email = "g.jobs.${System.nanoTime()}@example.org"
        RegisterViewModel().registerClick(email, password, "Ann", "Test", null, true, false)
        settleUntil { AuthFactory.getInstance().userLoggedIn() }
        return email
    }

    /** A postcard of [email] ordered elsewhere (web, another phone) on the backend stub; [coupon] pays it; [video] goes with it. Answers (jobid, price). */
    private fun orderOnBackend(email: String, font: String, coupon: String? = null, video: Boolean = false): Pair<String, String> {
        val client = OkHttpClient()
        fun post(path: String, body: RequestBody) = client.newCall(
            Request.Builder().url(SharedPreferencesManager.getBaseUrl() + path).post(body).build()
        ).execute().use { JSONObject(it.body!!.string()) }
        val recipient = JSONObject().put("name", "Bea Test").put("addressOne", "Main St 1").put("zip", "10115").put("city", "Berlin").put("countryiso", "DE")
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("email", email).addFormDataPart("password", password)
            .addFormDataPart("json", JSONObject().put("fontName", font).put("receipt", recipient).toString())
            .addFormDataPart("photo", "photo.jpg", ByteArray(16).toRequestBody("image/jpeg".toMediaType()))
            .apply { if (video) addFormDataPart("videofile", "video.mp4", ByteArray(16).toRequestBody("video/mp4".toMediaType())) }
            .build()
        val uploaded = post("mobile/upload_postcards.php", upload)
        val jobId = uploaded.getString("jobid")
        if (coupon != null) {
            val pay = FormBody.Builder().add("email", email).add("password", password).add("jobid", jobId).add("coupon", coupon).build()
            assertTrue(post("system/coupon_handler.php", pay).getBoolean("success"))
        }
        return jobId to uploaded.getString("price")
    }

    /** The credit of [email] on the backend stub. */
    private fun balance(email: String): String {
        val login = FormBody.Builder().add("email", email).add("password", password).build()
        return OkHttpClient().newCall(Request.Builder().url(SharedPreferencesManager.getBaseUrl() + "mobile/login.php").post(login).build())
            .execute().use { JSONObject(it.body!!.string()).getString("balance") }
    }

    private fun RecyclerView.row(position: Int): View {
        settleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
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
        val account = AppRun.follow(main, UserAccountActivity::class.java)
        val view = account.window.decorView

        view.findViewById<View>(R.id.btn_buy_credits).performClick()
        val recharge = AppRun.follow(account, CreditRechargeFragmentActivity::class.java)
        assertTrue(AppRun.visibleTexts(recharge.window.decorView).isNotEmpty())

        view.findViewById<View>(R.id.btn_free_credit).performClick()
        val invite = AppRun.follow(account, InviteFriendsFragmentActivity::class.java)
        assertTrue(AppRun.visibleTexts(invite.window.decorView).isNotEmpty())

        view.findViewById<View>(R.id.btn_terms_conditions).performClick()
        val imprint = AppRun.follow(account, ImprintAndCoActivity::class.java)
        assertTrue(AppRun.visibleTexts(imprint.window.decorView).isNotEmpty())
    }

    /** Logged in: the account screen redeems a voucher, shows the badges, opens the orders and the settings, which log out. */
    @Test
    fun loggedInAccountRedeemsOpensOrdersAndLogsOut() = AppRun.withBackend {
        withProfileTab()
        register()
        // A signed-in start loads the design favourites.
        val main = AppRun.launch(Intent()).get()
        tab(main, R.id.menu_profile)
        val account = AppRun.follow(main, UserAccountActivity::class.java)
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
        val orders = AppRun.follow(account, OrderActivity::class.java)
        assertTrue(AppRun.visibleTexts(orders.window.decorView).isNotEmpty())

        account.findViewById<Toolbar>(R.id.tbAccount).menu.performIdentifierAction(R.id.menuItemSettings, 0)
        val settings = AppRun.follow(account, SettingsActivity::class.java)
        settings.findViewById<View>(R.id.btn_logout).performClick()
        // ButterKnife's click debounce is process-wide; its re-enabling runs on this test's looper.
        AppRun.settle(200)
        assertFalse(AuthFactory.getInstance().userLoggedIn())
        assertEquals(MPCAMainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    /** A finger tapping the middle of [view] where [activity]'s window draws it, the screen scrolled to it first. */
    private fun touch(activity: android.app.Activity, view: View) {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        AppRun.settle(300)
        val root = activity.window.decorView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        assertTrue("${view.width}x${view.height} at $x,$y", view.isShown && view.width > 0 && view.height > 0 && y < root.height)
        val down = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        // ButterKnife's click debounce is process-wide; its re-enabling runs on this test's looper.
        AppRun.settle(500)
    }

    /** By touches: the settings screen's password change opens its dialog, save sends the edited name, the push entry opens the notification settings and logout logs out. */
    @Test
    fun settingsScreenIsUsedByTouches() = AppRun.withBackend {
        withProfileTab()
        val email = register()
        val main = AppRun.launch(Intent()).get()
        tab(main, R.id.menu_profile)
        val account = AppRun.follow(main, UserAccountActivity::class.java)
        account.findViewById<Toolbar>(R.id.tbAccount).menu.performIdentifierAction(R.id.menuItemSettings, 0)
        val settings = AppRun.follow(account, SettingsActivity::class.java)

        touch(settings, settings.findViewById(R.id.change_pwd_button))
        val pwd = settings.supportFragmentManager.findFragmentByTag("changePW")
        assertTrue(pwd is de.landavik.app.dialogs.ThreeEditDialogFragment)
        (pwd as androidx.fragment.app.DialogFragment).dismiss()
        AppRun.settle(300)

        touch(settings, settings.findViewById(R.id.firstname_textview))
        settings.findViewById<TextView>(R.id.firstname_textview).text = "Annika"
        touch(settings, settings.findViewById(R.id.save_changes_button))
        val login = FormBody.Builder().add("email", email).add("password", password).build()
        fun firstName() = OkHttpClient().newCall(Request.Builder().url(SharedPreferencesManager.getBaseUrl() + "mobile/login.php").post(login).build())
            .execute().use { JSONObject(it.body!!.string()).getString("firstName") }
        settleUntil { firstName() == "Annika" }
        assertEquals("Annika", firstName())

        shadowOf(settings).clearNextStartedActivities()
        touch(settings, settings.findViewById(R.id.change_notification_button))
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).nextStartedActivity.action)

        touch(settings, settings.findViewById(R.id.btn_logout))
        assertFalse(AuthFactory.getInstance().userLoggedIn())
        assertEquals(MPCAMainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    /**
     * A sent card unlocks the first badge and so the next level, whose discount (5 %) the checkout offers. The backend
     * charges the price the checkout shows: the full one while the badges feature is off (its default), the level's once
     * it is on and the checkout applied it (credit paid as the payment screen pays it).
     */
    @Test
    // A tall screen, so the checkout's list composes its discount row.
    @Config(qualifiers = "w411dp-h1500dp")
    fun badgeLevelDiscountComesOffAtTheCheckout() = AppRun.withBackend {
        val email = register()
        orderOnBackend(email, "landavik_default", "FREECARD")
        val redeem = FormBody.Builder().add("email", email).add("password", password).add("code", "WELCOME10").build()
        OkHttpClient().newCall(Request.Builder().url(SharedPreferencesManager.getBaseUrl() + "mobile/redeem.php").post(redeem).build()).execute().close()
        val main = AppRun.launch(Intent()).get()
        // What androidx.startup's initializer does on a device; the Braintree client needs it
        if (!WorkManager.isInitialized()) WorkManager.initialize(main.applicationContext, Configuration.Builder().build())
        /** The texts of a new order's checkout and the credit left once the order it hands to the payment is paid with credit. */
        fun checkoutAndPay(): Pair<List<String>, String> {
            val (jobId, price) = orderOnBackend(email, "landavik_default")
            assertEquals("1.99", price)
            val builder = CheckoutBuilder().setCheckoutName("Postcard").setProductCode("J9GCU").setJobID(jobId)
                .setProduct(PaymentHelper.Product.Postcard).setRecipientAmount(1).setPrice(price)
            val checkout = Robolectric.buildActivity(CheckoutActivity::class.java,
                Intent(main, CheckoutActivity::class.java).putExtra(CheckoutActivity.PAYMENT_MODEL, builder)).setup().get()
            AppRun.settle(3000)
            val texts = AppRun.visibleTexts(checkout.window.decorView)
            // The checkout's button on to the payment screen
            fun find(node: SemanticsNode): SemanticsNode? =
                if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == main.getString(R.string.label_go_to_checkout) } == true) node
                else node.children.firstNotNullOfOrNull { find(it) }
            fun find(view: View): SemanticsNode? = (view as? ViewRootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) }
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
            var button = find(checkout.window.decorView)
            while (button!!.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent
            button.config[SemanticsActions.OnClick].action!!()
            AppRun.settle(500)
            val paid = shadowOf(checkout).nextStartedActivityForResult.intent
                .getParcelableExtra<CheckoutBuilder>(PaymentActivityContract.CHECKOUT_BUILDER_EXTRA)!!
            assertTrue(runBlocking { GlobalContext.get().get<PaymentHandler>().payWithCredit(paid) } is PaymentResult.Success)
            return texts to balance(email)
        }
        val (texts, left) = checkoutAndPay()
        assertFalse(texts.toString(), main.getString(R.string.label_badges) in texts)
        assertTrue(texts.toString(), texts.any { "1.99" in it || "1,99" in it })
        assertEquals("8.01", left)
        // The user the payment sheet reads holds the balance left, so the second order's sheet offers and shows it
        settleUntil { AuthFactory.getInstance().getUserModel().balance == left }
        assertEquals(left, AuthFactory.getInstance().getUserModel().balance)
        val badges = com.leanplum.Var::class.java.getDeclaredField("value").apply { isAccessible = true }
        badges.set(VariableManager.badgesFeatureEnabled, true)
        try {
            val (discounted, leftAfter) = checkoutAndPay()
            assertTrue(discounted.toString(), main.getString(R.string.label_badges) in discounted)
            assertTrue(discounted.toString(), discounted.any { "1.89" in it || "1,89" in it })
            assertEquals("6.12", leftAfter)
        } finally {
            badges.set(VariableManager.badgesFeatureEnabled, false)
        }
    }

    /**
     * A user unlocks the weekly deal and pays the deal's order, which the checkout discounts, by SEPA (as the payment
     * sheet hands its form to the payment handler): the backend then counts the deal as bought, as after a credit payment.
     */
    @Test
    @Config(qualifiers = "w411dp-h1500dp")
    fun weeklyDealPaidBySepaCountsAsBought() = AppRun.withBackend {
        val email = register()
        val main = AppRun.launch(Intent()).get()
        // What androidx.startup's initializer does on a device; the payment handler's Braintree client needs it
        if (!WorkManager.isInitialized()) WorkManager.initialize(main.applicationContext, Configuration.Builder().build())
        runBlocking { GlobalContext.get().get<DealRepository>().unlockWeeklyDeal() }
        val (jobId, price) = orderOnBackend(email, "landavik_default")
        val builder = CheckoutBuilder().setCheckoutName("Postcard").setProductCode("J9GCU").setJobID(jobId)
            .setProduct(PaymentHelper.Product.Postcard).setRecipientAmount(1).setPrice(price)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java,
            Intent(main, CheckoutActivity::class.java).putExtra(CheckoutActivity.PAYMENT_MODEL, builder)).setup().get()
        AppRun.settle(3000)
        click(checkout.window.decorView, main.getString(R.string.label_go_to_checkout))
        AppRun.settle(500)
        val paid = shadowOf(checkout).nextStartedActivityForResult.intent
            .getParcelableExtra<CheckoutBuilder>(PaymentActivityContract.CHECKOUT_BUILDER_EXTRA)!!
        assertEquals("1.39", paid.getPrice(String::class.java)) // 1.99 less the deal's 30 %
        val sepa = SEPAData("Ann", "Test", "Main St 1", "10115", "Berlin", "DE89370400440532013000", "COBADEFFXXX", "ann@example.org")
        assertTrue(runBlocking { GlobalContext.get().get<PaymentHandler>().payWithSEPA(sepa, paid) } is PaymentResult.Success)
        val login = FormBody.Builder().add("email", email).add("password", password).build()
        val deal = OkHttpClient().newCall(Request.Builder().url(SharedPreferencesManager.getBaseUrl() + "mobile/weekly_deal.php").post(login).build())
            .execute().use { JSONObject(it.body!!.string()) }
        assertEquals(1, deal.getInt("deal_is_bought"))
    }

    /**
     * Signed in: the orders show the backend's orders; one opens its details with its map, its video, the time
     * left to edit it and its edit page, help for a recipient, the print PDF (for subscribers) and is reused as template;
     * a card is planned for a date.
     */
    @Test
    fun ordersDetailsReuseAndScheduledCard() = AppRun.withBackend {
        withProfileTab()
        orderOnBackend(register(), "landavik_default", "FREECARD", video = true)
        val controller = AppRun.launch(Intent())
        val main = controller.get()
        tab(main, R.id.menu_profile)
        val account = AppRun.follow(main, UserAccountActivity::class.java)
        account.findViewById<View>(R.id.btn_my_orders).performClick()
        val orders = AppRun.follow(account, OrderActivity::class.java)
        val list = orders.findViewById<RecyclerView>(R.id.recyclerView)
        settleUntil { list.adapter!!.itemCount == 1 }
        assertTrue(AppRun.visibleTexts(list.row(0)).any { it.contains("Bea Test") })

        list.row(0).performClick()
        settleUntil { orders.supportFragmentManager.findFragmentByTag("orderDetail")?.view != null }
        val detail = orders.supportFragmentManager.findFragmentByTag("orderDetail")!!
        // The details' map places the order at its recipient's location (the backend stub's Berlin).
        // Without Google Play services the map never loads; ask as its loaded callback does.
        val map = detail.childFragmentManager.findFragmentById(R.id.map_bottomsheet) as OrderLocationMapFragment
        val locations = map.getViewModel<OrderLocationMapViewModel>()
        locations.getLocationsForOrder(map.requireArguments().getString(OrderLocationMapFragment.LOCATIONS_FOR_JOBID)!!)
        var items = emptyList<OrderLocationClusterRenderer.OrderLocationItem>()
        locations.orderLocationListLiveData.observe(map) { items = it }
        settleUntil { items.isNotEmpty() }
        assertEquals(listOf(1 to LatLng(52.52, 13.405)), items.map { it.occurrences to it.position })
        val sheet = detail.requireView()
        shadowOf(orders).clearNextStartedActivities()

        // The video card's video opens in a browser tab
        val video = sheet.findViewById<View>(R.id.btn_watch_video)
        assertTrue(video.isShown)
        video.performClick()
        assertTrue(shadowOf(orders).nextStartedActivity.data.toString().contains("/files/"))

        // Paid a moment ago: the edit page is open for the time shown
        val countdown = sheet.findViewById<TextView>(R.id.txt_countdown)
        assertTrue(countdown.isShown)
        assertTrue(countdown.text.matches(Regex("00:[0-5][0-9]:[0-5][0-9]")) && countdown.text.toString() != "00:00:00")
        sheet.findViewById<View>(R.id.fab_pen).performClick()
        settleUntil { shadowOf(orders).peekNextStartedActivity() != null }
        val page = shadowOf(orders).nextStartedActivity.data.toString()
        OkHttpClient().newCall(Request.Builder().url(page).build()).execute().use { assertTrue(it.body!!.string().contains("Bea Test")) }

        // A recipient's tile leads to the support request for its card
        sheet.findViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        settleUntil { detail.childFragmentManager.findFragmentByTag("recipientOptionsSheet")?.view != null }
        detail.childFragmentManager.findFragmentByTag("recipientOptionsSheet")!!.requireView().findViewById<View>(R.id.layout_contact_support).performClick()
        settleUntil { detail.childFragmentManager.findFragmentByTag("supportRequestDialog")?.view != null }
        assertTrue(detail.childFragmentManager.findFragmentByTag("supportRequestDialog") is SupportRequestDialogFragment)

        // The print PDF is for subscribers: the store knows none here, so it offers the subscription
        assertTrue(sheet.findViewById<View>(R.id.ic_plus_download).isShown)
        sheet.findViewById<View>(R.id.layout_download).performClick()
        settleUntil { shadowOf(orders).peekNextStartedActivity() != null }
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(orders).nextStartedActivity.component?.className)

        sheet.findViewById<View>(R.id.txt_options).performClick()
        settleUntil { detail.childFragmentManager.findFragmentByTag("orderOptions")?.view != null }
        detail.childFragmentManager.findFragmentByTag("orderOptions")!!.requireView().findViewById<View>(R.id.layout_use_as_template).performClick()
        val reuse = shadowOf(orders).nextStartedActivity
        assertTrue(reuse.getBooleanExtra(OrderActivity.LOAD_ARCHIVE_KEY, false))
        controller.newIntent(reuse)
        AppRun.settle(2000)
        assertTrue(BackstackService.getBackstack(main).top<Key>() is ImageSelectionKey)
        assertEquals("Bea Test", PostCardFactory.getCardModel().recipientList.single().recipientName)

        // The scheduled tab plans a card: pick the first weekday ahead, then the product.
        shadowOf(account).clearNextStartedActivities()
        account.findViewById<View>(R.id.btn_my_orders).performClick()
        val planned = AppRun.follow(account, OrderActivity::class.java)
        planned.findViewById<TabLayout>(R.id.tabs).getTabAt(3)!!.select()
        AppRun.settle(500)
        planned.findViewById<View>(R.id.btn_create_scheduled).performClick()
        settleUntil { planned.supportFragmentManager.findFragmentByTag("datePicker")?.view != null }
        val picker = planned.supportFragmentManager.findFragmentByTag("datePicker") as MaterialDatePicker<*>
        val day = pickFirstValidDay(picker.requireDialog().window!!.decorView)
        picker.requireDialog().findViewById<View>(R.id.confirm_button).performClick()
        settleUntil { planned.supportFragmentManager.findFragmentByTag("SendAsProduct")?.view != null }
        planned.supportFragmentManager.findFragmentByTag("SendAsProduct")!!.requireView()
            .findViewById<View>(R.id.btnPostcardSendAsBottomsheet).performClick()
        AppRun.settle(1000)
        assertEquals(day / 1000, PostCardFactory.getCardModel().scheduledTimestamp)
        assertTrue(shadowOf(planned).nextStartedActivity.getBooleanExtra(MPCAMainActivity.SHOW_SELECT_STYLE, false))
    }

    /** Clicks the first day the picker's validator takes, moving to the next month if this one has none left. */
    private fun pickFirstValidDay(root: View): Long {
        repeat(2) {
            AppRun.settle(300)
            val grids = mutableListOf<GridView>()
            fun collect(v: View) {
                if (v is GridView && v.isShown) grids += v
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
            }
            collect(root)
            for (grid in grids) for (position in 0 until grid.adapter.count) {
                val day = grid.adapter.getItem(position) as? Long ?: continue
                if (DateValidatorWeekdaysAndFuture().isValid(day)) {
                    grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, 0)
                    return day
                }
            }
            root.findViewById<View>(R.id.month_navigation_next).performClick()
        }
        error("no day to pick")
    }

    /**
     * The profile (v2) registers a guest who came by a friend's invite link: the friend's code goes with the
     * registration and credits the friend, while a link with a code that does not exist keeps no guest from
     * registering; the drafts bring a draft saved elsewhere, which resumes only with a subscription.
     */
    @Test
    fun userProfileLogsInAndResumesADraft() = AppRun.withBackend {
        withUserProfile()
        val friend = register()
        val code = AuthFactory.getInstance().userModel.friendscode
        AuthFactory.getInstance().logout()
        fun registerByLink(linkCode: String): Pair<UserActivity, String> {
            val main = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("landavik://friendscode/$linkCode"))).get()
            tab(main, R.id.menu_profile)
            val user = AppRun.follow(main, UserActivity::class.java)
            AppRun.tap(user.findViewById(R.id.btn_login)) // by touch where it is drawn
            settleUntil { user.supportFragmentManager.findFragmentByTag(AccountBottomSheet.TAG)?.view != null }
            AppRun.settle(1000) // the sheet checks the link's code with the server
            val sheet = user.supportFragmentManager.findFragmentByTag(AccountBottomSheet.TAG)!!.requireView()
            val email = "g.sheet.${System.nanoTime()}@example.org"
            sheet.findViewById<EditText>(R.id.account_first_name).setText("Ann")
            sheet.findViewById<EditText>(R.id.account_last_name).setText("Test")
            sheet.findViewById<EditText>(R.id.account_email).setText(email)
            sheet.findViewById<EditText>(R.id.account_password).setText(password)
            sheet.findViewById<View>(R.id.account_submit).performClick()
            settleUntil { user.findViewById<TextView>(R.id.txt_email).text == email }
            assertEquals(email, user.findViewById<TextView>(R.id.txt_email).text)
            return user to email
        }
        registerByLink("F99999")
        AuthFactory.getInstance().logout()
        val (user, email) = registerByLink(code)
        assertEquals("3.00", balance(friend))

        // Ordered but not paid elsewhere, in a subscribers' font: the drafts' sync brings it as a draft.
        orderOnBackend(email, "caveat")
        user.findViewById<View>(R.id.btn_drafts).performClick()
        val drafts = AppRun.follow(user, DraftActivity::class.java)
        val list = drafts.findViewById<RecyclerView>(R.id.recyclerView)
        settleUntil { list.adapter!!.itemCount == 1 }
        list.row(0).performClick()
        settleUntil { drafts.supportFragmentManager.findFragmentByTag("draftOptions")?.view != null }
        drafts.supportFragmentManager.findFragmentByTag("draftOptions")!!.requireView().findViewById<View>(R.id.layout_use_as_template).performClick()
        settleUntil { drafts.supportFragmentManager.findFragmentByTag("loadSubscriptionNeededDialog")?.view != null }
        drafts.supportFragmentManager.findFragmentByTag("loadSubscriptionNeededDialog")!!.requireView().findViewById<View>(R.id.button_right).performClick()
        val subscription = AppRun.follow(drafts, SubscriptionActivity::class.java)
        assertTrue(AppRun.visibleTexts(subscription.window.decorView).isNotEmpty())
    }

    /** The profile (v2) sends a support request, rates the app and shows the other apps and opens the FAQ. */
    @Test
    fun userProfileSupportRatingAndFaq() = AppRun.withBackend {
        withUserProfile()
        val main = AppRun.launch(Intent()).get()
        tab(main, R.id.menu_profile)
        val user = AppRun.follow(main, UserActivity::class.java)

        user.findViewById<View>(R.id.btn_support_feedback).performClick()
        settleUntil { user.supportFragmentManager.findFragmentByTag("supportRequestDialog")?.view != null }
        val support = user.supportFragmentManager.findFragmentByTag("supportRequestDialog") as SupportRequestDialogFragment
        support.requireView().findViewById<Spinner>(R.id.spinner).setSelection(1)
        support.requireView().findViewById<EditText>(R.id.text_text).setText("My card did not arrive.")
        support.requireView().findViewById<EditText>(R.id.text_email).setText("guest@example.org")
        AppRun.settle(300)
        support.requireView().findViewById<View>(R.id.button_left).performClick()
        settleUntil { ShadowToast.getTextOfLatestToast() == user.getString(R.string.support_request_sent) }
        assertEquals(user.getString(R.string.support_request_sent), ShadowToast.getTextOfLatestToast())

        user.findViewById<View>(R.id.btn_rate_app).performClick()
        settleUntil { user.supportFragmentManager.findFragmentByTag("feedback")?.view != null }
        user.supportFragmentManager.findFragmentByTag("feedback")!!.requireView().findViewById<View>(R.id.button_right).performClick()
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=de.landavik.app"), shadowOf(user).nextStartedActivity.data)

        user.findViewById<View>(R.id.btn_our_other_apps).performClick()
        settleUntil { user.supportFragmentManager.findFragmentByTag("photoBookSheet")?.view != null }
        assertTrue(user.supportFragmentManager.findFragmentByTag("photoBookSheet") is PhotoBookBottomSheet)

        user.findViewById<View>(R.id.btn_faq).performClick()
        val faq = AppRun.follow(user, FaqActivity::class.java)
        assertTrue(AppRun.visibleTexts(faq.window.decorView).isNotEmpty())
    }

    /** The events kept since [last] (the kept events are capped, so they are looked up after a known one). */
    private fun eventsSince(last: LocalAnalytics.Event?): List<LocalAnalytics.Event> {
        val events = LocalAnalytics.events
        return events.subList(events.indexOfLast { it === last } + 1, events.size)
    }

    /** A push message received and tapped is tracked and opens its message screen; the screens opened are tracked. */
    @Test
    fun pushOpensItsMessageAndScreensAreTracked() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        val payload = OSNotificationPayload().apply { title = "Hello"; body = "Your card is on its way" }
        val beforePush = LocalAnalytics.events.lastOrNull()
        OneSignal.notificationReceived(OSNotification(payload))
        OneSignal.notificationOpened(OSNotificationOpenResult(OSNotification(payload), OSNotificationAction(OSNotificationAction.ActionType.Opened, null)))
        val pushes = eventsSince(beforePush).filter { it.name.startsWith("Push") }
        assertEquals(listOf("Push Received", "Push Opened").map { LocalAnalytics.Event("Braze", it, mapOf("title" to "Hello", "url" to null)) }, pushes)
        val message = shadowOf(main.application).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, message.component!!.className)
        val screen = Robolectric.buildActivity(NotificationActivity::class.java, message).setup().get()
        assertTrue(AppRun.visibleTexts(screen.window.decorView).containsAll(listOf("Hello", "Your card is on its way")))

        val last = LocalAnalytics.events.lastOrNull()
        tab(main, R.id.menu_designs)
        assertTrue(LocalAnalytics.Event("Braze", "Opened Store Event", mapOf("source" to "Bottom Navigation")) in eventsSince(last))
    }

    /**
     * The first start reports the install to the backend once OneSignal gave the device its id, and then
     * sends the device's advertising id (the shadow stands in for Play services), whose install attribution the
     * analytics keep.
     */
    @Test
    @Config(shadows = [PlayServicesAdvertisingId::class])
    fun firstStartReportsItsInstallAttribution() = AppRun.withBackend {
        AppRun.launch(Intent())
        // The attribution is asked for 35 s after the advertising id is known: the looper's clock goes on by its tasks.
        val looper = shadowOf(android.os.Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        while (LocalAnalytics.userAttributes("Amplitude")["attribution"] == null && System.currentTimeMillis() < end) {
            repeat(50) { looper.runOneTask() }
            Thread.sleep(10)
        }
        assertTrue(SharedPreferencesMgr.getTrackInstallSuccess())
        assertEquals("organic", LocalAnalytics.userAttributes("Amplitude")["attribution"])
    }

    /**
     * The home's "Default Inbox" row shows Leanplum's inbox messages of its category; a tapped
     * message is read and its open action shows the app's message template; a long press offers
     * to remove it, which empties the row.
     */
    @Test
    fun homeInboxRowOpensItsMessageAndRemovesIt() = AppRun.withBackend {
        val entry = VariableManager.product_cta_order["Default Inbox"]!!
        val saved = HashMap(entry)
        entry["enabled"] = true
        entry["title"] = "Your news"
        try {
            // The end of the onboarding (which AppRun's start skips) starts Leanplum with the app's message template.
            de.landavik.app.analytics.LeanplumWrapper.init(CardApplication.getInstance())
            val main = AppRun.launch(Intent()).get()
            val open = com.leanplum.InboxDelivery.message("MPC – Modal Image&Text",
                mapOf("Title" to mapOf("Text" to "Spring sale"), "Message" to mapOf("Text" to "Two cards for one")))
            com.leanplum.InboxDelivery.deliver(mapOf(
                "11##1" to mapOf("Title" to "Spring sale", "Subtitle" to "Two for one", "Data" to mapOf("category" to "default"), "Open action" to open),
                "12##1" to mapOf("Title" to "Welcome", "Subtitle" to "Your first card", "Data" to mapOf("category" to "new user")),
            ))
            AppRun.settle(1000)
            fun inboxRow(): RecyclerView? {
                fun find(v: View): RecyclerView? = if (v is RecyclerView && v.adapter is AppInboxAdapter) v
                    else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
                return find(main.window.decorView)
            }
            val texts = AppRun.visibleTexts(main.window.decorView)
            assertTrue(texts.containsAll(listOf("Your news", "Spring sale", "Two for one")))
            // The new-user message's row is not enabled.
            assertFalse("Welcome" in texts)

            val item = inboxRow()!!.row(0)
            item.performClick()
            AppRun.settle(500)
            assertTrue(com.leanplum.Leanplum.getInbox().messageForId("11##1").isRead)
            val modal = main.supportFragmentManager.findFragmentByTag("lp_small_modal") as FullImageDialogFragment
            assertTrue(AppRun.visibleTexts(modal.dialog!!.window!!.decorView).containsAll(listOf("Spring sale", "Two cards for one")))
            modal.dismiss()

            item.performLongClick()
            item.findViewById<View>(R.id.ic_close).performClick()
            AppRun.settle(500)
            assertEquals(listOf("12##1"), com.leanplum.Leanplum.getInbox().messagesIds())
            assertEquals(null, inboxRow())
        } finally {
            entry.putAll(saved)
            com.leanplum.Leanplum.getInbox().messageForId("12##1")?.remove()
        }
    }
}

/** Play services' advertising id, which a device has and the host lacks. */
@Implements(AdvertisingIdClient::class)
class PlayServicesAdvertisingId {
    companion object {
        @JvmStatic
        @Implementation
        fun getAdvertisingIdInfo(context: android.content.Context): AdvertisingIdClient.Info =
            AdvertisingIdClient.Info("38400000-8cf0-11bd-b23e-10b96e40000d", false)
    }
}
