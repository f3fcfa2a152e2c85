/*
 * Registers the postage data layer with Koin: the included modules build a PostageApi from the
 * Retrofit instance in the graph, and the repository implementation receives that API.
 */
@file:JvmName("ModuleKt")

package de.syvalio.data.postage.di

import de.syvalio.core.network.di.koinRetrofitModule
import de.syvalio.data.postage.network.PostageApi
import de.syvalio.data.postage.network.PostageRepository
import de.syvalio.data.postage.network.PostageRepositoryImpl
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The repository module.
 */
private val repositoryModule = module {
    single<PostageRepository> { PostageRepositoryImpl(get<PostageApi>()) }
}

/**
 * The API module.
 */
private val apiModule = module {
    // Needs a Retrofit binding in the Koin graph; without one, resolving PostageApi fails.
    single<PostageApi> { get<Retrofit>().create(PostageApi::class.java) }
}

/**
 * The Koin module of the data-layer.
 */
val koinPostageDataModule = module {
    includes(
        koinRetrofitModule,
        repositoryModule,
        apiModule
    )
}
