/*
 * Registers the order data layer with Koin. The API is created from the Retrofit instance that the
 * included Retrofit module supplies. Each repository and the service is a singleton whose one
 * constructor argument Koin resolves from the graph.
 */
package de.syvalio.data.order.di

import de.syvalio.core.network.di.koinRetrofitModule
import de.syvalio.data.order.OrderApi
import de.syvalio.data.order.OrderHistoryRepository
import de.syvalio.data.order.OrderHistoryRepositoryImpl
import de.syvalio.data.order.OrderRepository
import de.syvalio.data.order.OrderRepositoryImpl
import de.syvalio.data.order.OrderService
import de.syvalio.data.order.OrderServiceImpl
import org.koin.dsl.module
import retrofit2.Retrofit

private val repositoryModule = module {
    single<OrderRepository> { OrderRepositoryImpl(get()) }
    single<OrderHistoryRepository> { OrderHistoryRepositoryImpl(get()) }
}

private val serviceModule = module {
    single<OrderService> { OrderServiceImpl(get()) }
}

private val apiModule = module {
    // Needs a Retrofit binding in the graph, which koinOrderDataModule brings in through
    // koinRetrofitModule.
    single<OrderApi> { get<Retrofit>().create(OrderApi::class.java) }
}

/**
 * The only public module here; the three private modules can be reached only through this include
 * list.
 */
val koinOrderDataModule = module {
    includes(
        koinRetrofitModule,
        repositoryModule,
        apiModule,
        serviceModule
    )
}
