/*
 * Drives the whole app under Robolectric from a launched MPCAMainActivity, with real screens and
 * the test backend. Each test follows the same pattern: act through the UI, wait with
 * AppRun.settle, then check the result. Actions are Compose semantics clicks, synthetic touches or
 * plain view clicks. The checks read the backstack's top key, the fragment shown in the content
 * frame, PostCardFactory's card model, visible texts or backend replies. Several statics outlive a
 * single test: the coupon code, the deal switch and the login. clearCoupon restores them after
 * each test, so guest tests keep starting as guests. Private helpers at the bottom search Compose
 * semantics trees and view hierarchies.
 */
package de.landavik.app.b

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.landavik.app.AppRun
import de.landavik.app.AppRun.content
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.account.settleUntil
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.analytics.VariableManager
import com.ncorti.slidetoact.SlideToActView
import de.landavik.app.features.home.widgets.DealUnlockView
import de.landavik.app.features.home.widgets.DealView
import de.landavik.app.model.AuthFactory
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import de.landavik.app.utils.SharedPreferencesManager
import de.landavik.app.data.BackstackService
import de.landavik.app.data.DeeplinkHandler
import de.landavik.app.designstore.DesignSearchFragment
import de.landavik.app.designstore.DesignSwipeFragment
import de.landavik.app.designstore.DesignSwipeFragmentKt
import de.landavik.app.designstore.fragments.keys.DesignSwipeKey as OlderDesignSwipeKey
import de.landavik.app.designstore.viewmodel.StoreViewModel
import de.landavik.app.analytics.LocalAnalytics
import androidx.lifecycle.ViewModelProviders
import android.os.Bundle
import de.landavik.app.designstore.adapter.DesignViewHolder
import de.landavik.app.designstore.adapter.PagedDesignAdapter
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.databinding.FragFeedTabItemBinding
import de.landavik.app.designstore.fragments.DesignDetailFragment
import de.landavik.app.designstore.keys.DesignChooseTypeKey
import de.landavik.app.designstore.keys.DesignFavouritesKey
import de.landavik.app.designstore.keys.DesignSwipeKeyKt
import de.landavik.app.designstore.StoreFragment
import de.landavik.app.designstore.keys.DesignSearchKey
import de.landavik.app.designstore.keys.StoreMainKey
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.features.home.HomeFragment
import de.landavik.app.features.productinfo.ProductInfoFragment
import de.landavik.app.features.productselection.legacy.ChooseFormatFragmentSet
import de.landavik.app.features.productselection.XXLTypeSelectionFragment
import de.landavik.app.features.productinfo.navigation.ProductInfoKey
import de.landavik.app.features.styleselection.CardStylesFragment
import de.landavik.app.fragments.DesignProductTypeFragment
import de.landavik.app.fragments.keys.Key
import de.landavik.app.fragments.keys.extension.ImageSelectionKey
import de.landavik.app.fragments.keys.extension.SelectStyleKey
import de.landavik.app.fragments.postcards.framework.ComposeCardFragment
import de.landavik.app.resources.Constants
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import de.landavik.app.fragments.keys.extension.SendKey
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.payment.CheckoutBuilder
import androidx.appcompat.widget.Toolbar
import android.widget.CompoundButton
import androidx.viewpager2.widget.ViewPager2
import de.landavik.app.currency.CurrencyUtils.formatPrice
import de.landavik.app.designstore.ProfileDetailFragment
import de.landavik.app.designstore.keys.DesignCategoryKey
import de.landavik.app.designstore.keys.ProfileKey
import de.landavik.app.dialogs.PhotoBookBottomSheet
import java.math.BigDecimal
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home's and the store's jobs, each reached from the app's start through the program's own navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class HomeAndStoreJobsTest {

    /**
     * A new folder per test, removed afterwards. The getter target lets JUnit find the rule on a
     * Kotlin property.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * JUnit builds a fresh instance for each test, so this holds the value from before the test
     * changed it.
     */
    private val dealDisabled = VariableManager.deal_disabled

    @After
    fun clearCoupon() {
        DeeplinkHandler.couponcode = ""
        VariableManager.deal_disabled = dealDisabled
        // The deal test logs a user in, and later guest tests expect a guest's start, so every
        // test ends logged out.
        AuthFactory.getInstance().logout()
    }

    /**
     * Callers cast this with `as`, so a different key type fails the test with a
     * ClassCastException.
     */
    private fun top(main: MPCAMainActivity): Key? = BackstackService.getBackstack(main).top<Key>()

    /** The home's postcard tile starts a postcard on its info page. */
    @Test
    fun postcardTileStartsAPostcardOnItsInfoPage() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        // clickText returns false when no enabled, clickable Compose element shows the text, so a
        // missing tile fails here.
        assertTrue(clickText(main.window.decorView, main.getString(R.string.product_postcard)))
        AppRun.settle(1500)
        // The tile must both push the postcard's info key and set the card model's type, as the
        // next two checks confirm.
        assertEquals(ProductInfoKey.Destination.Postcard, (top(main) as ProductInfoKey).destination)
        assertTrue(main.content() is ProductInfoFragment)
        assertEquals(ProductType.Postcard, PostCardFactory.getCardModel().type)
    }

    /** The postcard's info page continues into the postcard's style choice. */
    @Test
    fun infoPageButtonContinuesIntoTheProductsFlow() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        assertTrue(clickText(main.window.decorView, main.getString(R.string.product_postcard)))
        AppRun.settle(1500)
        // Searching only the shown fragment's view keeps the button from matching text elsewhere
        // in the window.
        assertTrue(clickText(main.content()!!.requireView(), main.getString(R.string.info_postcard_button)))
        AppRun.settle(1500)
        assertTrue(top(main) is SelectStyleKey)
        assertTrue(main.content() is CardStylesFragment)
    }

    /** The bar's back arrow goes back from each screen: from the set's format screen to its info page, and from there home. */
    @Test
    fun backArrowGoesBackFromTheSetsFormatScreenAndItsInfoPage() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        assertTrue(clickText(main.window.decorView, main.getString(R.string.product_bulk)))
        AppRun.settle(1500)
        assertTrue(clickText(main.content()!!.requireView(), main.getString(R.string.info_set_button)))
        AppRun.settle(1500)
        assertTrue(main.content() is ChooseFormatFragmentSet)
        // Each pass taps once and expects exactly one step back: first the info page, then home.
        // Comparing javaClass rejects subclasses too.
        for (back in listOf(ProductInfoFragment::class.java, HomeFragment::class.java)) {
            val arrow = main.findViewById<View>(R.id.arrowleft)
            assertTrue(arrow.isShown)
            // A real touch sequence rather than performClick, with time for a single tap to be
            // confirmed.
            tap(arrow)
            AppRun.settle(1500)
            assertEquals(back, main.content()!!.javaClass)
        }
    }

    /** The bar's back arrow goes back from the XXL type screen to its info page. */
    @Test
    fun backArrowGoesBackFromTheXxlTypeScreen() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        assertTrue(clickText(main.window.decorView, main.getString(R.string.product_xxl_cards)))
        AppRun.settle(1500)
        assertTrue(clickText(main.content()!!.requireView(), main.getString(R.string.info_xxl_button)))
        AppRun.settle(1500)
        assertTrue(main.content() is XXLTypeSelectionFragment)
        val arrow = main.findViewById<View>(R.id.arrowleft)
        assertTrue(arrow.isShown)
        tap(arrow)
        AppRun.settle(1500)
        assertEquals(ProductInfoFragment::class.java, main.content()!!.javaClass)
    }

    /** On a fresh start, the bar's back arrow goes back from the XXL info page home. */
    @Test
    fun backArrowGoesBackFromTheXxlInfoPageOnAFreshStart() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        assertTrue(clickText(main.window.decorView, main.getString(R.string.product_xxl_cards)))
        AppRun.settle(1500)
        assertTrue(main.content() is ProductInfoFragment)
        AppRun.tap(main.findViewById(R.id.arrowleft))
        AppRun.settle(1500)
        assertEquals(HomeFragment::class.java, main.content()!!.javaClass)
    }

    /** A photo shared from another app becomes the front photo of a classic postcard in the editor. */
    @Test
    fun sharedPhotoBecomesAClassicPostcardsFront() = AppRun.withBackend {
        val photo = AppRun.photo(File(folder.root, "shared.jpg"))
        // Built as another app's share would be: ACTION_SEND with the file's URI as the stream
        // extra.
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        val main = AppRun.launch(share).get()
        assertTrue(top(main) is ImageSelectionKey)
        assertTrue(main.content() is ComposeCardFragment)
        val card = PostCardFactory.getCardModel()
        assertEquals(Constants.Style.CLASSIC, card.style)
        // Matched by the file name at the end of the URI.
        assertTrue(card.getModelFromStyle(Constants.ImageStyle.CLASSIC)!!.imageUri.toString().endsWith("shared.jpg"))
        assertTrue(main.content()!!.requireView().findViewById<View>(R.id.arrowView).isEnabled)
    }

    /** A product link starts that product as its home tile would, on its info page. */
    @Test
    fun productLinkOpensTheProductsInfoPage() = AppRun.withBackend {
        // A link must end in the same state as tapping the tile does.
        val main = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("landavik://product/postcard"))).get()
        assertEquals(ProductInfoKey.Destination.Postcard, (top(main) as ProductInfoKey).destination)
        assertTrue(main.content() is ProductInfoFragment)
        assertEquals(ProductType.Postcard, PostCardFactory.getCardModel().type)
    }

    /** The home's slider pages open their targets: the store's category page its designs, the deal page the deal's postcard. */
    @Test
    fun sliderPagesOpenTheirTargets() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        // Sets the slide without animation, then clicks its holder inside the RecyclerView that
        // ViewPager2 hosts as its first child. The holder is null if that page isn't laid out, and
        // !! turns that into a failure.
        fun tapPage(index: Int) {
            val pager = main.findViewById<ViewPager2>(R.id.view_pager)
            pager.setCurrentItem(index, false)
            AppRun.settle(500)
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            AppRun.settle(2000)
        }
        tapPage(1)
        // Slide 1 leads to category "2", and every design listed must belong to it.
        assertEquals("2", (top(main) as DesignCategoryKey).categoryId)
        val list = AppRun.findAll(main.content()!!.requireView()) { it is RecyclerView && (it.adapter?.itemCount ?: 0) > 0 }.first() as RecyclerView
        assertTrue((list.adapter as PagedDesignAdapter).currentList!!.all { it!!.categoryId == "2" })

        // Returns home first, so slide 0 is tapped on the home screen and not on the category
        // page.
        BackstackService.getBackstack(main).goBack()
        AppRun.settle(1500)
        tapPage(0)
        assertEquals(ProductInfoKey.Destination.Postcard, (top(main) as ProductInfoKey).destination)
    }

    /** The home's photo book tile shows the photo book sheet with its title, text and download button. */
    @Test
    fun photoBookTileShowsThePhotoBookSheet() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        assertTrue(clickText(main.window.decorView, main.getString(R.string.photobook)))
        AppRun.settle(1000)
        // The sheet is found by its tag. Any other fragment under that tag fails the cast.
        val sheet = main.supportFragmentManager.findFragmentByTag("photoBookSheet") as PhotoBookBottomSheet
        val view = sheet.requireView()
        assertEquals(main.getString(R.string.photobook), view.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals(main.getString(R.string.photobook_text), view.findViewById<TextView>(R.id.txt_text).text.toString())
        assertEquals(main.getString(R.string.download), view.findViewById<TextView>(R.id.txt_download).text.toString())
    }

    /** A guest's start shows the backend's register dialog; its button offers the account sheet. */
    @Test
    fun backendRegisterDialogOffersTheAccountSheet() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        // single() fails both when no dialog and when more than one dialog is shown.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<TextDialogFragment>().single()
        // The title comes from the backend, not from the app's strings.
        assertEquals("Create your account", dialog.requireView().findViewById<TextView>(R.id.text_title).text.toString())
        dialog.requireView().findViewById<View>(R.id.button_right).performClick()
        AppRun.settle(500)
        assertTrue(main.supportFragmentManager.fragments.any { it is AccountBottomSheet })
    }

    /** The gift icon shows the backend's offer; its button asks a guest to log in before recharging. */
    @Test
    fun giftOfferShowsTheBackendsPromoAndAsksAGuestToLogIn() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        val gift = main.findViewById<View>(R.id.layout_gift)
        // The icon must already be enabled at start, before any wait.
        assertTrue(gift.isEnabled)
        gift.performClick()
        AppRun.settle(500)
        assertEquals("Spring offer", main.findViewById<TextView>(R.id.txt_title).text.toString())

        main.findViewById<View>(R.id.txt_offer).performClick()
        AppRun.settle(500)
        assertTrue(main.supportFragmentManager.fragments.any { it is AccountBottomSheet })
    }

    /** A user slides the home's weekly deal open; the backend unlocks it and the page shows the discount, whose button starts the product. */
    @Test
    fun slidingTheWeeklyDealUnlocksItOnTheBackend() = AppRun.withBackend {
        VariableManager.deal_disabled = false // the WeeklyDeal.deal_disabled value Leanplum delivers
        // A fresh address on each run keeps the registration from clashing with an account the
        // backend already holds.
        val email = "deal.${System.nanoTime()}@example.org"
        RegisterViewModel().registerClick(email, "secret12", "Ann", "Test", null, true, false)
        // Waits until the registration has logged the user in. Only then is the app launched, so
        // the deal is shown to a logged-in user.
        settleUntil { AuthFactory.getInstance().userLoggedIn() }
        val main = AppRun.launch(Intent()).get()
        // The isShown filter picks the deal card actually on screen.
        val deal = find(main.window.decorView) { it is DealView && it.isShown } as DealView
        val lock = find(deal) { it is DealUnlockView } as DealUnlockView
        assertEquals(View.VISIBLE, lock.visibility)

        // Robolectric draws no frames to drag in: the slider completes as a finished swipe does.
        (find(lock) { it is SlideToActView } as SlideToActView).completeSlider()
        // Twenty steps of 100 ms give the main looper two seconds of clock time for the work the
        // completed slider posts.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        AppRun.settle(1500)
        // Asks the backend directly, with the same credentials, whether it recorded the unlock.
        // `use` closes the response after its body is parsed as JSON.
        fun backendDeal() = OkHttpClient().newCall(Request.Builder().url(SharedPreferencesManager.getBaseUrl() + "mobile/weekly_deal.php")
            .post(FormBody.Builder().add("email", email).add("password", "secret12").build()).build()).execute().use { JSONObject(it.body!!.string()) }
        assertEquals(1, backendDeal().getInt("deal_is_unlocked"))
        // The app hides the lock only after the unlock, and the backend's discount then shows.
        assertEquals(View.GONE, lock.visibility)
        assertEquals("-30%", deal.findViewById<TextView>(R.id.txt_percentage).text.toString())
        deal.findViewById<View>(R.id.txt_button_deal).performClick()
        AppRun.settle(1500)
        assertEquals(ProductInfoKey.Destination.Postcard, (top(main) as ProductInfoKey).destination)
    }

    /** A guest who slides the weekly deal open is asked to log in, and the deal stays locked. */
    @Test
    fun aGuestSlidingTheWeeklyDealIsAskedToLogIn() = AppRun.withBackend {
        VariableManager.deal_disabled = false
        val main = AppRun.launch(Intent()).get()
        val lock = find(find(main.window.decorView) { it is DealView && it.isShown }!!) { it is DealUnlockView } as DealUnlockView
        (find(lock) { it is SlideToActView } as SlideToActView).completeSlider()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // Found by its tag. The lock staying visible shows that nothing was unlocked for the
        // guest.
        val dialog = main.supportFragmentManager.findFragmentByTag("dealNotLoggedInDiag") as TextDialogFragment
        assertEquals(View.VISIBLE, lock.visibility)
        dialog.requireView().findViewById<View>(R.id.button_right).performClick()
        AppRun.settle(1000)
        assertTrue(main.supportFragmentManager.fragments.any { it is AccountBottomSheet })
    }

    /** The bottom bar's "Designs" opens the store with the backend's designs. */
    @Test
    fun designsTabShowsTheStoreWithItsDesigns() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        val bar = find(main.window.decorView) { it is BottomNavigationView } as BottomNavigationView
        // Setting the selected item behaves like tapping it, so the bar's own navigation runs.
        bar.selectedItemId = R.id.menu_designs
        AppRun.settle(3000)
        assertTrue(top(main) is StoreMainKey)
        val store = main.content() as StoreFragment
        val lists = AppRun.findAll(store.requireView()) { it is RecyclerView }.map { it as RecyclerView }
        assertTrue(lists.any { (it.adapter?.itemCount ?: 0) > 0 })
    }

    /** The store counts only the tab it shows as opened, not the neighbour its pager builds in advance; a tab moved to counts next. */
    @Test
    fun theStoreCountsOnlyTheTabItShowsAsOpened() = AppRun.withBackend {
        // The newest event before the launch marks where this test's events begin.
        val last = LocalAnalytics.events.lastOrNull()
        val main = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("landavik://store"))).get()
        val store = main.content() as StoreFragment
        val tabId = ViewModelProviders.of(store).get(StoreViewModel::class.java).getCurrentFragmentTabId()
        // Events after the marker, found by identity. If the marker is null, indexOfLast gives -1,
        // and +1 turns that into 0, so the whole log counts.
        fun opened() = LocalAnalytics.events.let { it.subList(it.indexOfLast { e -> e === last } + 1, it.size) }
            .filter { it.name == "Opened Store Tab Event" }.map { it.attributes["tab"] }
        // Only "0" is expected, although the pager has already built its neighbouring tab.
        assertEquals(listOf("0"), opened())
        assertEquals(0, tabId.value)
        // Jumping straight to tab 2 without animation should add exactly one event, "2", and
        // update the view model's tab id.
        store.requireView().findViewById<ViewPager>(R.id.pager).setCurrentItem(2, false)
        AppRun.settle(1000)
        assertEquals(listOf("0", "2"), opened())
        assertEquals(2, tabId.value)
    }

    /** A design the backend sends with an empty main colour is still bound as a store tile. */
    @Test
    fun aDesignWithoutAMainColourIsBoundAsATile() {
        // A themed context, so theme attributes in the inflated layout resolve.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val holder = DesignViewHolder(FragFeedTabItemBinding.inflate(LayoutInflater.from(context)))
        // The empty main colour is the case under test. Binding must finish and show the free
        // badge.
        holder.bind(CardItem(id = "1001", maincolor = ""))
        assertEquals(View.VISIBLE, holder.layoutFreeBadge.visibility)
    }

    /** The store's filter sheet reloads the list with the ticked format, in the store's language. */
    @Test
    fun filterSheetShowsOnlyTheMatchingDesigns() = AppRun.withBackend {
        val main = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("landavik://store"))).get()
        main.findViewById<View>(R.id.filter_view).performClick()
        AppRun.settle(1000)
        val sheet = (main.content() as StoreFragment).childFragmentManager.findFragmentByTag("filter")!!.requireView()
        // Sets the switch directly. The filter only applies after the apply button is clicked.
        sheet.findViewById<CompoundButton>(R.id.switch_landscape).isChecked = true
        sheet.findViewById<View>(R.id.txt_apply_filter).performClick()
        AppRun.settle(3000)
        val list = AppRun.findAll(main.content()!!.requireView()) { it is RecyclerView && it.isShown && it.adapter is PagedDesignAdapter }.first() as RecyclerView
        // The landscape designs of the English store, newest first; the German one stays out.
        assertEquals(listOf("2001", "1002"), (list.adapter as PagedDesignAdapter).currentList!!.map { it!!.id })
    }

    /** A design's creator, tapped full-screen, shows the creator's profile with only the creator's designs. */
    @Test
    fun tappingTheCreatorShowsTheirProfileAndDesigns() = AppRun.withBackend {
        val main = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("landavik://store"))).get()
        openDesign(main, 0)
        val design = shownDesign(main).requireView()
        // The creator's name is read now, because the full-screen design is replaced by the
        // profile.
        val creator = design.findViewById<TextView>(R.id.txt_authorname).text.toString()
        design.findViewById<View>(R.id.author_layout).performClick()
        AppRun.settle(3000)
        val profile = main.content() as ProfileDetailFragment
        assertTrue(top(main) is ProfileKey)
        assertEquals(creator, profile.requireView().findViewById<Toolbar>(R.id.toolbar).title.toString())
        val list = AppRun.findAll(profile.requireView()) { it is RecyclerView && (it.adapter?.itemCount ?: 0) > 0 }.first() as RecyclerView
        val designs = (list.adapter as PagedDesignAdapter).currentList!!
        // Requiring more than one design keeps the all() check from resting on a single entry.
        assertTrue(designs.size > 1 && designs.all { it!!.creator == creator })
    }

    /** A store search link opens the search with the matching design. */
    @Test
    fun searchLinkFindsTheMatchingDesign() = AppRun.withBackend {
        val main = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("landavik://store/search/cake"))).get()
        assertTrue(top(main) is DesignSearchKey)
        val search = main.content() as DesignSearchFragment
        val results = search.requireView().findViewById<RecyclerView>(R.id.recyclerViewDesigns)
        // The link's term alone must produce exactly one result, with the empty-state layout
        // hidden.
        assertEquals(1, results.adapter!!.itemCount)

        assertEquals(View.GONE, search.requireView().findViewById<View>(R.id.layout_no_result).visibility)
    }

    /** Taps the store's design at [index] (its Zoomy image); returns the design's id. */
    private fun openDesign(main: MPCAMainActivity, index: Int): String {
        // Needs a shown list with more than index items, so the design at that position exists.
        val list = AppRun.findAll(main.content()!!.requireView()) { it is RecyclerView && it.isShown && (it.adapter?.itemCount ?: 0) > index }.first() as RecyclerView
        // The id is read before the tap, because the store list leaves the screen once the design
        // opens.
        val design = (list.adapter as PagedDesignAdapter).currentList!![index]!!
        // A touch sequence rather than performClick, so the image's own gesture handling sees a
        // tap.
        tap(list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.img_image))
        AppRun.settle(1500)
        return design.id
    }

    /** A finger down and up on [view], then the time a single tap needs to be confirmed. */
    private fun tap(view: View) {
        // Both events share one down time. The up event follows 50 ms later, at (10, 10) inside
        // the view.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * The swiper keeps neighbouring pages resumed too, and only the one on screen has its
     * user-visible hint set. first() fails if no page qualifies.
     */
    private fun shownDesign(main: MPCAMainActivity): DesignDetailFragment =
        (main.content() as DesignSwipeFragmentKt).childFragmentManager.fragments.filterIsInstance<DesignDetailFragment>()
            .first { it.isResumed && it.userVisibleHint }

    /** The store's heart opens the favourites; a guest has none yet. */
    @Test
    fun storeHeartOpensTheFavourites() = AppRun.withBackend {
        val main = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("landavik://store"))).get()
        main.findViewById<View>(R.id.ic_favourites).performClick()
        AppRun.settle(2000)
        assertTrue(top(main) is DesignFavouritesKey)
        // A guest has no favourites, so the empty animation must show.
        assertEquals(View.VISIBLE, main.content()!!.requireView().findViewById<View>(R.id.lottieEmpty).visibility)
    }

    /** A design tapped in the store (the second) shows full-screen; a swipe shows the store's next design, which then starts the card. */
    @Test
    fun tappingADesignShowsItFullScreenAndSwipesToTheNext() = AppRun.withBackend {
        val main = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("landavik://store"))).get()
        // At least three items are needed, so the design at position 2 exists. Its id is read
        // before the store is left.
        val list = AppRun.findAll(main.content()!!.requireView()) { it is RecyclerView && it.isShown && (it.adapter?.itemCount ?: 0) > 2 }.first() as RecyclerView
        val next = (list.adapter as PagedDesignAdapter).currentList!![2]!!.id
        val id = openDesign(main, 1)
        assertTrue(top(main) is DesignSwipeKeyKt)
        assertEquals(id, shownDesign(main).requireView().findViewById<TextView>(R.id.txt_id).text.toString())

        val pager = main.content()!!.requireView().findViewById<ViewPager>(R.id.designViewPager)
        assertTrue(pager.beginFakeDrag())
        // Drags 70% of a page width to the left, enough to carry the pager on to the next page.
        pager.fakeDragBy(-0.7f * pager.width)
        pager.endFakeDrag()
        // The settling scroll advances on each frame's computeScroll, which Robolectric doesn't draw.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); pager.computeScroll() }
        AppRun.settle(500)
        // The swiper's positions follow the store list: opened at 1, one swipe reaches 2.
        assertEquals(2, pager.currentItem)
        val detail = shownDesign(main).requireView()
        assertEquals(next, detail.findViewById<TextView>(R.id.txt_id).text.toString())
        // Tapping the image starts the card with the design now shown, not the one first opened.
        detail.findViewById<View>(R.id.img_image).performClick()
        AppRun.settle(2000)
        assertTrue(top(main) is DesignChooseTypeKey)
        assertEquals(next, PostCardFactory.getCardModel().storeId)
    }

    /** The older full-screen swiper, given a design key, shows the backend's designs page by page in its pager. */
    @Test
    fun theOlderSwiperWithADesignKeyShowsItsDesigns() = AppRun.withBackend {
        val main = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("landavik://store"))).get()
        // Builds the older swiper by hand, with its key under "fragmentKey". commitNow swaps it
        // into the content frame at once, so its view exists after the wait.
        val swiper = DesignSwipeFragment().apply { arguments = Bundle().apply { putParcelable("fragmentKey", OlderDesignSwipeKey.create(null, null, null, "0")) } }
        main.supportFragmentManager.beginTransaction().replace(R.id.content_frame, swiper).commitNow()
        AppRun.settle(3000)
        val pager = swiper.requireView().findViewById<ViewPager>(R.id.designViewPager)
        assertTrue((pager.adapter?.count ?: 0) > 0)
    }

    /** The full-screen design's image starts a card with it, priced by the design (2.49 as a postcard, plus each type's surcharge); the product type chosen opens the editor. */
    @Test
    fun aDesignStartsACardOfTheChosenType() = AppRun.withBackend {
        val main = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("landavik://store"))).get()
        val id = openDesign(main, 0)
        shownDesign(main).requireView().findViewById<View>(R.id.img_image).performClick()
        AppRun.settle(2000)
        assertTrue(top(main) is DesignChooseTypeKey)
        assertEquals(id, PostCardFactory.getCardModel().storeId)
        val types = (main.content() as DesignProductTypeFragment).requireView()
        // The expected strings go through the same formatPrice as the screen, so they match its
        // currency format. The surcharges work out as 3.49 − 2.49 = 1.00 for a greeting card and
        // 5.49 − 2.49 = 3.00 for an audio card.
        assertEquals(listOf("2.49", "3.49", "5.49").map { BigDecimal(it).formatPrice() },
            listOf(R.id.txt_price_postcard, R.id.txt_price_greetingcard, R.id.txt_price_audiocard).map { types.findViewById<TextView>(it).text.toString() })
        types.findViewById<View>(R.id.postcard_layout).performClick()
        AppRun.settle(1500)
        assertTrue(top(main) is ImageSelectionKey)
        assertEquals(ProductType.Postcard, PostCardFactory.getCardModel().type)
        // The design's image may sit in the template model or in the first template style. Either
        // must end in "<id>.png".
        assertTrue(PostCardFactory.getCardModel().run { templateImageModel ?: getModelFromStyle(Constants.ImageStyle.TEMPLATE_0) }!!.imageUri.toString().endsWith("$id.png"))
    }

    /** The design "Cake" as a greeting card has the type screen's price on its option screen, a greeting card's options, and the checkout's total is the upload's charge. */
    @Test
    fun aDesignAsAGreetingCardKeepsItsPriceToTheCharge() = AppRun.withBackend {
        val main = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("landavik://store"))).get()
        val list = AppRun.findAll(main.content()!!.requireView()) { it is RecyclerView && it.isShown && it.adapter is PagedDesignAdapter }.first() as RecyclerView
        // Opens design "1002" wherever it sits in the list. indexOfFirst gives -1 if it is absent,
        // and the lookup in openDesign then fails.
        openDesign(main, (list.adapter as PagedDesignAdapter).currentList!!.indexOfFirst { it!!.id == "1002" })
        shownDesign(main).requireView().findViewById<View>(R.id.img_image).performClick()
        AppRun.settle(2000)
        val types = main.content()!!.requireView()
        // The greeting card's price as the type screen shows it, carried to the option screen and
        // to the charge.
        val price = types.findViewById<TextView>(R.id.txt_price_greetingcard).text.toString()
        types.findViewById<View>(R.id.flipcard_layout).performClick()
        AppRun.settle(1500)
        // The recipient and back text are filled in directly, then the backstack jumps straight to
        // the send step.
        PostCardFactory.getCardModel().addRecipient(RecipientData().apply { recipientName = "Ann"; zip = "10115"; city = "Berlin"; country = "Germany"; countryiso = "DE" })
        PostCardFactory.getCardModel().textModel.backText = "Hello"
        BackstackService.getBackstack(main).goTo(SendKey.create())
        AppRun.settle(3000)
        val options = AppRun.visibleTexts(main.window.decorView)
        // The price must appear inside some visible text, and "Envelope" must not appear as a text
        // of its own. On failure, the message lists every visible text.
        assertTrue(options.toString(), options.any { price in it } && "Envelope" !in options)
        AppRun.clickText(main.window.decorView, main.getString(R.string.label_done_small))
        AppRun.settle(1500)
        // The second click takes the last element showing the label.
        AppRun.clickText(main.window.decorView, main.getString(R.string.label_done_small), last = true)
        val started = AppRun.startedCheckout(main, CheckoutActivity::class.java)
        // The total comes from the payment model in the checkout intent. It must format to the
        // shown price and equal the "total" of the items sent to checkout.
        val total = BigDecimal(started.getParcelableExtra<CheckoutBuilder>(CheckoutActivity.PAYMENT_MODEL)!!.getPrice(String::class.java))
        assertEquals(price, total.formatPrice())
        assertEquals(total, BigDecimal(JSONObject(AppRun.checkoutItems(started)).getString("total")))
    }

    /**
     * The first match in the tree, or null when nothing matches.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = AppRun.findAll(view, test).firstOrNull()

    /** Clicks the innermost enabled clickable Compose element that shows [text]. */
    private fun clickText(root: View, text: String): Boolean {
        // Each shown Compose root in the hierarchy is searched in turn. A root without a match
        // moves on to the next.
        for (view in AppRun.findAll(root) { it is ViewRootForTest && it.isShown }) {
            // The unmerged tree keeps inner elements apart instead of folding them into their
            // parents.
            val node = findClickable((view as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode, text) ?: continue
            // Runs the element's click action directly, with no touch events involved.
            node.config[SemanticsActions.OnClick].action!!.invoke()
            return true
        }
        return false
    }

    private fun findClickable(node: SemanticsNode, text: String): SemanticsNode? {
        // Children are searched first, so the innermost match wins over an outer element that also
        // contains the text.
        node.children.firstNotNullOfOrNull { findClickable(it, text) }?.let { return it }
        // Elements marked disabled never count as clickable.
        val clickable = node.config.getOrNull(SemanticsActions.OnClick) != null && !node.config.contains(SemanticsProperties.Disabled)
        return if (clickable && shows(node, text)) node else null
    }

    /**
     * A text node itself usually has no click action, so a clickable parent counts when any
     * descendant shows the text. A button around a "Postcard" text is one example.
     */
    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals(text, ignoreCase = true) } == true ||
            node.children.any { shows(it, text) }
}
