/*
 * Registers the product detail data layer in Koin: the API is created from a Retrofit instance,
 * the repository gets its dependency from the graph, and one public module includes both along
 * with koinRetrofitModule.
 */
package de.syvalio.data.productdetail.di

import de.syvalio.core.network.di.koinRetrofitModule
import de.syvalio.data.productdetail.network.ProductDetailApi
import de.syvalio.data.productdetail.network.ProductDetailRepository
import de.syvalio.data.productdetail.network.ProductDetailRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

private val repositoryModule = module {
    single<ProductDetailRepository> { ProductDetailRepositoryImpl(get()) }
}

private val apiModule = module {
    // Created once, lazily, on first request. It needs a Retrofit binding in the Koin graph, or
    // resolution fails at that point.
    single<ProductDetailApi> { get<Retrofit>().create(ProductDetailApi::class.java) }
}

/**
 * [Module] for the product detail data dependencies.
 */
val koinProductDetailDataModule: Module = module {
    // Consumers load only this module; the two private modules are reachable only through it.
    includes(
        koinRetrofitModule,
        repositoryModule,
        apiModule
    )
}
