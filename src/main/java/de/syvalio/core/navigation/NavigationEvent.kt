/*
 * Navigation commands: forward (optionally clearing the back stack), back to a target, one step
 * back, or to the root.
 */
package de.syvalio.core.navigation

sealed class NavigationEvent {
    data class Forward(val target: NavigationTarget, val clearBackStack: Boolean) : NavigationEvent()
    data class Backward(val target: NavigationTarget) : NavigationEvent()
    object Back : NavigationEvent()
    object Root : NavigationEvent()
}
