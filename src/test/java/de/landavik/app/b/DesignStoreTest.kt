/*
 * Exercises the design store's API against a backend that a class rule starts once and shares
 * across all three tests. The query tests build a fresh store service per call and point
 * Client.hostUrl at that backend before querying. The swiper test needs no network. It only checks
 * what the view model holds right after it is built.
 */
package de.landavik.app.b

import de.landavik.app.account.BackendRule
import de.landavik.app.designstore.data.parcel.DesignSwipeAttributes
import de.landavik.app.designstore.internet.CardTools
import de.landavik.app.designstore.viewmodel.DesignSwipeViewModel
import de.landavik.app.rest.Client
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test

/** The design store's paged designs and search (stubs/backend/server.py), and the swiper of a deep-linked design. */
class DesignStoreTest {

    private fun store() = Client.provideRetrofit("http://127.0.0.1:9/", Client.provideOkHttpClient().build())
        .create(CardTools.StoreService::class.java)

    @After
    fun resetHost() {
        // Restored after every test, so the backend URL set by one query test never carries over
        // into the next.
        Client.hostUrl = { null }
    }

    @Test
    fun designsComePageByPageNewestFirst() = runBlocking {
        Client.hostUrl = { backend.url } // @Host(STORE)

        val first = store().queryDesigns(1, 4, "new", null, null, emptyList(), null)
        assertTrue(first.success)
        val ids = first.designs!!.map { it.id }
        // Only sorted descending by number passes: ["1002","1001"] holds, ["1001","1002"] fails.
        assertEquals(ids.sortedByDescending { it.toInt() }, ids)
        assertTrue(first.designs!!.all { !it.thumburl.isNullOrEmpty() })
        // The first page's nextPage feeds this call. Expecting null here means two pages of four
        // hold every "new" design.
        val second = store().queryDesigns(first.nextPage!!, 4, "new", null, null, emptyList(), null)
        assertNull(second.nextPage)
        assertTrue(second.designs!!.none { it.id in ids })
    }

    @Test
    fun searchAndCategoryNarrowTheDesigns() = runBlocking {
        Client.hostUrl = { backend.url }

        val found = store().queryDesigns(1, 20, "new", null, null, emptyList(), "cake").designs!!
        assertEquals(listOf("Cake"), found.map { it.title })
        val birthday = store().queryDesigns(1, 20, "new", "1", null, emptyList(), null).designs!!
        // isNotEmpty keeps all() from passing on an empty result.
        assertTrue(birthday.isNotEmpty() && birthday.all { it.categoryId == "1" })
    }

    @Test
    fun aDeepLinkedDesignOpensAloneInTheSwiper() {
        val viewModel = DesignSwipeViewModel(DesignSwipeAttributes(deeplinkedDesignId = "1002"))
        assertNull(viewModel.pagedDesigns)
        assertEquals(listOf("1002"), viewModel.cachedDesigns.map { it.designId })
    }

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }
}
