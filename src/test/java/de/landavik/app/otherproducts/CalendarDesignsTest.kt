/*
 * Tests CalendarDesignRepositoryImpl through the app's real Retrofit and OkHttp client. It runs
 * once against the backend replacement that BackendRule starts for the whole class, and once
 * against a loopback port with nothing listening.
 */
package de.landavik.app.otherproducts

import de.landavik.app.account.BackendRule
import de.landavik.app.arch.data.calendar.CalendarDesignRepositoryImpl
import de.landavik.app.arch.data.calendar.network.CalendarDesignApi
import de.landavik.app.arch.domain.calendar.CalendarOrientation
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.rest.Client
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test

/** First step: the calendar designs the design selection offers, from the backend replacement. */
class CalendarDesignsTest {

    /**
     * Pointing the app's client at url lets each test choose its server.
     */
    private fun repository(url: String) = CalendarDesignRepositoryImpl(
        Client.provideRetrofit(url, Client.provideOkHttpClient().build()).create(CalendarDesignApi::class.java)
    )

    @Test
    fun designsCarryCoverTwelveMonthsAndOrientation() = runBlocking {
        val designs = repository(backend.url).getDesigns()

        assertTrue(designs.isNotEmpty())
        // Every design must have exactly twelve month templates and a cover URL starting with
        // "http".
        assertTrue(designs.all { it.monthTemplateImageUrls.size == 12 && it.coverTemplateImageUrl.startsWith("http") })
        val night = designs.first { it.id == "night" }
        assertEquals(CalendarOrientation.LANDSCAPE, night.orientation)
        assertEquals("#202020", night.backgroundColorHex)
        assertEquals(CalendarOrientation.PORTRAIT, designs.first { it.id == "classic" }.orientation)
    }

    @Test
    fun unreachableBackendIsANetworkException() {
        assertThrows(NetworkException::class.java) {
            // Port 9 on loopback refuses the connection, and the repository is expected to turn
            // that failure into NetworkException. runBlocking rethrows it inside assertThrows.
            runBlocking { repository("http://127.0.0.1:9/").getDesigns() }
        }
    }

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }
}
