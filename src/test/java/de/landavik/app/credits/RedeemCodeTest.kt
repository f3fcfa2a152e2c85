/*
 * Checks voucher redemption end to end: each test builds a RedeemViewModel over the real
 * repository and a Retrofit client that points at the shared BackendRule server. The helper then
 * polls the view model's state until an outcome appears. The session token is a lambda on Client,
 * so each test sets it before redeeming and the @After hook clears it.
 */
package de.landavik.app.credits

import de.landavik.app.account.BackendRule
import android.os.Looper
import de.landavik.app.arch.data.network.api.RedeemApi
import de.landavik.app.arch.data.redeem.RedeemRepositoryImpl
import de.landavik.app.features.redeem.viewmodel.RedeemUiState
import de.landavik.app.features.redeem.viewmodel.RedeemViewModel
import de.landavik.app.rest.Client
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A voucher is redeemed once through RedeemViewModel and the repository; a used or unknown code is refused. */
@RunWith(RobolectricTestRunner::class)
class RedeemCodeTest {

    /**
     * Builds a new view model and client stack on each call, so the second redeem in a test starts
     * from fresh UI state and any refusal has to come from the backend.
     */
    private fun viewModel() = RedeemViewModel(
        RedeemRepositoryImpl(
            Client.provideRetrofit(backend.url, Client.provideOkHttpClient().build()).create(RedeemApi::class.java)
        )
    )

    /**
     * Polls up to 200 rounds, each idling the main looper and then sleeping 25 ms, which gives
     * roughly 5 seconds in all. It returns the first state that is no longer loading and holds an
     * outcome, or returns whatever state is current once the rounds run out.
     */
    private fun RedeemViewModel.redeemAndWait(code: String): RedeemUiState {
        redeemCode(code)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = uiState.value
            if (!state.isLoading && (state.isRedeemed || state.errorMessage != null || state.failure != null)) return state
            Thread.sleep(25)
        }
        return uiState.value
    }

    @After
    fun logOut() {
        // Clears the token so the next test does not inherit this test's login.
        Client.sessionToken = { null }
    }

    @Test
    fun voucherIsRedeemedOnceThenRefused() {
        val token = backend.register("redeem")
        Client.sessionToken = { token }

        val first = viewModel().redeemAndWait("WELCOME10")
        assertTrue(first.isRedeemed)

        // Same code on a new view model: the refusal comes from the backend, which has kept the
        // voucher's used state.
        val second = viewModel().redeemAndWait("WELCOME10")
        assertFalse(second.isRedeemed)
        assertEquals("This code has been redeemed already.", second.errorMessage)
    }

    @Test
    fun unknownCodeIsRefused() {
        // The lambda calls register each time the token is read, while the first test registers
        // once and reuses the token.
        Client.sessionToken = { backend.register("redeem") }

        val state = viewModel().redeemAndWait("NOSUCHCODE")

        assertFalse(state.isRedeemed)
        assertEquals("This code does not exist.", state.errorMessage)
    }


    /**
     * A class rule starts once for the whole class, so both tests share one backend and its data.
     */
    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }
}
