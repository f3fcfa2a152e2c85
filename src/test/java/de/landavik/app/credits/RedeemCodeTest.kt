package de.landavik.app.credits

import android.os.Looper
import com.google.gson.Gson
import de.landavik.app.arch.data.network.api.RedeemApi
import de.landavik.app.arch.data.redeem.RedeemRepositoryImpl
import de.landavik.app.features.redeem.viewmodel.RedeemUiState
import de.landavik.app.features.redeem.viewmodel.RedeemViewModel
import de.landavik.app.rest.Client
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** G2: a voucher is redeemed once through RedeemViewModel and the repository; a used or unknown code is refused. */
@RunWith(RobolectricTestRunner::class)
class RedeemCodeTest {

    private fun viewModel() = RedeemViewModel(
        RedeemRepositoryImpl(
            Client.provideRetrofit(backendUrl, Client.provideOkHttpClient().build()).create(RedeemApi::class.java)
        )
    )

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
        Client.sessionToken = { null }
    }

    @Test
    fun voucherIsRedeemedOnceThenRefused() {
        val token = register()
        Client.sessionToken = { token }

        val first = viewModel().redeemAndWait("WELCOME10")
        assertTrue(first.isRedeemed)

        val second = viewModel().redeemAndWait("WELCOME10")
        assertFalse(second.isRedeemed)
        assertEquals("This code has been redeemed already.", second.errorMessage)
    }

    @Test
    fun unknownCodeIsRefused() {
        Client.sessionToken = { register() }

        val state = viewModel().redeemAndWait("NOSUCHCODE")

        assertFalse(state.isRedeemed)
        assertEquals("This code does not exist.", state.errorMessage)
    }

    private fun register(): String {
        val form = FormBody.Builder()
            .add("email", "redeem${System.nanoTime()}@example.org")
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
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val line = backend.inputStream.bufferedReader().readLine()
            backendUrl = Regex("http://127\\.0\\.0\\.1:\\d+/").find(line)!!.value
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.destroy()
        }
    }
}
