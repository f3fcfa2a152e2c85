/*
 * Registers the postage view model with Koin and bundles it with the postage data module, so
 * loading the feature module provides both.
 */
package de.syvalio.feature.postage.di

import de.syvalio.data.postage.di.koinPostageDataModule
import de.syvalio.feature.postage.viewmodel.PostageViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val viewModel: Module = module {
	viewModel {
		// getOrNull passes null for the fourth dependency when no definition for it is loaded.
		PostageViewModel(get(), get(), get(), getOrNull())
	}
}

val koinPostageFeatureModule: Module = module {
	includes(koinPostageDataModule, viewModel)
}
