/*
 * Runs the e-mail account flow through the view models against one stub backend, which the
 * @ClassRule in the companion shares between both tests. Each test first points the app's base URL
 * at that backend, dropping the trailing slash that Backend.url carries. Each test also makes its
 * addresses unique with nanoTime. Results arrive asynchronously, so every step waits with
 * settleUntil on the login state or on a LiveData value before asserting.
 */
package de.landavik.app.account

import de.landavik.app.CardApplication
import de.landavik.app.activities.login.LoginViewModel
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.model.AuthFactory
import de.landavik.app.utils.SharedPreferencesManager
import de.landavik.app.viewmodels.RegisterSheetViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Register with email through the register sheet, log out, a wrong password is refused, log in again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class EmailLoginTest {

    @Test
    fun registerLogoutWrongPasswordLogin() {
        // This BackendRule has no onStart hook, so unlike loggedOutBackend the test sets the base
        // URL itself.
        SharedPreferencesManager.setBaseUrl(backend.url.trimEnd('/'))
        val email = "i1.${System.nanoTime()}@example.org"

        val register = RegisterSheetViewModel()
        register.setEmailAddress(email)
        register.setPassword("secret12")
        register.setFirstName("Ann")
        register.setLastName("Test")
        register.register(newsletterEnabled = false)
        // register() returns before the backend answers, so the wait ends only once AuthFactory
        // reports the new session.
        settleUntil { AuthFactory.getInstance().userLoggedIn() }
        assertTrue(AuthFactory.getInstance().userLoggedIn())
        assertEquals(email, AuthFactory.getInstance().userModel.email)

        AuthFactory.getInstance().logout()
        assertFalse(AuthFactory.getInstance().userLoggedIn())

        val login = LoginViewModel()
        var error: AuthFactory.LoginError? = null
        // observeForever needs no lifecycle owner; the observer stores the last emitted error in
        // the local var polled below.
        login.loginErrorLiveData.observeForever { error = it }
        login.login(email, "wrong-password")
        settleUntil { error != null }
        assertEquals(AuthFactory.LoginError.WRONG_CREDENTIALS, error)
        assertFalse(AuthFactory.getInstance().userLoggedIn())

        // The same view model is reused; the wait is on loginModelLiveData, which a successful
        // login fills.
        login.login(email, "secret12")
        settleUntil { login.loginModelLiveData.value != null }
        assertTrue(AuthFactory.getInstance().userLoggedIn())
    }

    @Test
    fun takenEmailIsRefused() {
        SharedPreferencesManager.setBaseUrl(backend.url.trimEnd('/'))
        val email = "i1.taken.${System.nanoTime()}@example.org"
        val results = mutableListOf<RegisterViewModel.RegisterResult>()
        // There are two attempts, each with a fresh view model. `it` is the attempt index, so the
        // wait needs one result after attempt 0 and two after attempt 1.
        repeat(2) {
            val register = RegisterSheetViewModel()
            register.registerResultLiveData.observeForever { results += it }
            register.registerClick(email, "secret12", "Ann", "Test", null, true, false)
            settleUntil { results.size > it }
        }
        assertEquals(RegisterViewModel.RegisterResult.Success, results[0])
        // The first attempt created the account, so the second one, with the identical address, is
        // answered with Refused.
        assertTrue(results[1] is RegisterViewModel.RegisterResult.Refused)
    }

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }
}
