// Needs python3 for stubs/backend.
package de.landavik.app.core

import org.junit.Rule
import de.landavik.app.account.pointTheAppAt
import de.landavik.app.account.BackendRule
import android.os.Looper
import de.landavik.app.CardApplication
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.UserModel
import de.landavik.app.utils.Utils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Only sets the instance the app's helpers read (no Koin, SDKs). */
class CoreTestApp : CardApplication() {
    /**
     * super.onCreate() is not called, so at startup only the assignment below runs, and the
     * helpers that read the static instance still find this application.
     */
    override fun onCreate() {
        instance = this
    }
}

/**
 * The login job against the backend stand-in: log in, the session feeds the legacy credentials,
 * log in again from the stored credentials, log out; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreTestApp::class)
class AuthFactoryLoginTest {

    @get:Rule
    val backend = BackendRule(onStart = ::pointTheAppAt)

    /**
     * Runs before each test, so each test starts without a session, whatever a previous test left
     * behind.
     */
    @Before
    fun logOut() {
        AuthFactory.getInstance().logout()
    }

    /**
     * Creates the account by posting the form straight to the backend, without going through
     * AuthFactory. It fails the test unless the JSON answer has success true; optBoolean gives
     * false when the key is missing.
     */
    private fun register(email: String, password: String) {
        val body = FormBody.Builder().add("email", email).add("password", password)
            .add("firstname", "Ada").add("lastname", "Lovelace").add("terms", "1").add("newsletter", "0").build()
        OkHttpClient().newCall(Request.Builder().url(backend.url + "mobile/register.php").post(body).build()).execute().use {
            assertTrue(JSONObject(it.body!!.string()).optBoolean("success"))
        }
    }

    /** Runs [start] and waits (idling the main looper) for the callback's answer. */
    private fun await(start: (AuthFactory.LoginCallback) -> Unit): Any? {
        // answer holds the UserModel on success or the LoginError (which may be null) on error.
        // done tells "no answer yet" apart from a null error.
        var answer: Any? = null
        var done = false
        start(object : AuthFactory.LoginCallback {
            override fun onPreLogin() {}
            override fun onLoginSuccess(token: UserModel) { answer = token; done = true }
            override fun onLoginError(loginError: AuthFactory.LoginError?) { answer = loginError; done = true }
        })
        // Waits at most 10 s. The callback may be posted to the main looper, which Robolectric
        // runs only when idled, so each pass idles it and then sleeps 20 ms. On timeout the answer
        // is null, which fails the callers' cast or equality check.
        val until = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return answer
    }

    @Test
    fun loginKeepsSessionAndCredentialsUntilLogout() {
        register("ada@example.org", "secret-1")
        val auth = AuthFactory.getInstance()

        // The cast fails the test if the login answered with an error instead of a user.
        val user = await { auth.login("ada@example.org", "secret-1", it) } as UserModel
        assertEquals("Ada", user.firstName)
        assertTrue(auth.userLoggedIn())
        assertEquals(user, auth.userStateFlow.value)
        // After a login the stored credentials hold the email, the password and the session's auth
        // token under "jwt".
        val creds = Utils.getLoginCredentials()
        assertEquals("ada@example.org", creds["email"])
        assertEquals("secret-1", creds["password"])
        assertEquals(user.authToken, creds["jwt"])

        // a later start logs in again from the stored credentials
        assertTrue(await { auth.reestablishActiveLogin(it) } is UserModel)

        // Logging out clears both the session and the stored credentials, so reestablishing
        // afterwards answers NO_CREDENTIALS.
        auth.logout()
        assertFalse(auth.userLoggedIn())
        assertTrue(Utils.getLoginCredentials().isEmpty())
        assertEquals(AuthFactory.LoginError.NO_CREDENTIALS, await { auth.reestablishActiveLogin(it) })
    }

    @Test
    fun wrongPasswordIsRefused() {
        register("bob@example.org", "right-pw")
        val auth = AuthFactory.getInstance()
        // A wrong password answers WRONG_CREDENTIALS and leaves no session behind.
        assertEquals(AuthFactory.LoginError.WRONG_CREDENTIALS, await { auth.login("bob@example.org", "wrong-pw", it) })
        assertFalse(auth.userLoggedIn())
    }
}
