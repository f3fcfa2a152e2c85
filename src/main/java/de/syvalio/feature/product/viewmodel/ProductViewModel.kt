/*
 * Loads the product list into a screen state and starts a new session when the user picks a
 * product. The screen state starts as Loading and is replaced by Success or Failure after each
 * query; failures are also sent to the optional analytics reporter. Picking a product rebuilds the
 * session from that product's type, clears the stored user stamp images, then opens the product's
 * details screen. Navigation calls made on this class are passed to the injected navigation
 * manager.
 */
package de.syvalio.feature.product.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.syvalio.core.common.analytics.AnalyticsReporter
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.core.navigation.NavigationTarget
import de.syvalio.data.product.model.Product
import de.syvalio.data.product.model.ProductType
import de.syvalio.data.product.network.ProductRepository
import de.syvalio.data.session.SessionManager
import de.syvalio.data.session.model.Session
import de.syvalio.data.stampcustomization.UserStampImageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ProductViewModel(
    private val productRepository: ProductRepository,
    private val navigationManager: NavigationManager,
    private val sessionManager: SessionManager,
    private val userImageRepository: UserStampImageRepository,
    private val analyticsReporter: AnalyticsReporter?,
) : ViewModel(), NavigationManager by navigationManager {

    private val _uiState = MutableStateFlow<ProductScreenUiState>(ProductScreenUiState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * Each call starts its own coroutine, so if calls overlap, whichever finishes last sets the
     * state.
     */
    fun queryProducts(excludedProductList: List<ProductType>) {
        viewModelScope.launch {
            runCatching {
                productRepository.getAllProducts()
            }.onSuccess { result ->
                result.filter { product ->
                    product.type !in excludedProductList
                }.also { filteredProducts ->
                    _uiState.update {
                        // If every product type is excluded, the state is still Success, with an
                        // empty list.
                        ProductScreenUiState.Success(filteredProducts)
                    }
                }
            }.onFailure { error ->
                analyticsReporter?.logException(error)
                _uiState.update {
                    ProductScreenUiState.Failure(error)
                }
            }
        }
    }

    fun setSessionProduct(product: Product) {
        viewModelScope.launch {
            Timber.d("Setting product type: ${product.type} name: ${product.localizedName}")
            // The previous session is ignored, so every field is replaced rather than merged.
            sessionManager.update {
                Session(
                    productId = product.type.id,
                    stampAmount = product.type.defaultStampAmount,
                    editableStampAmount = product.type.editableStampAmount,
                    isBackgroundSelectionEnabled = product.type.canSelectBackgroundImage,
                )
            }
            // The images are cleared after the session update and before navigation.
            userImageRepository.clear()
            navigationManager.navigate(NavigationTarget.ProductDetails(product.type.id))
        }
    }
}
