/*
 * A contract for requesting navigation: callers invoke these methods, and a collector reacts to
 * the resulting events on navigationFlow.
 */
package de.syvalio.core.navigation

import kotlinx.coroutines.flow.SharedFlow

interface NavigationManager {
    val navigationFlow: SharedFlow<NavigationEvent>
    fun navigate(event: NavigationTarget)

    fun navigateForward(event: NavigationTarget, clearBackStack: Boolean)

    fun navigateBack(target: NavigationTarget)

    fun navigateBack()

    fun navigateRoot()

    fun navigateToAccount()
}
