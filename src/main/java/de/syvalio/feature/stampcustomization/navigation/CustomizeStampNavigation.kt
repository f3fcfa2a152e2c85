package de.syvalio.feature.stampcustomization.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import de.syvalio.feature.stampcustomization.CustomizeStampScreenRoute

/**
 * Extension-Funktion zum Hinzufügen des CustomizeStamp-Screens zum Navigation-Graph.
 *
 * Diese Funktion wird im NavHost registriert, um die Navigation
 * zum CustomizeStamp-Screen zu ermöglichen.
 *
 * Route: "stamp_customization_route"
 *
 * @param showAccountAction Ob der Account-Button angezeigt werden soll
 */
fun NavGraphBuilder.customizeStampScreen(
    showAccountAction: Boolean = false,
) {
    // Navigating here needs exactly this route string; any caller using a different string finds
    // no destination.
    composable(route = "stamp_customization_route") {
        // showAccountAction is captured when the graph is built, so it stays fixed for this
        // destination.
        CustomizeStampScreenRoute()
    }
}
