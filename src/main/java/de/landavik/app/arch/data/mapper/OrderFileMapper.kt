/*
 * Converts an order file between the domain OrderFile and the stored DataOrderFile, keeping the
 * uri as it is and leaving the file type to OrderFileTypeMapper.
 */
package de.landavik.app.arch.data.mapper

import de.landavik.app.arch.data.orders.dto.DataOrderFile
import de.landavik.app.arch.domain.model.orders.OrderFile

/** Maps an order file between the domain and the data layer. */
interface OrderFileMapper {
    fun mapFrom(file: OrderFile): DataOrderFile

    fun mapTo(file: DataOrderFile): OrderFile
}

class OrderFileMapperImpl(private val typeMapper: OrderFileTypeMapper) : OrderFileMapper {

    override fun mapFrom(file: OrderFile): DataOrderFile = DataOrderFile(file.uri, typeMapper.mapFrom(file.type))

    override fun mapTo(file: DataOrderFile): OrderFile = OrderFile(file.uri, typeMapper.mapTo(file.type))
}
