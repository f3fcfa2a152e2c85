/*
 * Adds the order-details destination to a Compose navigation graph under the fixed route
 * "order_details_route".
 */
package de.syvalio.feature.orderdetails.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import de.syvalio.feature.orderdetails.OrderDetailsScreenRoute

fun NavGraphBuilder.orderDetailsScreen(
    showAccountAction: Boolean = false,
) {
    // showAccountAction is passed on as the screen's showSignOut flag and defaults to false.
    composable("order_details_route") {
        OrderDetailsScreenRoute(
            showSignOut = showAccountAction,
        )
    }
}
