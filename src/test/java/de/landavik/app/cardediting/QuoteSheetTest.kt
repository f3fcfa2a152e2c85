/*
 * Drives QuoteSheetViewModel against an in-memory quote repository and a store without a
 * subscription. The repository records each quote request as "category/order" and each recently
 * used entry as a (quote id, category id) pair. The test loads the categories, picks one, then
 * switches the ordering, and expects one request per ordering. Selecting a quote must publish it
 * and add it to the recent list. LiveData values are only observed after the main looper has been
 * polled.
 */
package de.landavik.app.cardediting

import android.app.Activity
import android.os.Looper
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.Quote
import de.landavik.app.arch.domain.model.QuoteCategory
import de.landavik.app.arch.domain.repository.QuoteRepository
import de.landavik.app.features.text.viewmodel.QuoteSheetViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A saying is picked from a quote category, in the chosen order, and remembered as recently used. */
@RunWith(RobolectricTestRunner::class)
class QuoteSheetTest {

    /**
     * One "categoryId/orderBy" entry is added per getQuotes call, which shows how many loads ran
     * and in which order.
     */
    private val requests = mutableListOf<String>()
    /**
     * Holds the (quoteId, categoryId) pairs that the view model adds to recents, in call order.
     */
    private val recent = mutableListOf<Pair<Int, Int>>()

    /**
     * Offers one category, id 7, and one quote per category. getQuote throws, so any call to it
     * fails the test.
     */
    private val repository = object : QuoteRepository {
        override suspend fun getCategories(languageIso: String, storeId: String?) =
            Either.Right(listOf(QuoteCategory(7, "Geburtstag")) to listOf("de"))
        override suspend fun getQuotes(categoryId: String, languageIso: String, storeId: String?, orderBy: String?, loggedIn: Boolean): Either<Failure, List<Quote>> {
            requests += "$categoryId/$orderBy"
            // The quote's category id is parsed from the requested id string, so "7" gives 7.
            return Either.Right(listOf(Quote(1, "Alles Gute", "Alles Gute zum Geburtstag!", "3", false, categoryId.toInt())))
        }
        override suspend fun getQuote(quoteId: String, storeId: String?): Either<Failure, Quote> = throw UnsupportedOperationException()
        override suspend fun likeQuote(quoteId: String, storeId: String?, loggedIn: Boolean) = Either.Right(Unit)
        override suspend fun trackQuoteUse(quoteId: String, storeId: String?, loggedIn: Boolean) = Either.Right(Unit)
        override suspend fun getRecentlyUsedQuotes(storeId: String?, loggedIn: Boolean): Either<Failure, List<Quote>> = Either.Right(emptyList())
        override fun hasLocallyStoredQuotes() = recent.isNotEmpty()
        override fun addQuoteToRecentlyUsed(quoteId: Int, categoryId: Int) { recent += quoteId to categoryId }
        override fun removeQuoteFromRecentlyUsed(quoteId: Int) { recent.removeAll { it.first == quoteId } }
    }

    /**
     * Reports no active subscription and returns null for offerings and purchases.
     */
    private val unpaidStore = object : InAppPurchaseManager {
        override val subscriptionActiveStateFlow: StateFlow<Boolean> = MutableStateFlow(false)
        override fun init(userId: String, deviceId: String, email: String) {}
        override suspend fun hasActivePremiumSubscription() = false
        override suspend fun restorePurchases() = false
        override suspend fun getSubscriptionOffering(identifier: String) = null
        override suspend fun purchaseStoreProduct(activity: Activity, packageId: String, offeringIdentifier: String): String? = null
    }

    /**
     * Polls the main looper every 10 ms until done holds or 10 s pass; a timeout returns quietly.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    @Test
    fun quoteOfACategoryIsPickedInTheChosenOrder() {
        val viewModel = QuoteSheetViewModel(repository, unpaidStore)
        // An observer is attached so that the LiveData is active and loads; no value would arrive
        // without it.
        viewModel.quoteCategories.observeForever {}
        settle { viewModel.quoteCategories.value != null }
        val category = viewModel.quoteCategories.value!!.single()

        viewModel.quoteList.observeForever {}
        // The first load after choosing a category uses the default ordering, recorded as
        // most_used.
        viewModel.setQuoteCategoryId(category)
        settle { requests.size == 1 }
        // Changing the ordering reloads the same category with "likes", so a second request is
        // expected.
        viewModel.setOrderBy(QuoteSheetViewModel.QuoteOrdering.ByLikes)
        settle { requests.size == 2 && viewModel.quoteList.value != null }
        assertEquals(listOf("7/most_used", "7/likes"), requests)

        val quote = viewModel.quoteList.value!!.single()
        // Selecting a quote publishes it as selectedQuote and adds the pair (1, 7) to recents
        // through the repository.
        viewModel.selectQuote(quote)
        assertEquals(quote, viewModel.selectedQuote.value)
        assertEquals(listOf(1 to 7), recent)
    }
}
