package de.syvalio.feature.orderdetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.syvalio.core.common.analytics.AnalyticsReporter
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.core.navigation.NavigationTarget
import de.syvalio.data.postage.network.PostageRepository
import de.syvalio.data.product.model.Product
import de.syvalio.data.product.model.ProductType
import de.syvalio.data.product.network.ProductRepository
import de.syvalio.data.session.SessionManager
import de.syvalio.data.stampcustomization.BackgroundImageRepository
import de.syvalio.data.stampcustomization.UserStampImageRepository
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

/**
 * Fraction, not percent: 10.00 times 0.19 gives 1.90.
 */
const val TAX_PERCENTAGE = 0.19

class OrderDetailsViewModel(
    private val productRepository: ProductRepository,
    private val postageRepository: PostageRepository,
    private val backgroundImageRepository: BackgroundImageRepository,
    private val userStampImageRepository: UserStampImageRepository,
    private val navigationManager: NavigationManager,
    internal val sessionManager: SessionManager,
    private val analyticsReporter: AnalyticsReporter?,
) : ViewModel(),
    NavigationManager by navigationManager {
    private var currentProduct: Product? = null

    /**
     * The main [StateFlow] that holds the current [OrderDetailsUiState].
     * This is the primary source of truth for the UI of the order details screen.
     *
     * It is initialized with [OrderDetailsUiState.Loading] and is shared with
     * [SharingStarted.WhileSubscribed], with a 5-second timeout after the last subscriber is gone.
     *
     * Error handling logs the exception to the analytics reporter and emits a
     * [OrderDetailsUiState.Failure] state.
     */
    val uiState = uiState()
        .catch {
            // catch handles only upstream errors. After it emits, the flow completes, and it
            // restarts only once subscribers have been gone longer than the timeout.
            analyticsReporter?.logException(it)
            emit(OrderDetailsUiState.Failure)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(StateFlowSubscriptionTimeoutMs),
            initialValue = OrderDetailsUiState.Loading,
        )

    /**
     * A [StateFlow] that provides the [StampSheetPreviewUiState] for displaying a preview of the
     * order. It combines all necessary data to render the preview of the stamp sheet.
     *
     * It uses the same lifecycle and error handling strategy as the main [uiState].
     */
    val stampSheetPreviewUiState =
        stampSheetPreviewUiState()
            .catch {
                analyticsReporter?.logException(it)
                emit(StampSheetPreviewUiState.Failure)
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(StateFlowSubscriptionTimeoutMs),
                initialValue = StampSheetPreviewUiState.Loading,
            )

    /**
     * Creates a [Flow] that combines data from various repositories to construct the
     * [StampSheetPreviewUiState].
     *
     * This flow depends on background images, user stamp images, and the user's session details.
     * It returns [StampSheetPreviewUiState.NotSupported] for the roll product, otherwise
     * [StampSheetPreviewUiState.Success] with all necessary preview data.
     */
    private fun stampSheetPreviewUiState() =
        combine(
            backgroundImageRepository::getBackgrounds.asFlow(),
            userStampImageRepository.userStampImages,
            sessionManager.sessionFlow,
        ) { backgroundImages, userStampImages, session ->
            if (session.productId == ProductType.ROLLE.id) {
                StampSheetPreviewUiState.NotSupported
            } else {
                val isWideStamp = session.isWideStampSelected
                // Only an editable amount of exactly 10 counts as a sheet of ten.
                val isSheetOfTen = session.editableStampAmount == 10
                StampSheetPreviewUiState.Success(
                    isWideStamp = isWideStamp,
                    isSmallSet = isSheetOfTen,
                    backgroundImage = backgroundImages.first { it.id == session.backgroundId },
                    stampImageMap = userStampImages,
                )
            }
        }

    /**
     * Creates the main [Flow] that drives the [uiState].
     *
     * This flow reacts to changes in the product ID from the user's session. It then
     * fetches the product details from the [productRepository] and available postage options from
     * the [postageRepository].
     *
     * The fetched data is combined with the session data to compute the final [OrderDetailsUiState],
     * including all pricing details (net total, gross total, VAT). It also ensures that the
     * selected quantity is valid for the chosen stamp format, updating it if necessary.
     *
     * Any error during data fetching is caught by the `catch` operator on the final [StateFlow].
     *
     * @return A [Flow] emitting the corresponding [OrderDetailsUiState].
     */
    private fun uiState(): Flow<OrderDetailsUiState> =
        sessionManager.sessionFlow
            .map { session -> session.productId }
            .distinctUntilChanged()
            .let { productIdFlow ->
                val productFlow =
                    productIdFlow
                        .mapLatest {
                            // mapLatest cancels a fetch still running when another productId
                            // arrives.
                            productRepository.getProductById(it) ?: error("Unknown product $it")
                        }.onEach { currentProduct = it }
                val postageFlow =
                    productIdFlow.mapLatest {
                        postageRepository.getPostageByProduct(it)
                    }

                combine(sessionManager.sessionFlow, productFlow, postageFlow) { session, product, postageList ->
                    val currentPostage =
                        postageList.first { it.id == session.postageId }
                    // Throws if the product has no price entry for the session's stamp amount. The
                    // error reaches the catch on uiState, which emits Failure and ends the flow.
                    val priceData = product.price.priceByStampQty[session.stampAmount]!!

                    // A quantity not offered for this stamp amount falls back to the first offered
                    // one. An empty quantity list makes first() throw.
                    val validQuantity =
                        if (session.quantity in priceData.quantityList) {
                            session.quantity
                        } else {
                            priceData.quantityList.first()
                        }

                    // make sure the quantity is valid
                    if (validQuantity != session.quantity) {
                        // The session write runs asynchronously, so this emission already uses
                        // validQuantity. The next session emission then carries the corrected
                        // quantity.
                        setProductQuantity(validQuantity)
                    }

                    val postage = currentPostage.getTotalValue(session.stampAmount, validQuantity)
                    // Net includes postage, but productTax is computed from the product price
                    // only. For example, product net 10.00 and postage 0.85 give net 10.85 and
                    // gross 10.85 + productTax.
                    val totalPriceNet = priceData.getTotalPriceNet(validQuantity) + postage
                    val productTax = priceData.getTotalTax(validQuantity, TAX_PERCENTAGE)
                    val totalPriceGross = totalPriceNet + productTax

                    // Writes the derived totals back into the session. This does not refetch
                    // product or postage, because productId is unchanged and filtered by
                    // distinctUntilChanged.
                    viewModelScope.launch {
                        sessionManager.update {
                            it.copy(
                                totalGrossPrice = totalPriceGross,
                                postageValue = currentPostage.amount,
                                localizedProductName = product.localizedName,
                            )
                        }
                    }

                    OrderDetailsUiState.Success(
                        productName = product.localizedName,
                        productPrice = priceData.getUnitPrice(validQuantity),
                        postageList = postageList,
                        selectedPostage = currentPostage,
                        totalPostage = postage,
                        productQuantity = validQuantity,
                        totalNet = totalPriceNet,
                        totalGross = totalPriceGross,
                        totalTax = productTax,
                    )
                }
            }

    /**
     * Adjusts the product quantity to the next or previous available step.
     *
     * It looks up the available quantities from the `currentProduct` based on the session's
     * `stampAmount`. It then finds the current position in that list and moves to the next or
     * previous valid quantity, staying at the last or first one when the step leaves the list.
     *
     * @param increase `true` to move to the next higher quantity, `false` to move to the previous one.
     */
    private fun adjustProductQuantity(increase: Boolean) {
        viewModelScope.launch {
            // Takes a single snapshot of the session instead of collecting.
            val session = sessionManager.sessionFlow.first()
            val currentQuantity = session.quantity
            val quantityList = currentProduct?.price?.priceByStampQty?.get(session.stampAmount)?.quantityList ?: emptyList()
            // -1 when the current quantity is not in the list. Increasing then picks the first
            // entry, and decreasing falls back to first().
            val currentIndex = quantityList.indexOf(currentQuantity)

            val nextIndex = if (increase) currentIndex + 1 else currentIndex - 1

            // With steps [1, 2, 5] and quantity 5, increasing gives index 3, which is out of
            // range, so the quantity stays 5.
            val newQuantity =
                if (nextIndex in quantityList.indices) {
                    quantityList[nextIndex]
                } else if (increase) {
                    quantityList.last() // Reached top, stay at last
                } else {
                    quantityList.first() // Reached bottom, stay at first
                }

            sessionManager.update { it.copy(quantity = newQuantity) }
        }
    }

    /**
     * Sets the order quantity in the session to a specific [quantity].
     *
     * @param quantity The quantity to set.
     */
    private fun setProductQuantity(quantity: Int) {
        viewModelScope.launch {
            sessionManager.update { it.copy(quantity = quantity) }
        }
    }

    /** Moves the product quantity in the session to the next available step. */
    fun incrementQuantity() {
        adjustProductQuantity(true)
    }

    /** Moves the product quantity in the session to the previous available step. */
    fun decrementQuantity() {
        adjustProductQuantity(false)
    }

    /**
     * Updates the session with the [postageId] of the selected postage option.
     *
     * @param postageId The ID of the chosen postage method.
     */
    fun setPostage(postageId: Int) =
        viewModelScope.launch {
            sessionManager.update {
                it.copy(postageId = postageId)
            }
        }

    /** Navigates to the Upload Screen */
    fun navigateNext() {
        this.navigate(NavigationTarget.Upload)
    }
}

/**
 * Keeps the upstream flows alive through short subscriber gaps such as configuration changes, so
 * nothing is refetched.
 */
private const val StateFlowSubscriptionTimeoutMs = 5_000L
