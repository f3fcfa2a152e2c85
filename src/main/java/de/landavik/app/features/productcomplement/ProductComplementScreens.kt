package de.landavik.app.features.productcomplement

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import de.landavik.app.features.productcomplement.ui.ProductAddonScreenRoute
import de.landavik.app.features.productcomplement.ui.ProductOptionScreenRoute
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The two destinations of [ProductComplementFragment]'s NavHost. Both use the fragment's view model
 * (same store and key as its `by viewModel()`).
 */

/** The option list; "next" opens the add-ons, or validates the card directly for the umbra frame option. */
@Composable
internal fun ProductComplementFragment.ProductOptionScreen(navController: NavController) {
    val viewModel: ProductComplementViewModel = koinViewModel(viewModelStoreOwner = this)
    ProductOptionScreenRoute(
        viewModel = viewModel,
        onNextClick = {
            if (viewModel.shallNavigateToAddonSelection()) {
                navController.navigate(productAddonRoute)
            } else {
                viewModel.validateProduct(true)
            }
        },
    )
}

/** The add-on and gift list; checkout validates the card, which then uploads it (see showProductValidity). */
@Composable
internal fun ProductComplementFragment.ProductAddonScreen() {
    val viewModel: ProductComplementViewModel = koinViewModel(viewModelStoreOwner = this)
    ProductAddonScreenRoute(
        viewModel = viewModel,
        onCheckoutClick = { viewModel.validateProduct(true) },
    )
}
