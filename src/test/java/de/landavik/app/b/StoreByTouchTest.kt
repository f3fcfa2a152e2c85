/*
 * Runs the real app under Robolectric against AppRun's backend and acts through taps on views,
 * several of which are first asserted to be drawn in the window. The first test goes from home to
 * the design store, opens the filter sheet, switches on landscape and applies, then compares the
 * design ids the paged adapter lists before and after. The second test reaches a postcard set's
 * cross-selling screen and scrolls to a set size row. It opens that row's detail sheet and taps
 * the add icon, then expects the sheet to close and the view model's selected option code to
 * change. AppRun.settle follows each step so queued work can finish before the next lookup.
 */
package de.landavik.app.b

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import com.shawnlin.numberpicker.NumberPicker
import de.landavik.app.AppRun
import de.landavik.app.AppRun.content
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.arch.domain.appimages.model.ImageDataUrl
import de.landavik.app.data.BackstackService
import de.landavik.app.designstore.StoreFragment
import de.landavik.app.designstore.adapter.PagedDesignAdapter
import de.landavik.app.features.home.HomeFragment
import de.landavik.app.features.home.model.ProductTileData
import de.landavik.app.features.order.summary.dialogs.optiondetailsheet.AddonOptionDetailBottomSheet
import de.landavik.app.features.order.summary.fragments.CrossSellFragment
import de.landavik.app.features.order.summary.viewmodel.CrossSellViewModel
import de.landavik.app.fragments.CardSetAmountFragment
import de.landavik.app.fragments.keys.extension.SendKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The design store's filter sheet and an add-on's detail sheet, used by touches where their views are drawn. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class StoreByTouchTest {

    /**
     * Finds the shown RecyclerView backed by PagedDesignAdapter inside the current content
     * fragment and returns the ids of its current list; first() fails if no such list is visible,
     * and a null item fails the !!.
     */
    private fun designIds(main: MPCAMainActivity): List<String> {
        val list = AppRun.findAll(main.content()!!.requireView()) { it is RecyclerView && it.isShown && it.adapter is PagedDesignAdapter }.first() as RecyclerView
        return (list.adapter as PagedDesignAdapter).currentList!!.map { it!!.id }
    }

    /** From the home, the bottom bar's "Designs", the filter strip, the sheet's landscape switch and its Apply, each touched, show the landscape designs. */
    @Test
    fun storeFilterAppliedByTouchShowsTheMatchingDesigns() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        val bar = AppRun.findAll(main.window.decorView) { it is BottomNavigationView }.first()
        // The designs entry is matched by its menu item id rather than by its label.
        AppRun.tap(AppRun.findAll(bar) { it is NavigationBarItemView && it.itemData?.itemId == R.id.menu_designs }.first())
        AppRun.settle(3000)
        val store = main.content() as StoreFragment
        val before = designIds(main)
        AppRun.tap(main.findViewById(R.id.filter_view))
        AppRun.settle(1000)
        // The filter sheet is looked up as a child fragment of the store under the tag filter.
        val sheet = store.childFragmentManager.findFragmentByTag("filter")!!.requireView()
        val landscape = sheet.findViewById<CompoundButton>(R.id.switch_landscape)
        AppRun.assertDrawnInWindow(landscape)
        AppRun.tap(landscape)
        // isChecked after the tap shows that the touch toggled the switch itself.
        assertTrue(landscape.isChecked)
        val apply = sheet.findViewById<TextView>(R.id.txt_apply_filter)
        AppRun.assertDrawnInWindow(apply)
        assertTrue(apply.text.isNotBlank())
        AppRun.tap(apply)
        AppRun.settle(3000)
        // The landscape designs of the English store, newest first.
        assertEquals(listOf("2001", "1002"), designIds(main))
        // Also requires the list to have changed, so the expected ids cannot simply be the
        // unfiltered list.
        assertNotEquals(before, designIds(main))
    }

    /**
     * A postcard set's cross-selling screen; a touch on a set size's row opens its detail sheet, whose title,
     * price and add icon are drawn in the window; a touch on the add icon takes that size and closes the sheet.
     */
    @Test
    fun addonDetailSheetIsUsedByTouch() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        // A lambda, because the content fragment changes with every navigation step and must be
        // looked up again each time.
        val content = { main.content()!! }
        (content() as HomeFragment).onTileClick(ProductTileData(ProductTileData.Type.Set, "", 0, ProductTileData.Style.Large, true, ImageDataUrl()))
        AppRun.settle(1500)
        content().requireView().findViewById<View>(R.id.postcard_layout).performClick()
        // Polls up to 20 times with 500 ms settles, until the amount picker's displayedValues are
        // set.
        repeat(20) { if ((content() as? CardSetAmountFragment)?.view?.findViewById<NumberPicker>(R.id.numberpicker)?.displayedValues == null) AppRun.settle(500) }
        content().requireView().findViewById<View>(R.id.arrowView).performClick()
        AppRun.settle(1500)
        // Jumps straight to the send step through the backstack instead of composing the card by
        // touch.
        BackstackService.getBackstack(main).goTo(SendKey.create())
        AppRun.settle(3000)
        val crossSell = content() as CrossSellFragment
        val viewModel = crossSell.getViewModel<CrossSellViewModel>()
        // Makes sure the size is not selected yet, so the final assertion shows that the add icon
        // changed it.
        assertNotEquals("PS32set", viewModel.selectedOptionCode.value)
        val list = crossSell.requireView().findViewById<RecyclerView>(R.id.recyclerviewOptionsAddons)
        var title: View? = null
        repeat(5) { // scrolls the list down to the size
            // Each pass looks for the row title; while it is not found, the list scrolls by half
            // its height and settles, up to five times, so the row must lie within two and a half
            // list heights.
            title = title ?: AppRun.findAll(list) { it is TextView && it.text.toString() == "32 cards" }.firstOrNull()
            if (title == null) { list.scrollBy(0, list.height / 2); AppRun.settle(300) }
        }
        AppRun.tap(title!!)
        AppRun.settle(1000)
        // The detail sheet is a child fragment of the cross-sell screen with the tag
        // detailBottomSheet; the cast fails if nothing or another type is there.
        val sheet = crossSell.childFragmentManager.findFragmentByTag("detailBottomSheet") as AddonOptionDetailBottomSheet
        val view = sheet.requireView()
        val sheetTitle = view.findViewById<TextView>(R.id.txtTitleBottomsheetAddAddon)
        assertEquals("32 cards", sheetTitle.text.toString())
        AppRun.assertDrawnInWindow(sheetTitle)
        AppRun.assertDrawnInWindow(view.findViewById(R.id.txtPriceBottomsheetAddAddon))
        val add = view.findViewById<View>(R.id.imgAddAddonBottomsheetAddAddon)
        AppRun.assertDrawnInWindow(add)
        AppRun.tap(add)
        AppRun.settle(1000)
        // A sheet that is still being removed or is already detached both count as closed.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertEquals("PS32set", viewModel.selectedOptionCode.value)
    }
}
