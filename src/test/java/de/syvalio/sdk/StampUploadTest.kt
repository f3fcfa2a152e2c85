/*
 * Exercises the SDK from the host app's side. One test wires the customisation and upload view
 * models from a standalone Koin, stores a picked photo as the stamp image and uploads it. It then
 * checks that the resulting job nonce parses back through the launch contract. The other test
 * initialises the SDK through DbmSDK.initialize, launches the activity that the contract's intent
 * names and checks that it stays open at the resume step. Exceptions the SDK reports to analytics
 * are collected so that the upload assertion can show them.
 */
package de.syvalio.sdk

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import de.syvalio.sdk.core.DbmSDK
import androidx.test.core.app.ApplicationProvider
import de.syvalio.core.common.analytics.AnalyticsReporter
import de.syvalio.core.navigation.di.koinNavigationModule
import de.syvalio.data.product.model.ProductType
import de.syvalio.data.session.SessionManager
import de.syvalio.data.session.di.koinSessionDataModule
import de.syvalio.data.stampcustomization.UserStampImageRepository
import de.syvalio.feature.postage.di.koinPostageFeatureModule
import de.syvalio.feature.upload.di.koinUploadFeatureModule
import de.syvalio.feature.stampcustomization.di.koinCustomizeStampFeatureModule
import de.syvalio.feature.stampcustomization.viewmodel.CustomizeStampViewModel
import de.syvalio.feature.upload.viewmodel.UploadUiState
import de.syvalio.feature.upload.viewmodel.UploadViewModel
import de.syvalio.sdk.di.koinSdkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * From the app's side: DbmSDK.initialize starts the SDK's own Koin, and the contract's intent
 * opens DbmActivity, whose nav graph takes the resume routes (customisation, order details) and
 * composes their screens with their view models.
 *
 * Customisation to result: a picked photo becomes the stamp image (CustomizeStampViewModel,
 * which also stores the default background), UploadViewModel crops and uploads it to the backend
 * replacement, and the job nonce it stores in the session is what the flow hands back to the app
 * as DbmFlowResult.
 */
@RunWith(RobolectricTestRunner::class)
class StampUploadTest {
    private lateinit var koin: Koin
    /**
     * Filled by the AnalyticsReporter bound below; its messages become the failure text of the
     * upload assertion.
     */
    private val failures = mutableListOf<Throwable>()

    @Before
    fun setUp() {
        val app = DbmTestBackend.prepareHost()
        koin = koinApplication {
            androidContext(app)
            // The last module binds a recorder as AnalyticsReporter, so exceptions the SDK reports
            // end up in failures.
            modules(
                koinSdkModule, koinNavigationModule, koinSessionDataModule, koinPostageFeatureModule, koinCustomizeStampFeatureModule,
                koinUploadFeatureModule,
                module { single<AnalyticsReporter> { object : AnalyticsReporter { override fun logException(throwable: Throwable) { failures += throwable } } } },
            )
        }.koin
    }

    @After
    fun tearDown() {
        // There is no scope to cancel here, because the customisation test cancels its own scope
        // once the background is stored.
        System.clearProperty("dbm.baseUrl")
    }

    /**
     * Writes an 800 by 600 single-colour JPEG at quality 90 to the cache directory and returns its
     * file URI, to serve as the picked photo.
     */
    private fun photo(name: String): Uri {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val file = File(app.cacheDir, name)
        val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun customisedStampIsUploadedAndHandedBack() {
        val sessions = koin.get<SessionManager>()
        runBlocking {
            // Seeds the session with a roll product and amounts, as the earlier flow steps would
            // have left it.
            sessions.update {
                it.copy(productId = ProductType.ROLLE.id, postageId = 1, quantity = 1, stampAmount = 100, editableStampAmount = 1)
            }
            // Clears the stored stamp images so that none from an earlier test can push the image
            // count past one.
            koin.get<UserStampImageRepository>().clear()
        }

        // Customisation: the screen's collection of the backgrounds stores the default one, the
        // picked photo becomes the stamp image.
        val customize = koin.get<CustomizeStampViewModel> { parametersOf(SavedStateHandle()) }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { customize.backgroundSelectionUiState.collect {} }
        customize.setImages(listOf(photo("stamp.jpg")))
        // 400 tries at 25 ms allow about ten seconds for the photo to become the stamp image and
        // enable continuing.
        val customized = DbmTestBackend.awaitState({ customize.uiState.value }, 400) { it.stampImages.size == 1 && it.continueEnabled }
        assertTrue("$customized", customized.continueEnabled)
        // A background ID of zero counts as none stored; the wait needs the session to carry
        // another value.
        assertTrue(DbmTestBackend.awaitState({ runBlocking { sessions.sessionFlow.first() }.backgroundId }, 400) { it != 0 } != 0)
        // Cancelled before the upload; the collection was only needed to get the default
        // background stored.
        scope.cancel()

        val upload = koin.get<UploadViewModel>()
        // Only cropImages is called, and the wait below expects it to run on to an upload result.
        upload.cropImages()
        val state = DbmTestBackend.awaitState({ upload.uiState.value }, 400) { it == UploadUiState.Success || it == UploadUiState.Failure }
        // If the state is wrong, the message lists what the SDK reported to analytics, joined with
        // commas.
        assertEquals(failures.joinToString { it.message.orEmpty() }, UploadUiState.Success, state)

        val session = runBlocking { sessions.sessionFlow.first() }
        assertNotNull(session.jobNonce)
        val nonce = session.jobNonce.toString()
        // The upload must also leave a thumbnail URL, which goes into the result intent below.
        assertTrue(session.thumbnailImageUrl.isNotEmpty())

        // What DbmScreen hands back to the app once the session carries the nonce.
        val result = LaunchDbmFlowContract().parseResult(
            Activity.RESULT_OK, DbmFlowResult.createIntent(nonce, session.thumbnailImageUrl)
        )
        assertEquals(nonce, result?.jobNonce)
        // A cancelled flow with no intent must parse to null.
        assertEquals(null, LaunchDbmFlowContract().parseResult(Activity.RESULT_CANCELED, null))
    }

    @Test
    fun flowOpensAtTheResumeStep() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Unlike the other test, this one goes through the SDK's own initialisation and then uses
        // its session manager directly.
        DbmSDK.initialize(app)
        // The session must already carry a product and a postage for the flow to open at the later
        // step.
        runBlocking { DbmSDK.sessionManager.update { it.copy(productId = ProductType.DINA4.id, postageId = 1, editableStampAmount = 18) } }
        val intent = LaunchDbmFlowContract().createIntent(
            app, DbmFlowSettings(DbmFlowSettings.TargetStep.DETAILS_UPLOAD, 0xffe6007e.toInt(), 0xffffffff.toInt())
        )
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<ComponentActivity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // About a second of idling lets the activity compose its nav graph and reach the resume
        // route.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertFalse(activity.isFinishing)
        // Opening the flow must leave the session's product unchanged.
        assertEquals(ProductType.DINA4.id, runBlocking { DbmSDK.getCurrentSession() }.productId)
    }
}
