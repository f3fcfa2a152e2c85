/*
 * Registers one shared OkHttp client and one Retrofit instance built on it, as Koin singletons.
 */
package de.syvalio.core.network.di

import de.syvalio.core.network.buildHttpClient
import de.syvalio.core.network.buildRetrofitInstance
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val koinRetrofitModule: Module = module {
    // The unqualified Interceptor binding is required, while the one named "authInterceptor" may
    // be absent and is then passed as null.
    single { buildHttpClient(get<Interceptor>(), getOrNull(named("authInterceptor"))) }
    single { buildRetrofitInstance(get<OkHttpClient>()) }
}
