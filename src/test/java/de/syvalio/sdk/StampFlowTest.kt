/*
 * Runs the product and postage steps of the stamp flow against the local backend. The modules are
 * loaded into a standalone koinApplication rather than the global Koin, and the view models are
 * taken from it. Navigation events are collected on an unconfined scope into a list, and results
 * are polled with DbmTestBackend.awaitState, which idles the main looper between reads. tearDown
 * cancels the collector and clears the base URL property.
 */
package de.syvalio.sdk

import de.syvalio.core.navigation.NavigationEvent
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.core.navigation.NavigationTarget
import de.syvalio.data.product.model.ProductType
import de.syvalio.feature.postage.viewmodel.PostageScreenUiState
import de.syvalio.feature.postage.viewmodel.PostageViewModel
import de.syvalio.feature.product.viewmodel.ProductScreenUiState
import de.syvalio.feature.product.viewmodel.ProductViewModel
import de.syvalio.core.navigation.di.koinNavigationModule
import de.syvalio.data.session.SessionManager
import de.syvalio.data.session.di.koinSessionDataModule
import de.syvalio.data.stampcustomization.di.koinStampCustomizationDataModule
import de.syvalio.feature.orderdetails.di.koinOrderDetailsFeatureModule
import de.syvalio.feature.orderdetails.viewmodel.RollConfigurationUiState
import de.syvalio.feature.orderdetails.viewmodel.RollConfigurationViewModel
import de.syvalio.feature.postage.di.koinPostageFeatureModule
import de.syvalio.feature.product.di.koinProductFeatureModule
import de.syvalio.sdk.di.koinSdkModule
import kotlinx.coroutines.flow.first
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The stamp SDK through the SDK's own Koin against the backend replacement: the product
 * selection loads the stamp products, choosing the roll stores it in the session and moves on,
 * the postage screen loads that product's postages and choosing one leads to the roll
 * configuration.
 */
@RunWith(RobolectricTestRunner::class)
class StampFlowTest {
    /**
     * Unconfined runs the collector in the emitting thread straight away, so events reach the list
     * without any dispatcher having to be pumped.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // Runs first, so the host setup is in place before any SDK object is created from these
        // modules.
        val app = DbmTestBackend.prepareHost()
        // The modules DbmSDK.initialize puts into the SDK's isolated Koin for these two screens.
        koin = koinApplication {
            androidContext(app)
            modules(
                koinSdkModule, koinNavigationModule, koinSessionDataModule, koinStampCustomizationDataModule,
                koinProductFeatureModule, koinPostageFeatureModule, koinOrderDetailsFeatureModule,
            )
        }.koin
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("dbm.baseUrl")
    }

    @Test
    fun chooseRollAndPostage() {
        val events = mutableListOf<NavigationEvent>()
        // The collector keeps running until tearDown cancels the scope.
        scope.launch { koin.get<NavigationManager>().navigationFlow.collect { events += it } }

        val products = koin.get<ProductViewModel>()
        // DINA4 is excluded here and must be missing from the loaded list.
        products.queryProducts(excludedProductList = listOf(ProductType.DINA4))
        // Any state other than Loading ends the wait; the next line then tells success from
        // failure and prints the state if it failed.
        val loaded = DbmTestBackend.awaitState({ products.uiState.value }) { it !is ProductScreenUiState.Loading }
        assertTrue("$loaded", loaded is ProductScreenUiState.Success)
        val list = (loaded as ProductScreenUiState.Success).products
        assertTrue(list.none { it.type == ProductType.DINA4 })
        val roll = list.first { it.type == ProductType.ROLLE }
        assertTrue(roll.price.stampQtyList.isNotEmpty())

        // Choosing the product writes it to the session and emits a forward navigation; both are
        // checked once the first event has arrived.
        products.setSessionProduct(roll)
        DbmTestBackend.awaitState({ events.toList() }) { it.isNotEmpty() }
        val session = runBlocking { koin.get<SessionManager>().sessionFlow.first() }
        assertEquals(ProductType.ROLLE.id, session.productId)
        // The session's stamp amount must start at the roll's default.
        assertEquals(ProductType.ROLLE.defaultStampAmount, session.stampAmount)
        assertEquals(NavigationEvent.Forward(NavigationTarget.ProductDetails(ProductType.ROLLE.id), false), events.last())

        val postages = koin.get<PostageViewModel>()
        postages.loadPostageByProductId(roll.type.id)
        val postageState = DbmTestBackend.awaitState({ postages.uiState.value }) { it !is PostageScreenUiState.Loading }
        assertTrue("$postageState", postageState is PostageScreenUiState.Success)
        val national = (postageState as PostageScreenUiState.Success).nationalPostage
        assertTrue(national.isNotEmpty())
        // Every international entry must be flagged as international; this also holds for an empty
        // list.
        assertTrue(postageState.internationalPostage.all { it.isInternational })

        postages.setSessionPostage(national.first().id)
        // Waits for a second event, the one the postage choice emits, because the product choice
        // has already added one.
        DbmTestBackend.awaitState({ events.size }) { it >= 2 }
        assertEquals(national.first().id, runBlocking { koin.get<SessionManager>().sessionFlow.first() }.postageId)
        assertEquals(NavigationEvent.Forward(NavigationTarget.RollConfiguration, false), events.last())
    }

    @Test
    fun rollConfigurationOfAnUnknownProductShowsFailure() {
        // Product 999 is expected to be unknown, so the roll configuration cannot load and must
        // settle on Failure rather than stay in Loading.
        runBlocking { koin.get<SessionManager>().update { it.copy(productId = 999, postageId = 1) } }
        // No load call follows, so the view model's state is expected to leave Loading by itself
        // after it is fetched from the updated session.
        val model = koin.get<RollConfigurationViewModel>()
        val state = DbmTestBackend.awaitState({ model.uiState.value }) { it !is RollConfigurationUiState.Loading }
        assertEquals(RollConfigurationUiState.Failure, state)
    }
}
