package de.landavik.app.arch.data.mapper

import de.landavik.app.arch.data.database.OrderDao
import de.landavik.app.arch.data.database.dto.OrderDataDto
import de.landavik.app.arch.data.database.dto.OrderDto
import de.landavik.app.arch.data.orders.toStored
import de.landavik.app.arch.domain.model.orders.Order
import io.objectbox.EntityInfo
import io.objectbox.Property
import io.objectbox.internal.CursorFactory
import io.objectbox.internal.IdGetter
import io.objectbox.relation.RelationInfo
import io.objectbox.relation.ToMany

/**
 * Maps a domain order to its database form with its recipient rows in orderData. The rows of the
 * returned OrderDto are held in memory (the DTO is not attached to a box); an order that is
 * already stored in orderDao keeps the stored id when the order carries none.
 */
class DomainOrderMapper(private val orderDao: OrderDao) {

    fun mapTo(order: Order): OrderDto {
        val stored = order.toStored()
        val dto = stored.order
        if (dto.id == 0L && order.jobId.isNotEmpty()) {
            orderDao.getByJobId(order.jobId)?.let { dto.id = it.order.id }
        }
        dto.orderData = ToMany(dto, DETACHED_ORDER_DATA).apply { addAll(stored.data) }
        return dto
    }

    private companion object {
        /**
         * ToMany reads the source's id only to load rows from a box; an id of 0 makes it keep its
         * rows in a plain list, which is what a DTO built for an upload needs.
         */
        val DETACHED_ORDER_DATA: RelationInfo<OrderDto, OrderDataDto> = RelationInfo(
            object : EntityInfo<OrderDto> {
                override fun getEntityName() = "OrderDto"
                override fun getDbName() = "OrderDto"
                override fun getEntityClass() = OrderDto::class.java
                override fun getEntityId() = 0
                override fun getAllProperties(): Array<Property<OrderDto>> = emptyArray()
                override fun getIdProperty(): Property<OrderDto>? = null
                override fun getIdGetter() = IdGetter<OrderDto> { 0L }
                override fun getCursorFactory(): CursorFactory<OrderDto>? = null
            },
            null,
            null,
            0
        )
    }
}
