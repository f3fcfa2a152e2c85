/*
 * Contract for loading all order history entries as domain models.
 */
package de.syvalio.data.order

import de.syvalio.data.order.model.OrderHistory

interface OrderHistoryRepository {
    suspend fun getAll(): List<OrderHistory>
}
