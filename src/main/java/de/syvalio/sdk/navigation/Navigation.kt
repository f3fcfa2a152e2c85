/*
 * Maps each NavigationEvent onto the NavController, with ProductSelection as the floor of the
 * SDK's back stack; backing out of it finishes the host activity.
 */
package de.syvalio.sdk.navigation

import android.app.Activity
import androidx.navigation.NavController
import de.syvalio.core.navigation.NavigationEvent
import de.syvalio.core.navigation.NavigationTarget

internal fun executeNavigationEvent(navigationEvent: NavigationEvent, navController: NavController, sdkActivity: Activity) {
    when (navigationEvent) {
        is NavigationEvent.Forward -> {
            when (navigationEvent.target) {
                is NavigationTarget.Address.Root -> {}
                else -> navController.navigate(navigationEvent.target.route) {
                    // Clearing pops everything above ProductSelection before pushing, so
                    // ProductSelection and then the target remain.
                    if (navigationEvent.clearBackStack)
                        popUpTo(NavigationTarget.ProductSelection.route)
                }
            }
        }

        is NavigationEvent.Backward -> navController.popBackStack(route = navigationEvent.target.route, inclusive = false, saveState = false)

        is NavigationEvent.Back -> {
            val currentDestination = navController.currentDestination
            // A null current destination falls through to a plain pop.
            if (currentDestination?.route == NavigationTarget.ProductSelection.route) {
                sdkActivity.finish()
            } else
                navController.popBackStack()
        }

        is NavigationEvent.Root -> {
            navController.popBackStack(route = NavigationTarget.ProductSelection.route, inclusive = false, saveState = false)
        }
    }
}
