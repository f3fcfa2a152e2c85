package de.landavik.app.rest

import com.google.gson.Gson
import de.landavik.app.arch.data.network.api.DesignApi
import de.landavik.app.arch.data.network.deal.api.DealsApi
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit

/** The app's REST client against the backend replacement (stubs/backend/server.py on a free port). */
class ClientTest {

    private val retrofit: Retrofit get() = Client.provideRetrofit(backendUrl, Client.provideOkHttpClient().build())

    @After
    fun logOut() {
        Client.sessionToken = { null }
        Client.hostUrl = { null }
    }

    @Test
    fun formPostCarriesTheSessionTokenAndMoshiReadsTheAnswer() = runBlocking {
        val deals = retrofit.create(DealsApi::class.java)
        val token = register()
        Client.sessionToken = { token }

        deals.unlockWeeklyDeal() // jwt=auto: only a user can unlock
        val deal = deals.queryWeeklyDeal()

        assertTrue(deal.success)
        assertEquals(1, deal.dealIsUnlocked)
        assertTrue(deal.userDealID != 0L)
        Client.sessionToken = { null }
        assertEquals(0, deals.queryWeeklyDeal().dealIsUnlocked) // a guest sees it locked
    }

    @Test
    fun hostAnnotationSwitchesHostAndGsonReadsTheAnswer() = runBlocking {
        // Nothing listens on the base URL: only the @Host switch reaches the backend.
        val api = Client.provideRetrofit("http://127.0.0.1:9/", Client.provideOkHttpClient().build())
            .create(DesignApi::class.java)
        Client.hostUrl = { backendUrl }

        val slider = api.queryDesignSlider().designSliderList.orEmpty()

        assertTrue(slider.isNotEmpty())
        assertTrue(slider.all { !it.categoryId.isNullOrEmpty() && !it.featuredDesigns.isNullOrEmpty() })
    }

    /** A new account on the backend; answers its session token. */
    private fun register(): String {
        val form = FormBody.Builder()
            .add("email", "client${System.nanoTime()}@example.org")
            .add("password", "secret12")
            .add("firstname", "Ann")
            .add("lastname", "Test")
            .add("terms", "1")
            .build()
        val request = Request.Builder().url(backendUrl + "mobile/register.php").post(form).build()
        val json = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return Gson().fromJson(json, Map::class.java)["authToken"] as String
    }

    companion object {
        private lateinit var backend: Process
        private lateinit var backendUrl: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = ProcessBuilder("python3", "stubs/backend/server.py", "0")
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start()
            val firstLine = backend.inputStream.bufferedReader().readLine().orEmpty()
            backendUrl = Regex("http://127\\.0\\.0\\.1:\\d+/").find(firstLine)?.value
                ?: error("backend did not start: $firstLine")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.destroy()
        }
    }
}
