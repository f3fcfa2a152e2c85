package de.syvalio.data.order

import de.syvalio.data.order.model.JobNonce
import de.syvalio.data.order.model.OrderData
import de.syvalio.data.order.result.CreationResult

import kotlinx.coroutines.flow.Flow

/**
 * A service for managing orders
 */
interface OrderService {
    /**
     * Creates a new order from the given file and order data.
     *
     * @param imageFileProvider The file provider including the image of the order
     * @param orderData The data of the order
     *
     * @return The result of the order creation
     */
    fun createOrder(
        imageFileProvider: OrderFileProvider,
        orderData: OrderData,
    ): Flow<CreationResult>

    /**
     * Updates the address of the order with the given nonce.
     *
     * @param jobNonce The job nonce of the order
     * @param billingAddressId The ID of the billing address
     * @param shippingAddressId The ID of the shipping address
     *
     * @return The updated job nonce
     */
    suspend fun updateOrderAddress(
        jobNonce: JobNonce,
        billingAddressId: Int,
        shippingAddressId: Int,
    ): JobNonce
}
