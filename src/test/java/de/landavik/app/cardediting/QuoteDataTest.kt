/*
 * Covers the local store of recently used quotes and the liked state of quotes mapped from network
 * data. The DAO test adds, reads and deletes entries. The mapping test marks quotes as liked by
 * id, then toggles each one and checks the like count, which is kept as a string.
 */
package de.landavik.app.cardediting

import androidx.test.core.app.ApplicationProvider
import de.landavik.app.arch.data.database.dto.RecentQuoteDto
import de.landavik.app.arch.data.database.quotes.RecentQuotesDaoImpl
import de.landavik.app.arch.data.network.dto.NetworkQuote
import de.landavik.app.arch.data.network.dto.mapToDomain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quote library's liked state and the locally kept recently used quotes. */
@RunWith(RobolectricTestRunner::class)
class QuoteDataTest {

    @Test
    fun recentQuotesAreKeptNewestFirstAndCanBeRemoved() {
        // The DAO is built from the application context, and the test expects it to start with no
        // entries.
        val dao = RecentQuotesDaoImpl(ApplicationProvider.getApplicationContext())
        assertFalse(dao.hasRecentQuotes())

        // Quote 4 (category 3) is added before quote 1 (category 1), so newest first reads [1, 4].
        dao.addQuoteToRecent(RecentQuoteDto(4, 3))
        dao.addQuoteToRecent(RecentQuoteDto(1, 1))
        assertEquals(listOf(1, 4), dao.getRecentQuotes().map { it.quoteId })
        assertEquals(3, dao.getRecentQuote(4)?.categoryId)

        // Deleting quote 4 leaves quote 1, so recents remain.
        dao.deleteQuote(4)
        assertNull(dao.getRecentQuote(4))
        assertTrue(dao.hasRecentQuotes())
    }

    @Test
    fun likedIdsMarkQuotesAndLikingTogglesTheCount() {
        // The second argument lists liked quote ids, so only quote 2 starts liked.
        val quotes = mapToDomain(listOf(NetworkQuote(1, quoteText = "a", likes = 12), NetworkQuote(2, quoteText = "b", likes = 0)), listOf(2))
        assertEquals(listOf(false, true), quotes.map { it.liked })

        val quote = quotes[0]
        // Toggling flips liked and moves the count by one: 12 becomes "13", and toggling again
        // returns it to "12".
        quote.likeDislike()
        assertTrue(quote.liked)
        assertEquals("13", quote.likes)
        quote.likeDislike()
        assertEquals("12", quote.likes)

        // Quote 2 starts liked with 0 likes; unliking it leaves the count at "0" rather than "-1".
        quotes[1].likeDislike()
        assertEquals("0", quotes[1].likes)
    }
}
