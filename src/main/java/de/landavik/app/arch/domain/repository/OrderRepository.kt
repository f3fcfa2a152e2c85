package de.landavik.app.arch.domain.repository

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.Location
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderEditData
import de.landavik.app.arch.domain.model.orders.OrderStatus

/**
 * Orders kept on the device (drafts and synced orders) and their state on the backend.
 */
interface OrderRepository {
    /** Fetches orders changed since lastSync (epoch seconds) and stores them; Right(true) when the sync time should move on. */
    suspend fun syncOrdersRemote(isUserLoggedIn: Boolean, lastSync: Long): Either<Failure, Boolean>

    /** Refreshes the status of one order from the backend and stores it. */
    suspend fun syncSingleOrderRemote(order: Order): Either<Failure, Order>

    suspend fun getOrdersLocal(): List<Order>

    /** Stores the orders and returns their local ids in the same order. */
    suspend fun putOrdersLocal(orders: List<Order>): List<Long>

    suspend fun deleteOrdersLocal(orders: List<Order>)

    suspend fun deleteOrderRemote(jobId: String): Either<Failure, Unit>

    suspend fun getOrderEditData(jobId: String): Either<Failure, OrderEditData>

    suspend fun getCountByStatus(status: Array<OrderStatus>): Int

    suspend fun getOrderLocations(): List<Location>

    suspend fun getOrderLocations(jobId: String): List<Location>
}
