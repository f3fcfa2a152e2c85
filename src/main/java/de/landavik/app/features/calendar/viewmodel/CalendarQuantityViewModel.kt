package de.landavik.app.features.calendar.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.repository.ProductRepository
import de.landavik.app.features.shared.reportingCoroutineExceptionHandler
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Calendar Quantity Configuration page.
 *
 * Manages quantity configuration for each recipient and calculates pricing.
 */
class CalendarQuantityViewModel(
    private val productRepository: ProductRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(CalendarQuantityUiState())
    val uiState: StateFlow<CalendarQuantityUiState> = _uiState.asStateFlow()

    /**
     * Errors other than NetworkException, which is caught inside queryProductData, reach this
     * handler and are stored in failure.
     */
    val reportingCoroutineHandler: CoroutineExceptionHandler =
        reportingCoroutineExceptionHandler { cause -> _uiState.update { it.copy(failure = cause) } }

    /**
     * Queries product data for pricing calculations.
     */
    fun queryProductData() {
        viewModelScope.launch(reportingCoroutineHandler) {
            try {
                val productType = ProductType.Calendar
                val locales = emptyList<String>()
                val isAuthenticated = AuthFactory.getInstance().userLoggedIn()
                val upsellVariation = VariableManager.upsell_ab_requestParameter
                val productData = productRepository.getProductByTypeV2(
                    productType,
                    locales,
                    isAuthenticated,
                    null,
                    upsellVariation
                )

                // A recipient with no stored quantity is shown as 1, but that default is not
                // written back to the card model.
                val recipients = PostCardFactory.getCardModel().recipients
                val recipientQuantitiesList = recipients.map { recipient ->
                    val quantity = PostCardFactory.getCardModel().recipientQuantities[recipient.id] ?: 1
                    val price = productData.price.multiplyBasePrice(quantity)
                    RecipientQuantityPrice(
                        recipientId = recipient.id,
                        recipientName = recipient.recipientName,
                        quantity = quantity,
                        price = price
                    )
                }

                _uiState.update {
                    it.copy(
                        productPrice = productData.price,
                        recipientQuantities = recipientQuantitiesList
                    )
                }

                // Must run after the update above, because it reads productPrice and the recipient
                // list from the current state.
                updateTotalPrice()
            } catch (e: NetworkException) {
                _uiState.update {
                    it.copy(failure = e)
                }
            }
        }
    }

    /**
     * Recalculates and updates the total price based on all recipient quantities and shipping costs.
     */
    private fun updateTotalPrice() {
        val state = _uiState.value
        val productPrice = state.productPrice

        // Sum of the per-recipient prices; an empty recipient list gives zero.
        val basePrice = state.recipientQuantities.fold(BigDecimal.valueOf(0)) { acc, item -> acc + item.price }

        val recipients = PostCardFactory.getCardModel().recipients
        // Shipping is charged per recipient, split into national and international counts.
        val recipientNational = recipients.filter { it.hasNationalShipping() }
        val recipientInternational = recipients.filter { !it.hasNationalShipping() }

        val shippingPrice = productPrice?.calculateShippingPrice(recipientNational.size, recipientInternational.size)
        // With no product price loaded, shipping counts as zero and the total is only the base
        // price.
        val totalPrice = basePrice + (shippingPrice ?: BigDecimal.ZERO)

        _uiState.update {
            it.copy(totalPrice = totalPrice)
        }
    }

    /**
     * Updates the quantity for a specific recipient and recalculates pricing.
     *
     * @param recipientId The unique identifier of the recipient
     * @param quantity The new quantity value (minimum 1)
     */
    private fun updateQuantity(recipientId: Long, quantity: Int) {
        // The card model is written first so the next increment or decrement reads this new value.
        PostCardFactory.getCardModel().recipientQuantities[recipientId] = quantity
        _uiState.update { state ->
            val updatedList = state.recipientQuantities.map { item ->
                if (item.recipientId == recipientId) {
                    // Before product data has loaded, the price falls back to zero.
                    val price = state.productPrice?.multiplyBasePrice(quantity) ?: BigDecimal.ZERO
                    item.copy(quantity = quantity, price = price)
                } else {
                    item
                }
            }
            state.copy(recipientQuantities = updatedList)
        }
        // Runs after the list update so the total includes the new price.
        updateTotalPrice()
    }

    /**
     * Increments the quantity for a specific recipient by 1.
     *
     * @param recipientId The unique identifier of the recipient
     */
    fun incrementQuantity(recipientId: Long) {
        // A missing entry counts as 1, so the first increment stores 2.
        val currentQuantity = PostCardFactory.getCardModel().recipientQuantities[recipientId] ?: 1
        updateQuantity(recipientId, currentQuantity + 1)
    }

    /**
     * Decrements the quantity for a specific recipient by 1.
     * Minimum value is 1 (decrementing from 1 does nothing).
     *
     * @param recipientId The unique identifier of the recipient
     */
    fun decrementQuantity(recipientId: Long) {
        val currentQuantity = PostCardFactory.getCardModel().recipientQuantities[recipientId] ?: 1
        // For example, 3 becomes 2 and 1 stays 1; the value is still written and the prices
        // recalculated.
        val units = (currentQuantity - 1).coerceAtLeast(1)
        updateQuantity(recipientId, units)
    }

    /**
     * Clears the current failure in the UI state.
     */
    fun clearFailure() {
        _uiState.update { it.copy(failure = null) }
    }
}
