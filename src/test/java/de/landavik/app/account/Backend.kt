// Needs python3 for stubs/backend.
package de.landavik.app.account

import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import de.landavik.app.CardApplication
import de.landavik.app.model.AuthFactory
import de.landavik.app.utils.SharedPreferencesMgr
import java.io.File
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Starts stubs/backend on a free port; [url] ends with "/". */
class Backend : AutoCloseable {
    private val process: Process
    val url: String

    init {
        val server = generateSequence(File("").absoluteFile) { it.parentFile }
            .map { File(it, "stubs/backend/server.py") }.first { it.exists() }
        process = ProcessBuilder("python3", server.path, "0").redirectError(ProcessBuilder.Redirect.DISCARD).start()
        url = Regex("http://127\\.0\\.0\\.1:\\d+/").find(process.inputStream.bufferedReader().readLine())!!.value
    }

    override fun close() = process.destroy()
}

/**
 * A [Backend] as a JUnit rule: as a @ClassRule one serves all the tests of a class, as a @Rule each test gets its own.
 * [onStart] runs with its [url] once it is up, [onStop] before it stops.
 */
class BackendRule(private val onStart: (url: String) -> Unit = {}, private val onStop: () -> Unit = {}) : ExternalResource() {
    private lateinit var backend: Backend
    val url: String get() = backend.url

    override fun before() {
        backend = Backend()
        onStart(url)
    }

    override fun after() {
        onStop()
        backend.close()
    }

    /** A new account on the backend, its e-mail starting with [emailPrefix]; answers its session token. */
    fun register(emailPrefix: String): String {
        val form = FormBody.Builder()
            .add("email", "$emailPrefix${System.nanoTime()}@example.org")
            .add("password", "secret12")
            .add("firstname", "Ann")
            .add("lastname", "Test")
            .add("terms", "1")
            .build()
        val request = Request.Builder().url(url + "mobile/register.php").post(form).build()
        val json = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return Gson().fromJson(json, Map::class.java)["authToken"] as String
    }
}

/** A backend for each test, the app's base URL (SharedPreferencesMgr) pointing at it, and no user logged in before or after. */
fun loggedOutBackend() = BackendRule(
    onStart = { SharedPreferencesMgr.setBaseUrl(it); AuthFactory.getInstance().logout() },
    onStop = { AuthFactory.getInstance().logout() },
)

/** Points the app's base URL setting (its "baseURL" preference) at [url]. */
fun pointTheAppAt(url: String) {
    val context = ApplicationProvider.getApplicationContext<CardApplication>()
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("baseURL", url).commit()
}

/** Runs the main looper until [condition] holds (at most ~6 s). */
fun settleUntil(condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
}

/** Only sets the instance the app's helpers read (no Koin, SDKs, analytics). */
class GTestApp : CardApplication() {
    override fun onCreate() {
        instance = this
    }
}
