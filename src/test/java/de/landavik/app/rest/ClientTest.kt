/*
 * Runs the app's Retrofit client from Client against the backend replacement. It covers the
 * session token on form posts, Moshi and Gson parsing, turning refused or HTTP-error answers into
 * Failure values, the @Host switch, and an Rx service that follows absolute URLs.
 * Client.sessionToken and Client.hostUrl are process-wide lambdas that the tests set, so the
 * @After hook resets both to null after each test.
 */
package de.landavik.app.rest

import de.landavik.app.account.BackendRule
import de.landavik.app.arch.data.mapper.ObjectMapper
import de.landavik.app.arch.data.network.api.DesignApi
import de.landavik.app.arch.data.network.api.RedeemApi
import de.landavik.app.arch.data.network.deal.api.DealsApi
import de.landavik.app.arch.data.network.saveApiCall
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.rest.services.AudioService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import retrofit2.Retrofit

/** The app's REST client against the backend replacement (stubs/backend/server.py on a free port). */
class ClientTest {

    /**
     * A getter, so each access builds a fresh Retrofit on backend.url.
     */
    private val retrofit: Retrofit get() = Client.provideRetrofit(backend.url, Client.provideOkHttpClient().build())

    @After
    fun logOut() {
        // Without this reset, a test that logged in or switched host would leak that state into
        // the next test.
        Client.sessionToken = { null }
        Client.hostUrl = { null }
    }

    @Test
    fun formPostCarriesTheSessionTokenAndMoshiReadsTheAnswer() = runBlocking {
        val deals = retrofit.create(DealsApi::class.java)
        // Registers a new user for this test and returns its session token. The lambda below makes
        // every later request send it.
        val token = backend.register("client")
        Client.sessionToken = { token }

        deals.unlockWeeklyDeal() // jwt=auto: only a user can unlock
        val deal = deals.queryWeeklyDeal()

        assertTrue(deal.success)
        assertEquals(1, deal.dealIsUnlocked)
        assertTrue(deal.userDealID != 0L)
        Client.sessionToken = { null }
        // The same deal queried without a token shows as locked, so the unlock above was stored
        // for that user only.
        assertEquals(0, deals.queryWeeklyDeal().dealIsUnlocked) // a guest sees it locked
    }

    @Test
    fun refusedAndHttpErrorAnswersBecomeFailures() = runBlocking {
        val redeem = retrofit.create(RedeemApi::class.java)
        // saveApiCall only maps responses from the network into the app's values, so mapTo is
        // never reached. The balance comes out as the server's string, for example "10.00".
        val balance = object : ObjectMapper<RedeemApi.RedeemResponse, String?> {
            override fun mapFrom(from: RedeemApi.RedeemResponse) = from.balance
            override fun mapTo(to: String?): RedeemApi.RedeemResponse = throw UnsupportedOperationException()
        }
        val token = backend.register("client")
        Client.sessionToken = { token }

        assertEquals(Either.Right("10.00"), saveApiCall(balance) { redeem.redeemAnyCode("WELCOME10") })
        // Redeemed once already: HTTP 200 with success=false and the server's title and message.
        assertEquals(
            Either.Left(Failure.Api("Redeem", "This code has been redeemed already.")),
            saveApiCall(balance) { redeem.redeemAnyCode("WELCOME10") }
        )
        // Without a session the backend answers 401.
        Client.sessionToken = { null }
        val guest = saveApiCall(balance) { redeem.redeemAnyCode("GIFT5") }
        // A 401 is not mapped to Failure.Api. It arrives as Failure.Server holding the HTTP
        // exception, and the test reads the code from there.
        assertEquals(401, ((guest as Either.Left).a as Failure.Server).exception.code())
    }

    @Test
    fun hostAnnotationSwitchesHostAndGsonReadsTheAnswer() = runBlocking {
        // Nothing listens on the base URL: only the @Host switch reaches the backend.
        val api = Client.provideRetrofit("http://127.0.0.1:9/", Client.provideOkHttpClient().build())
            .create(DesignApi::class.java)
        Client.hostUrl = { backend.url }

        val slider = api.queryDesignSlider().designSliderList.orEmpty()

        assertTrue(slider.isNotEmpty())
        assertTrue(slider.all { !it.categoryId.isNullOrEmpty() && !it.featuredDesigns.isNullOrEmpty() })
    }

    @Test
    fun rxServiceReadsGsonAnswersAndFollowsAbsoluteUrls() {
        val audio = retrofit.create(AudioService::class.java)

        // blockingGet waits for each Single. The song id from the list feeds the encData query,
        // whose key URL is then fetched directly.
        val song = audio.querySongList("get_song_list", null).blockingGet().songList.first()
        val encData = audio.querySongEncData("get_song_file", song.songId.toString()).blockingGet().songEncData
        val key = audio.getKey(encData.songKeyUrl).blockingGet().bytes()

        // The file URL is absolute and points at the backend, so the service follows URLs given by
        // the server instead of building them from the base URL.
        assertTrue(encData.songFileUrl.startsWith(backend.url))
        assertTrue(key.isNotEmpty())
    }


    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }
}
