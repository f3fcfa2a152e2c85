/*
 * Holds process-wide entry points for the SDK: an isolated Koin application and the repositories
 * and services resolved from it. initialize must run from an Application's onCreate. It first sets
 * up the ThreeTen time-zone data and Coil's global image loader, then builds the Koin application
 * from the SDK, navigation, session and feature modules and stores it in IsolatedKoinHolder. Every
 * getter and both session helpers read from that stored application, so they depend on initialize
 * having run. Coil's HTTP client also comes from that Koin application, which is why its lookup is
 * deferred.
 */
package de.syvalio.sdk.core

import android.app.Application
import android.content.Context

import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder

import com.jakewharton.threetenabp.AndroidThreeTen

import de.syvalio.data.order.OrderRepository
import de.syvalio.data.order.OrderService
import de.syvalio.data.postage.network.PostageRepository
import de.syvalio.data.product.network.ProductRepository
import de.syvalio.data.productdetail.network.ProductDetailRepository
import de.syvalio.data.session.SessionManager
import de.syvalio.data.session.di.koinSessionDataModule
import de.syvalio.data.session.model.Session
import de.syvalio.data.stampcustomization.BackgroundImageRepository
import de.syvalio.sdk.di.IsolatedKoinHolder
import de.syvalio.sdk.di.koinSdkModule

import de.syvalio.core.navigation.di.koinNavigationModule
import de.syvalio.feature.product.di.koinProductFeatureModule
import de.syvalio.feature.productdetail.di.koinProductDetailFeatureModule
import de.syvalio.feature.postage.di.koinPostageFeatureModule
import de.syvalio.feature.stampcustomization.di.koinCustomizeStampFeatureModule
import de.syvalio.feature.orderdetails.di.koinOrderDetailsFeatureModule
import de.syvalio.feature.upload.di.koinUploadFeatureModule

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

object DbmSDK {

    /**
     * Each getter resolves its dependency from the stored Koin application on every access instead
     * of caching it, and the same holds for the getters below.
     */
    @JvmStatic
    val productRepository: ProductRepository
        get() = IsolatedKoinHolder.koinApplicationInstance.koin.get<ProductRepository>()

    @JvmStatic
    val productDetailRepository: ProductDetailRepository
        get() = IsolatedKoinHolder.koinApplicationInstance.koin.get<ProductDetailRepository>()

    @JvmStatic
    val postageRepository: PostageRepository
        get() = IsolatedKoinHolder.koinApplicationInstance.koin.get<PostageRepository>()

    @JvmStatic
    val orderService: OrderService
        get() = IsolatedKoinHolder.koinApplicationInstance.koin.get<OrderService>()

    @JvmStatic
    val orderRepository: OrderRepository
        get() = IsolatedKoinHolder.koinApplicationInstance.koin.get<OrderRepository>()

    @JvmStatic
    val backgroundImageRepository: BackgroundImageRepository
        get() = IsolatedKoinHolder.koinApplicationInstance.koin.get<BackgroundImageRepository>()

    @JvmStatic
    val sessionManager: SessionManager
        get() = IsolatedKoinHolder.koinApplicationInstance.koin.get<SessionManager>()

    /**
     * Blocks the calling thread, running on the IO dispatcher, until a session is available,
     * giving callers outside coroutines a way to read it.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun getCurrentSessionBlocking(): Session =
        runBlocking(Dispatchers.IO) {
            getCurrentSession()
        }

    /**
     * Suspends until sessionFlow emits and returns that first session; first throws
     * NoSuchElementException if the flow completes without emitting.
     */
    suspend fun getCurrentSession(): Session =
        sessionManager.sessionFlow.first()

    /**
     * Any non-Application context, such as an Activity, makes the as? cast yield null, so this
     * throws before Koin is created.
     */
    @JvmStatic
    fun initialize(context: Context) {
        (context as? Application)?.let(
            ::initializeDependencies
        ) ?: throw IllegalStateException(
            "DBMSdk initializer must be called in the onCreate() of your Application class.",
        )

        // koinApplication builds a Koin instance that is not registered globally; calling
        // initialize again replaces the stored instance.
        IsolatedKoinHolder.koinApplicationInstance = koinApplication {
            androidLogger(Level.INFO)
            androidContext(context)
            modules(
                koinSdkModule,
                koinNavigationModule,
                koinSessionDataModule,
                koinProductFeatureModule,
                koinProductDetailFeatureModule,
                koinPostageFeatureModule,
                koinCustomizeStampFeatureModule,
                koinOrderDetailsFeatureModule,
                koinUploadFeatureModule,
            )
        }
    }

    private fun initializeDependencies(application: Application) {
        AndroidThreeTen.init(application)

        Coil.setImageLoader(
            ImageLoader.Builder(context = application)
                .components {
                    add(SvgDecoder.Factory())
                }
                .okHttpClient {
                    // Coil builds its client from the OkHttp instance provided by Koin.
                    val okHttpClient by lazy(
                        mode = LazyThreadSafetyMode.SYNCHRONIZED,
                    ) { IsolatedKoinHolder.koinApplicationInstance.koin.get<OkHttpClient>() }
                    // newBuilder gives Coil its own client that shares the Koin client's
                    // connection pool and dispatcher.
                    okHttpClient.newBuilder().build()
                }
                .build(),
        )
    }
}
