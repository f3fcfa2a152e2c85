/*
 * Registers with Koin how to build the two order-details view models. Both are registered as
 * factories, so each injection creates a new instance. Dependencies fetched with get must be
 * registered in some loaded module or resolution fails. The analytics reporter is fetched with
 * getOrNull, so the view models receive null when no reporter is registered.
 */
package de.syvalio.feature.orderdetails.di

import de.syvalio.core.common.analytics.AnalyticsReporter
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.data.postage.network.PostageRepository
import de.syvalio.data.product.network.ProductRepository
import de.syvalio.data.session.SessionManager
import de.syvalio.data.stampcustomization.BackgroundImageRepository
import de.syvalio.data.stampcustomization.UserStampImageRepository
import de.syvalio.feature.orderdetails.viewmodel.OrderDetailsViewModel
import de.syvalio.feature.orderdetails.viewmodel.RollConfigurationViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Kept private so callers reach these definitions only through koinOrderDetailsFeatureModule.
 */
private val viewModel: Module = module {
    factory {
        OrderDetailsViewModel(
            get<ProductRepository>(),
            get<PostageRepository>(),
            get<BackgroundImageRepository>(),
            get<UserStampImageRepository>(),
            get<NavigationManager>(),
            get<SessionManager>(),
            getOrNull<AnalyticsReporter>(),
        )
    }
    // Argument order differs from the order-details factory: postage comes before product, and
    // navigation comes after session.
    factory {
        RollConfigurationViewModel(
            get<PostageRepository>(),
            get<ProductRepository>(),
            get<SessionManager>(),
            get<NavigationManager>(),
            getOrNull<AnalyticsReporter>(),
        )
    }
}

/**
 * Public module that the app loads; includes adds the view model definitions to it.
 */
val koinOrderDetailsFeatureModule: Module = module {
    includes(viewModel)
}
