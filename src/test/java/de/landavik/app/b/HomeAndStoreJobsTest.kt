package de.landavik.app.b

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.data.BackstackService
import de.landavik.app.data.DeeplinkHandler
import de.landavik.app.designstore.DesignSearchFragment
import de.landavik.app.designstore.StoreFragment
import de.landavik.app.designstore.keys.DesignSearchKey
import de.landavik.app.designstore.keys.StoreMainKey
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.features.productinfo.ProductInfoFragment
import de.landavik.app.features.productinfo.navigation.ProductInfoKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.model.PostCardFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs A2, A4, B1 and B2, each reached from the app's start through the program's own navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class HomeAndStoreJobsTest {

    @After
    fun clearCoupon() {
        DeeplinkHandler.couponcode = ""
    }

    private fun top(main: MPCAMainActivity): Key? = BackstackService.getBackstack(main).top<Key>()

    private fun shown(main: MPCAMainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.content_frame)

    /** A2: the home's postcard tile starts a postcard on its info page. */
    @Test
    fun postcardTileStartsAPostcardOnItsInfoPage() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        assertTrue(clickText(main.window.decorView, main.getString(R.string.product_postcard)))
        AppRun.settle(1500)
        assertEquals(ProductInfoKey.Destination.Postcard, (top(main) as ProductInfoKey).destination)
        assertTrue(shown(main) is ProductInfoFragment)
        assertEquals(ProductType.Postcard, PostCardFactory.getCardModel().type)
    }

    /** A4: the gift icon shows the backend's offer; its button asks a guest to log in before recharging. */
    @Test
    fun giftOfferShowsTheBackendsPromoAndAsksAGuestToLogIn() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        val gift = main.findViewById<View>(R.id.layout_gift)
        assertTrue(gift.isEnabled)
        gift.performClick()
        AppRun.settle(500)
        assertEquals("Spring offer", main.findViewById<TextView>(R.id.txt_title).text.toString())

        main.findViewById<View>(R.id.txt_offer).performClick()
        AppRun.settle(500)
        assertTrue(main.supportFragmentManager.fragments.any { it is AccountBottomSheet })
    }

    /** B1: the bottom bar's "Designs" opens the store with the backend's designs. */
    @Test
    fun designsTabShowsTheStoreWithItsDesigns() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        val bar = find(main.window.decorView) { it is BottomNavigationView } as BottomNavigationView
        bar.selectedItemId = R.id.menu_designs
        AppRun.settle(3000)
        assertTrue(top(main) is StoreMainKey)
        val store = shown(main) as StoreFragment
        val lists = findAll(store.requireView()) { it is RecyclerView }.map { it as RecyclerView }
        assertTrue(lists.any { (it.adapter?.itemCount ?: 0) > 0 })
    }

    /** B2: a store search link opens the search with the matching design. */
    @Test
    fun searchLinkFindsTheMatchingDesign() = AppRun.withBackend {
        val main = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("landavik://store/search/cake"))).get()
        assertTrue(top(main) is DesignSearchKey)
        val search = shown(main) as DesignSearchFragment
        val results = search.requireView().findViewById<RecyclerView>(R.id.recyclerViewDesigns)
        assertEquals(1, results.adapter!!.itemCount)

        assertEquals(View.GONE, search.requireView().findViewById<View>(R.id.layout_no_result).visibility)
    }

    private fun find(view: View, test: (View) -> Boolean): View? = findAll(view, test).firstOrNull()

    private fun findAll(view: View, test: (View) -> Boolean): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (test(v)) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** Clicks the Compose element that shows [text] (the nearest clickable node around it). */
    private fun clickText(root: View, text: String): Boolean {
        for (view in findAll(root) { it is ViewRootForTest && it.isShown }) {
            val node = findNode((view as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode, text) ?: continue
            var current: SemanticsNode? = node
            while (current != null) {
                val click = current.config.getOrNull(SemanticsActions.OnClick)
                if (click != null) {
                    click.action?.invoke()
                    return true
                }
                current = current.parent
            }
        }
        return false
    }

    private fun findNode(node: SemanticsNode, text: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals(text, ignoreCase = true) } == true) return node
        return node.children.firstNotNullOfOrNull { findNode(it, text) }
    }
}
