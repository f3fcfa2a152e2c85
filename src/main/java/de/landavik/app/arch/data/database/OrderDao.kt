package de.landavik.app.arch.data.database

import de.landavik.app.arch.data.database.dto.OrderDataDto
import de.landavik.app.arch.data.database.dto.OrderDto

/** An order row with its recipient rows. */
data class StoredOrder(val order: OrderDto, val data: List<OrderDataDto>)

/**
 * The orders stored on the device.
 */
interface OrderDao {
    fun getAll(): List<StoredOrder>

    fun getByJobId(jobId: String): StoredOrder?

    /** Inserts (id 0) or replaces the order and returns its id. */
    fun put(order: StoredOrder): Long

    fun remove(id: Long)

    fun countByStatus(status: Collection<String>): Int
}
