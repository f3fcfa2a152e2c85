/*
 * Turns navigation calls into NavigationEvent emissions on a shared flow that a collector
 * observes. Every method emits through tryEmit without suspending. navigate and navigateToAccount
 * are shortcuts for forward navigation that keeps the back stack.
 */
package de.syvalio.core.navigation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NavigationManagerImpl : NavigationManager{
    /**
     * With no replay, one buffer slot and DROP_OLDEST, tryEmit never fails, but an event emitted
     * while nobody collects is discarded. If two events arrive before a slow collector takes the
     * first, the earlier one is lost.
     */
    private val _navigationFlow = MutableSharedFlow<NavigationEvent>(
        replay = 0, // keine alten Events erneut ausliefern
        extraBufferCapacity = 1, // 1 Event puffern, falls UI gerade nicht lauscht
        onBufferOverflow = BufferOverflow.DROP_OLDEST // älteste droppen
    )
    override val navigationFlow = _navigationFlow.asSharedFlow()

    override fun navigate(event: NavigationTarget) {
        navigateForward(event, false)
    }

    override fun navigateForward(
        event: NavigationTarget,
        clearBackStack: Boolean
    ) {
        _navigationFlow.tryEmit(NavigationEvent.Forward(event, clearBackStack))
    }

    override fun navigateBack(target: NavigationTarget) {
        _navigationFlow.tryEmit(NavigationEvent.Backward(target))
    }

    override fun navigateBack() {
        _navigationFlow.tryEmit(NavigationEvent.Back)
    }

    override fun navigateRoot() {
        _navigationFlow.tryEmit(NavigationEvent.Root)
    }

    override fun navigateToAccount() {
        _navigationFlow.tryEmit(NavigationEvent.Forward(NavigationTarget.Account.Root, false))
    }
}
