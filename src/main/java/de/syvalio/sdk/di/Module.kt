/*
 * Declares Koin bindings: each lookup builds a new DbmViewModel from the resolved navigation and
 * session managers, while one shared instance, built from the Context, serves every Interceptor
 * request.
 */
package de.syvalio.sdk.di

import android.content.Context
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.data.session.SessionManager
import de.syvalio.sdk.network.SdkQueryParamInterceptor
import de.syvalio.sdk.ui.DbmViewModel
import okhttp3.Interceptor
import org.koin.dsl.module

val koinSdkModule = module {
    factory {
        DbmViewModel(get<NavigationManager>(), get<SessionManager>())
    }

    single<Interceptor> {
        SdkQueryParamInterceptor(get<Context>())
    }
}
