/*
 * Koin wiring for product data: ProductApi is created from the injected Retrofit, and
 * ProductRepositoryImpl's constructor argument is resolved by type.
 */
package de.syvalio.data.product.di

import de.syvalio.core.network.di.koinRetrofitModule
import de.syvalio.data.product.network.ProductApi
import de.syvalio.data.product.network.ProductRepository
import de.syvalio.data.product.network.ProductRepositoryImpl
import org.koin.dsl.module
import retrofit2.Retrofit

private val repositoryModule = module {
    single<ProductRepository> {
        ProductRepositoryImpl(get())
    }
}

private val apiModule = module {
    single<ProductApi> {
        val retrofit = get<Retrofit>()
        retrofit.create(ProductApi::class.java)
    }
}

/**
 * The only public module; it bundles both private modules with koinRetrofitModule.
 */
val koinProductDataModule = module {
    includes(
        koinRetrofitModule,
        repositoryModule,
        apiModule
    )
}
