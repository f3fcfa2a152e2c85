/*
 * Loads a product's postage options into a StateFlow of screen states and, once a postage is
 * chosen, stores it in the session and moves to the next screen. The state starts as Loading and
 * becomes Success or Failure when the repository call finishes. The next screen depends on the
 * session's product id. NavigationManager calls are also exposed through delegation to the
 * injected instance.
 */
package de.syvalio.feature.postage.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.syvalio.core.common.analytics.AnalyticsReporter
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.core.navigation.NavigationTarget
import de.syvalio.data.postage.network.PostageRepository
import de.syvalio.data.product.model.ProductType
import de.syvalio.data.session.SessionManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class PostageViewModel(
    private val postageRepository: PostageRepository,
    private val navigationManager: NavigationManager,
    private val sessionManager: SessionManager,
    private val analyticsReporter: AnalyticsReporter?
): ViewModel(), NavigationManager by navigationManager {
    /**
     * The mutable flow stays private, so observers can read the state only through uiState.
     */
    private val _uiState: MutableStateFlow<PostageScreenUiState> = MutableStateFlow(PostageScreenUiState.Loading)
    val uiState: StateFlow<PostageScreenUiState> = _uiState.asStateFlow()

    fun loadPostageByProductId(productId: Int) {
        viewModelScope.launch {
            runCatching {
                postageRepository.getPostageByProduct(productId)
            }.onSuccess { postages ->
                _uiState.update {
                    // partition puts postages whose isInternational is false in the first list, so
                    // [A national, B international] yields national [A] and international [B].
                    val (national, international) = postages.partition { !it.isInternational }
                    PostageScreenUiState.Success(nationalPostage = national, internationalPostage = international)
                }
            }.onFailure { throwable ->
                analyticsReporter?.logException(throwable)
                // Any exception from the repository call ends in Failure; analytics logging is
                // skipped when no reporter was injected.
                _uiState.update { PostageScreenUiState.Failure(throwable) }
            }
        }
    }

    fun setSessionPostage(id: Int) {
        viewModelScope.launch {
            Timber.d("Setting postage id: $id")
            sessionManager.update { it.copy(postageId = id) }
            Timber.d("Done setting postage amount")
            // navigateNext runs only after the session update call has returned, so the postage id
            // is written before the next screen is chosen.
            navigateNext()
        }
    }

    private fun navigateNext() {
        viewModelScope.launch {
            // Roll products go to the roll configuration, everything else to stamp customization
            sessionManager.sessionFlow.first().let { session ->
                if (session.productId == ProductType.ROLLE.id) {
                    navigationManager.navigate(NavigationTarget.RollConfiguration)
                } else {
                    navigationManager.navigate(NavigationTarget.StampCustomization)
                }
            }
        }
    }
}
