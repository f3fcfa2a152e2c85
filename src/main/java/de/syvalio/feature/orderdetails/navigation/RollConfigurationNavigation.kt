/*
 * Adds the roll configuration destination to a Compose navigation graph; it takes no parameters.
 */
package de.syvalio.feature.orderdetails.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import de.syvalio.feature.orderdetails.RollConfigurationScreenRoute

fun NavGraphBuilder.rollConfigurationScreen() {
    // Navigation to this screen must use this exact route string.
    composable("roll_configuration_route") {
        RollConfigurationScreenRoute()
    }
}
