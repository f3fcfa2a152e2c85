/*
 * Adds the product detail destination to a navigation graph and reads an integer product id from
 * the route path for ProductDetailScreenRoute.
 */
package de.syvalio.feature.productdetail.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import de.syvalio.feature.productdetail.ProductDetailScreenRoute

const val productIdArg = "productId"

fun NavGraphBuilder.productDetailScreen(
    showAccountAction: Boolean = false,
) {
    composable(
        route = "product_details_route/{${productIdArg}}",
        arguments = listOf(
            navArgument(productIdArg) { type = NavType.IntType },
        ),
    ) { backStackEntry ->
        ProductDetailScreenRoute(
            productId = backStackEntry.arguments?.getInt(productIdArg) ?: 0,
            showAccountAction = showAccountAction,
        )
    }
}
