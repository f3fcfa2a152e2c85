/*
 * Adds the postage selection destination to a navigation graph, reading an integer product id from
 * the route and passing it to the screen.
 */
package de.syvalio.feature.postage.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import de.syvalio.feature.postage.PostageScreenRoute

const val productIdArg: String = "product_id"

fun NavGraphBuilder.postageScreen(showAccountAction: Boolean = false) {
	composable(
		route = "postage_selection_route/{$productIdArg}",
		arguments = listOf(navArgument(productIdArg) { type = NavType.IntType }),
	) {
		// The product id falls back to 0 when the entry has no arguments.
		PostageScreenRoute(
			it.arguments?.getInt(productIdArg) ?: 0,
			showAccountAction,
		)
	}
}
