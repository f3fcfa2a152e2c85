/*
 * Builds SupportRequestViewModel on a real SupportRepositoryImpl whose Retrofit API targets the
 * stub backend; the rule's onStart logs the user out. Observers copy each LiveData into local
 * vars. This lets enablement be asserted right after each setter, and only the initial state and
 * the sending are polled.
 */
package de.landavik.app.account

import org.junit.Rule
import de.landavik.app.arch.data.network.api.SupportApi
import de.landavik.app.arch.data.support.SupportRepositoryImpl
import de.landavik.app.model.AuthFactory
import de.landavik.app.rest.Client
import de.landavik.app.viewmodels.SupportRequestViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A guest files a support request: sending stays disabled without a topic or with a bad reply
 * address, and the filed request is confirmed by the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GTestApp::class)
class SupportRequestTest {

    @get:Rule
    val backend = BackendRule(onStart = { AuthFactory.getInstance().logout() })

    @Test
    fun guestRequestIsValidatedAndSent() {
        // backend.url keeps its trailing slash here, the form that Retrofit's base URL requires.
        val api = Client.provideRetrofit(backend.url, Client.provideOkHttpClient().build()).create(SupportApi::class.java)
        val viewModel = SupportRequestViewModel(SupportRepositoryImpl(api))
        var emailVisible: Boolean? = null
        var enabled: Boolean? = null
        var finished: Boolean? = null
        viewModel.emailVisible.observeForever { emailVisible = it }
        viewModel.sendRequestEnabled.observeForever { enabled = it }
        viewModel.sendRequestFinished.observeForever { finished = it }
        // The wait is for the view model's first emission; for a guest it shows the e-mail field.
        settleUntil { emailVisible != null }
        assertEquals(true, emailVisible)

        viewModel.setRequestText("My card did not arrive.")
        // Index 0 is the placeholder topic, so sending stays disabled even though the text is set.
        viewModel.setRequestCase("Please choose a topic", 0)
        assertEquals(false, enabled)
        viewModel.setRequestCase("Question about an order", 1)
        // With a real topic chosen, the malformed reply address alone keeps sending disabled.
        viewModel.setContactEmail("not-an-address")
        assertEquals(false, enabled)
        viewModel.setContactEmail("guest@example.org")
        assertEquals(true, enabled)

        viewModel.sendRequest()
        // The wait ends on the backend's answer, and true means the request was accepted.
        settleUntil { finished != null }
        assertTrue(finished == true)
    }
}
