/*
 * Adds the product-selection destination to a navigation graph and forwards its three display
 * options unchanged to the screen route.
 */
package de.syvalio.feature.product.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import de.syvalio.core.navigation.NavigationTarget
import de.syvalio.data.product.model.ProductType
import de.syvalio.feature.product.ProductScreenRoute

/**
 * The arguments are captured when the graph is built, so they hold for every visit to this
 * destination; the defaults show no extra actions and exclude nothing.
 */
fun NavGraphBuilder.productSelectionScreen(
    showAccountAction: Boolean = false,
    showBackNavigation: Boolean = false,
    excludedProductList: List<ProductType> = emptyList(),
) = composable(route = NavigationTarget.ProductSelection.route) {
    ProductScreenRoute(showAccountAction, showBackNavigation, excludedProductList)
}
