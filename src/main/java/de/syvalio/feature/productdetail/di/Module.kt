/*
 * Registers ProductDetailViewModel with Koin and bundles it with the product detail data module
 * into one feature module.
 */
package de.syvalio.feature.productdetail.di

import de.syvalio.data.productdetail.di.koinProductDetailDataModule
import de.syvalio.feature.productdetail.viewmodel.ProductDetailViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val viewModel: Module = module {
    // factory builds a new view model on each request. The third argument uses getOrNull, so it
    // becomes null instead of failing when nothing is bound.
    factory {
        ProductDetailViewModel(
            get(),
            get(),
            getOrNull(),
            get(),
        )
    }
}

val koinProductDetailFeatureModule = module {
    includes(
        koinProductDetailDataModule,
        viewModel,
    )
}
