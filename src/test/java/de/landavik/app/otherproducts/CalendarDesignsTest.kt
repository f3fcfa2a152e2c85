package de.landavik.app.otherproducts

import de.landavik.app.arch.data.calendar.CalendarDesignRepositoryImpl
import de.landavik.app.arch.data.calendar.network.CalendarDesignApi
import de.landavik.app.arch.domain.calendar.CalendarOrientation
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.rest.Client
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** J8, first step: the calendar designs the design selection offers, from the backend replacement. */
class CalendarDesignsTest {

    private fun repository(url: String) = CalendarDesignRepositoryImpl(
        Client.provideRetrofit(url, Client.provideOkHttpClient().build()).create(CalendarDesignApi::class.java)
    )

    @Test
    fun designsCarryCoverTwelveMonthsAndOrientation() = runBlocking {
        val designs = repository(backendUrl).getDesigns()

        assertTrue(designs.isNotEmpty())
        assertTrue(designs.all { it.monthTemplateImageUrls.size == 12 && it.coverTemplateImageUrl.startsWith("http") })
        val night = designs.first { it.id == "night" }
        assertEquals(CalendarOrientation.LANDSCAPE, night.orientation)
        assertEquals("#202020", night.backgroundColorHex)
        assertEquals(CalendarOrientation.PORTRAIT, designs.first { it.id == "classic" }.orientation)
    }

    @Test
    fun unreachableBackendIsANetworkException() {
        assertThrows(NetworkException::class.java) {
            runBlocking { repository("http://127.0.0.1:9/").getDesigns() }
        }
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
