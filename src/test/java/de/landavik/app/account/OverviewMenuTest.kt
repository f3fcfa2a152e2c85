/*
 * Builds OverviewMenuViewModel from dynamic-proxy fakes for its order, contact, price, billing and
 * avatar collaborators. Login and registration go to the stub backend that loggedOutBackend
 * starts. Each fake checks that only the method it expects is called and answers fixed values, so
 * every count in uiState can be traced back to them. The test walks the state from logged out to
 * registered and back to logged out. It waits with settleUntil at each step because uiState is
 * updated asynchronously.
 */
package de.landavik.app.account

import org.junit.Rule
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.arch.data.avatar.AvatarService
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.arch.domain.repository.OrderRepository
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.features.overviewmenu.viewmodel.OverviewMenuViewModel
import de.landavik.app.model.AuthFactory
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The account menu follows the login (name, mail, balance card only for a positive balance),
 * counts orders by status and contacts, and shows the friends-code reward.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GTestApp::class)
class OverviewMenuTest {

    @get:Rule
    val backend = loggedOutBackend()

    /** A repository answering only [answer]'s calls (suspend calls get the value directly). */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * The proxies answer suspend calls with plain values, so no coroutine machinery is involved in
     * the fakes.
     */
    @Test
    fun menuFollowsLoginAndCounts() {
        // The fake sums 2 per Draft and 1 per Scheduled in the statuses passed, and 0 for any
        // other status. Asked with [Draft] it answers 2, with [Scheduled] 1, and with [Draft,
        // Scheduled] 3.
        val orders = fake<OrderRepository> { name, args ->
            check(name == "getCountByStatus")
            // The cast is unchecked because the proxy receives its arguments as Any?.
            @Suppress("UNCHECKED_CAST")
            (args[0] as Array<OrderStatus>).sumOf { if (it == OrderStatus.Draft) 2 else if (it == OrderStatus.Scheduled) 1 else 0 }
        }
        // Every getCount call answers 5, the value that contactCount must reach.
        val contacts = fake<ContactRepository> { name, _ -> check(name == "getCount"); 5 }
        // Either.Right carries a successful price map; its friendcode_amount of 5.00 must appear
        // as the string "5.00".
        val prices = fake<PriceRepository> { name, _ ->
            check(name == "getStartingPrices"); Either.Right(mapOf("friendcode_amount" to BigDecimal("5.00")))
        }
        // A StateFlow fixed at false keeps the subscription inactive for the whole test.
        val billing = fake<InAppPurchaseManager> { name, _ ->
            check(name == "getSubscriptionActiveStateFlow"); MutableStateFlow(false)
        }
        // The avatar fake throws on any call, so the test fails if the menu tries to use it.
        val viewModel = OverviewMenuViewModel(orders, contacts, fake<AvatarService> { _, _ -> error("no upload") },
            prices, billing, RuntimeEnvironment.getApplication())
        // Waiting for isAuthLoaded first makes the loggedIn check below read a state derived from
        // the login, not the initial one.
        settleUntil { viewModel.uiState.value.isAuthLoaded }
        assertFalse(viewModel.uiState.value.loggedIn)
        assertTrue(viewModel.uiState.value.showBuyCreditsCTA)

        val email = "g.menu.${System.nanoTime()}@example.org"
        // The registration goes through a separate view model, so the menu must pick up the new
        // login on its own; hence the wait on loggedIn.
        RegisterViewModel().registerClick(email, "secret12", "Ann", "Test", null, true, false)
        settleUntil { viewModel.uiState.value.loggedIn }
        val state = viewModel.uiState.value
        assertEquals("Ann Test", state.userName)
        assertEquals(email, state.userEmail)
        // A fresh account has no positive balance, so the balance card stays hidden.
        assertFalse(state.showBalance)

        // Both loads are started explicitly; the wait checks one value produced by each of them.
        viewModel.refreshOrderValues()
        viewModel.retrieveFriendsCodeValue()
        settleUntil { viewModel.uiState.value.contactCount == 5 && viewModel.uiState.value.friendsCodeRevenue == "5.00" }
        with(viewModel.uiState.value) {
            assertEquals(1, orderCount)
            assertEquals(2, draftCount)
            assertEquals(1, scheduledCount)
            assertEquals(5, contactCount)
            assertEquals("5.00", friendsCodeRevenue)
        }

        // Logging out through AuthFactory alone must turn loggedIn back to false, so the view
        // model keeps following the login.
        AuthFactory.getInstance().logout()
        settleUntil { !viewModel.uiState.value.loggedIn }
        assertFalse(viewModel.uiState.value.loggedIn)
    }
}
