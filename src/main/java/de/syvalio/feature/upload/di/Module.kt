/*
 * Registers the upload feature's Koin bindings: a factory that builds UploadViewModel from five
 * required dependencies and one optional analytics reporter, bundled with the order data module
 * into a single public module.
 */
package de.syvalio.feature.upload.di

import de.syvalio.core.common.analytics.AnalyticsReporter
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.data.order.OrderService
import de.syvalio.data.order.di.koinOrderDataModule
import de.syvalio.data.session.SessionManager
import de.syvalio.data.stampcustomization.UserStampImageRepository
import de.syvalio.data.stampcustomization.model.Image
import de.syvalio.data.stampcustomization.model.StampImage
import de.syvalio.data.stampcustomization.transformation.Crop
import de.syvalio.feature.upload.viewmodel.UploadViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val viewModel = module {
    // factory hands out a new view model on each injection; getOrNull still lets the model be
    // built when no AnalyticsReporter is bound.
    factory {
        UploadViewModel(
            get<UserStampImageRepository>(),
            get<SessionManager>(),
            get<OrderService>(),
            get<Crop<StampImage, Image>>(),
            get<NavigationManager>(),
            getOrNull<AnalyticsReporter>()
        )
    }
}

val koinUploadFeatureModule: Module = module {
    includes(viewModel, koinOrderDataModule)
}
