/*
 * Registers the product feature's Koin dependencies: a view-model factory and the product data
 * module, combined into one public module for the app to load.
 */
package de.syvalio.feature.product.di

import de.syvalio.core.common.analytics.AnalyticsReporter
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.data.product.di.koinProductDataModule
import de.syvalio.data.product.network.ProductRepository
import de.syvalio.data.session.SessionManager
import de.syvalio.data.stampcustomization.UserStampImageRepository
import de.syvalio.feature.product.viewmodel.ProductViewModel

import org.koin.dsl.module

private val viewModel =
    module {
        // A factory builds a new ProductViewModel on each request rather than sharing one
        // instance.
        factory {
            ProductViewModel(
                get<ProductRepository>(),
                get<NavigationManager>(),
                get<SessionManager>(),
                get<UserStampImageRepository>(),
                getOrNull<AnalyticsReporter>(),
            )
        }
    }

val koinProductFeatureModule =
    module {
        // Including the data module means that loading this one module also supplies the
        // repository the view model needs.
        includes(koinProductDataModule, viewModel)
    }
