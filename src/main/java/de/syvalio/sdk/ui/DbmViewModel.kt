/*
 * Exposes the navigation events and a session state derived from them. Each navigation event is
 * combined with the latest session, and the session passes through only while the latest event
 * qualifies; otherwise the state is null.
 */
package de.syvalio.sdk.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.syvalio.core.navigation.NavigationEvent
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.core.navigation.NavigationTarget
import de.syvalio.data.session.SessionManager
import de.syvalio.data.session.model.Session

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class DbmViewModel(
    private val navigationManager: NavigationManager,
    private val sessionManager: SessionManager
) : ViewModel() {
    val navigationFlow: SharedFlow<NavigationEvent> = navigationManager.navigationFlow
    /**
     * Collection starts at once in viewModelScope. The value stays null until both source flows
     * have emitted, because combine waits for a value from each.
     */
    val sessionState: StateFlow<Session?> = sdkJobFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private fun sdkJobFlow() = navigationManager.navigationFlow.combine(
        sessionManager.sessionFlow
    ) { navEvent, session ->
        if (navEvent is NavigationEvent.Forward && navEvent.target is NavigationTarget.Address.Root) {
            session
        } else {
            // Only a forward navigation to the address root exposes the session.
            null
        }
    }
}
