/*
 * Exposes product detail screen state by loading the product whose id sits in saved state, and
 * forwards navigation requests to the injected navigation manager through delegation.
 */
package de.syvalio.feature.productdetail.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.syvalio.core.common.analytics.AnalyticsReporter
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.core.navigation.NavigationTarget
import de.syvalio.data.productdetail.model.ProductDetail
import de.syvalio.data.productdetail.network.ProductDetailRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ProductDetailViewModel(
    private val productDetailRepository: ProductDetailRepository,
    private val navigationManager: NavigationManager,
    private val analyticsReporter: AnalyticsReporter?,
    savedStateHandle: SavedStateHandle
) : ViewModel(), NavigationManager by navigationManager {

    /**
     * Without a saved "productId" the id is -1 and goes to the repository unchanged; a new id
     * cancels the previous load. The state starts as Loading and stays shared for five seconds
     * after the last subscriber leaves.
     */
    val uiState: StateFlow<ProductDetailScreenUiState> = savedStateHandle.getStateFlow("productId", -1)
        .flatMapLatest { productId ->
            flowOf(productDetailRepository.getProductDetails(productId))
        }.map<ProductDetail, ProductDetailScreenUiState>(ProductDetailScreenUiState::Success)
        .catch { exception ->
            analyticsReporter?.logException(exception)
            // Failure is emitted whether or not an analytics reporter is present.
            emit(ProductDetailScreenUiState.Failure(exception))
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ProductDetailScreenUiState.Loading)

    fun navigateToPostageSelection(productId: Int) {
        // `navigate` is the delegated `NavigationManager` member.
        navigate(NavigationTarget.PostageSelection(productId))
    }

}
