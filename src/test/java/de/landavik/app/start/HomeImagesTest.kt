/*
 * Loads home-screen images through AppImagesRepositoryImpl from the backend's CDN paths. Each
 * repository is built on a base URL with nothing behind it, so it reaches the backend only when
 * Client.hostUrl points there. It checks the image sets for two variant keys, the caching in
 * getAppImages, and how an unreachable CDN is reported by each method.
 */
package de.landavik.app.start

import de.landavik.app.account.BackendRule
import de.landavik.app.arch.data.appimages.AppImagesRepositoryImpl
import de.landavik.app.arch.data.appimages.network.AppImagesApi
import de.landavik.app.arch.domain.appimages.model.AppImages.HomeScreenImageType
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.rest.Client
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test

/** Home tiles: the home images from the CDN (stubs/backend/server.py) through AppImagesRepositoryImpl. */
class HomeImagesTest {

    /**
     * Each call builds a new repository, so a cache from an earlier call is not shared.
     */
    private fun repository() = AppImagesRepositoryImpl(
        Client.provideRetrofit("http://127.0.0.1:9/", Client.provideOkHttpClient().build())
            .create(AppImagesApi::class.java)
    )

    @After
    fun resetHost() {
        // Client.hostUrl is process-wide. Clearing it keeps anUnreachableCdnIsANetworkFailure from
        // reaching the backend after another test.
        Client.hostUrl = { null }
    }

    @Test
    fun homeTilesComeFromTheCdnInTheLeanplumVariant() = runBlocking {
        Client.hostUrl = { backend.url } // @Host(CDN) reaches the backend only through the host switch

        // The cast fails the test unless both variants come back as Right. A separate repository
        // is used for each, so neither result comes from a cache.
        val a = (repository().getProductFragmentImages("A") as Either.Right).b
        val b = (repository().getProductFragmentImages("B") as Either.Right).b

        assertTrue(a.topSlider.isNotEmpty())
        // The !! makes a null home-screen entry fail the test. Each URL must be absolute and on
        // the backend.
        assertTrue(a.homeScreen.values.all { it!!.startsWith(backend.url) })
        assertTrue(a.homeScreenSmall.isNotEmpty())
        assertEquals(backend.url + "img/small_credit.png", a.homeScreenSmall[HomeScreenImageType.BuyCredit]?.url) // the Credit tile's image
        // The two variant keys give different "postcard" entries in homeScreenAb.
        assertNotEquals(a.homeScreenAb["postcard"], b.homeScreenAb["postcard"])
    }

    @Test
    fun appImagesAreCachedUntilARefresh() = runBlocking {
        Client.hostUrl = { backend.url }
        val repository = repository()

        val first = repository.getAppImages("A")
        // The second call passes "B" but still returns the "A" result, so the cache does not
        // depend on the variant key.
        assertEquals(first, repository.getAppImages("B")) // served from the cache
        // refresh = true skips the cache, and the variant-B answer differs from A in homeScreenAb.
        assertNotEquals(first.homeScreenAb, repository.getAppImages("B", refresh = true).homeScreenAb)
    }

    @Test
    fun anUnreachableCdnIsANetworkFailure() = runBlocking {
        val repository = repository() // nothing listens on the base URL

        // The same unreachable CDN is reported in two ways: getProductFragmentImages returns
        // Left(Failure.Network), while getAppImages throws NetworkException.
        assertEquals(Either.Left(Failure.Network), repository.getProductFragmentImages("A"))
        val thrown = runCatching { repository.getAppImages("A") }.exceptionOrNull()
        assertTrue(thrown is NetworkException)
    }

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }
}
