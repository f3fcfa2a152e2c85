/*
 * Tells Koin how to build the customize stamp view model, and exposes one public module that
 * bundles that definition with the stamp customization data module.
 */
package de.syvalio.feature.stampcustomization.di

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import de.syvalio.core.common.analytics.AnalyticsReporter
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.data.postage.network.PostageRepository
import de.syvalio.data.session.SessionManager
import de.syvalio.data.stampcustomization.BackgroundImageRepository
import de.syvalio.data.stampcustomization.UserStampImageRepository
import de.syvalio.data.stampcustomization.di.koinStampCustomizationDataModule
import de.syvalio.feature.stampcustomization.viewmodel.CustomizeStampViewModel

import org.koin.core.module.Module
import org.koin.dsl.module

private val viewModel: Module = module {
    // factory builds a new view model on each resolution. Each get throws when no binding exists,
    // while getOrNull passes null for the analytics reporter instead.
    factory {
        CustomizeStampViewModel(
            sessionManager = get<SessionManager>(),
            userStampImageRepository = get<UserStampImageRepository>(),
            postageRepository = get<PostageRepository>(),
            backgroundImageRepository = get<BackgroundImageRepository>(),
            savedStateHandle = get<SavedStateHandle>(),
            navigationManager = get<NavigationManager>(),
            analyticsReporter = getOrNull<AnalyticsReporter>(),
            context = get<Context>(),
        )
    }
}

val koinCustomizeStampFeatureModule: Module = module {
    // Loading this module also loads the included data module's definitions.
    includes(
        viewModel,
        koinStampCustomizationDataModule,
    )
}
