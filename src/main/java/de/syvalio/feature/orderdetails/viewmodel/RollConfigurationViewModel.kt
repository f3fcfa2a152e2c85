/*
 * Drives the roll configuration screen by combining the current session, the product for its
 * product id and that product's postage options into one UI state. The product id is read once
 * from the first session value, while later session changes to stamp amount, quantity or postage
 * re-run the combine and recompute the prices. The setters write only to the session manager, so
 * their effects reach the UI through that flow. Any exception in the pipeline is reported to the
 * optional analytics reporter and ends the stream with Failure.
 */
package de.syvalio.feature.orderdetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.syvalio.core.common.analytics.AnalyticsReporter
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.core.navigation.NavigationTarget
import de.syvalio.data.postage.network.PostageRepository
import de.syvalio.data.product.network.ProductRepository
import de.syvalio.data.session.SessionManager
import de.syvalio.feature.orderdetails.viewmodel.RollConfigurationUiState.Failure
import de.syvalio.feature.orderdetails.viewmodel.RollConfigurationUiState.Loading
import de.syvalio.feature.orderdetails.viewmodel.RollConfigurationUiState.Success
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class RollConfigurationViewModel(
    private val postageRepository: PostageRepository,
    private val productRepository: ProductRepository,
    private val sessionManager: SessionManager,
    private val navigationManager: NavigationManager,
    private val analyticsReporter: AnalyticsReporter?,
) : ViewModel(), NavigationManager by navigationManager {
    private val _uiState = MutableStateFlow<RollConfigurationUiState>(Loading)
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val orderDetails = sessionManager.sessionFlow.first()
            val sessionFlow = sessionManager.sessionFlow

            // Product and postage each emit a single value, so the combine recomputes only when
            // the session emits; an unknown product throws here and ends in Failure.
            val productFlow = flow { emit(productRepository.getProductById(orderDetails.productId) ?: error("Unknown product")) }
            val postageFlow = flow { emit(postageRepository.getPostageByProduct(orderDetails.productId)) }

            val combinedFlow: Flow<RollConfigurationUiState> = combine(
                sessionFlow,
                productFlow,
                postageFlow,
            ) { orderDetails, product, postages ->
                val selectedPostage = postages.first { it.id == orderDetails.postageId }
                // Both the postage lookup above and this `!!` throw if the session holds an id or
                // stamp amount the data lacks, and the catch below turns that into Failure.
                val priceObject = product.price.priceByStampQty[orderDetails.stampAmount]!!
                val initialProductAmount = if (priceObject.quantityList.contains(orderDetails.quantity)) {
                    orderDetails.quantity
                } else {
                    priceObject.quantityList.first()
                }
                // Writing back to the session triggers another emission whose quantity is now in
                // the list, so this happens once per mismatch. Example: quantity 0 with list [50,
                // 100] shows 50, saves 50, and the next pass matches.
                if (initialProductAmount != orderDetails.quantity) {
                    // Initial quantity not in available quantity list, so we set to first one in list
                    setProductQuantity(initialProductAmount)
                }
                val postageTotalValue = selectedPostage.getTotalValue(orderDetails.stampAmount, initialProductAmount)
                // Net includes postage, but tax comes from the price object and product quantity
                // only; gross is that net plus this tax.
                val productTotalValue = priceObject.getTotalPriceNet(initialProductAmount) + postageTotalValue
                val tax = priceObject.getTotalTax(initialProductAmount, TAX_PERCENTAGE)
                Success(
                    productName = product.localizedName,
                    productPrice = priceObject.getUnitPrice(initialProductAmount),
                    postageList = postages,
                    selectedPostage = selectedPostage,
                    stampQuantity = orderDetails.stampAmount,
                    stampQuantityList = product.price.stampQtyList,
                    productQuantity = initialProductAmount,
                    quantityList = priceObject.quantityList,
                    totalNet = productTotalValue,
                    totalGross = productTotalValue + tax,
                    totalTax = tax,
                    totalPostage = postageTotalValue,
                )
            }.catch<RollConfigurationUiState> {
                analyticsReporter?.logException(it)
                emit(Failure)
            }
            // Collects for as long as the view model scope lives, mirroring every combined state
            // into the UI state.
            _uiState.emitAll(combinedFlow)
        }
    }

    // Changing the stamp amount resets the product quantity
    fun setStampQuantity(value: Int) = viewModelScope.launch {
        // Unless 0 appears in the new stamp amount's quantity list, the combine then falls back to
        // that list's first entry.
        sessionManager.update {
            it.copy(quantity = 0, stampAmount = value)
        }
    }

    fun setProductQuantity(quantity: Int) = viewModelScope.launch {
        sessionManager.update {
            it.copy(quantity = quantity)
        }
    }

    fun setPostage(postageId: Int) = viewModelScope.launch {
        sessionManager.update {
            it.copy(postageId = postageId)
        }
    }

    /**
     * Uses the navigate call delegated to the injected navigation manager.
     */
    fun navigateNext() {
        navigate(NavigationTarget.StampCustomization)
    }
}
