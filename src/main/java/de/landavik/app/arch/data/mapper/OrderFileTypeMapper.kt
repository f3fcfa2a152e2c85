/*
 * Converts order file kinds between the domain's OrderFileType and the data layer's
 * DataOrderFileType, in both directions. Folding inside and signature images split on onServer:
 * true maps to the separate FoldingInsidePreview or FoldingSignaturePreview types and false to the
 * plain image types. mapTo reverses this, so the flag survives a round trip.
 */
package de.landavik.app.arch.data.mapper

import de.landavik.app.arch.data.orders.dto.DataOrderFileType
import de.landavik.app.arch.data.orders.dto.FoldingInsidePreview
import de.landavik.app.arch.data.orders.dto.FoldingSignaturePreview
import de.landavik.app.arch.domain.model.orders.OrderFileType

/** Maps between the domain's order file kinds and their stored form (file names). */
interface OrderFileTypeMapper {
    fun mapFrom(type: OrderFileType): DataOrderFileType

    fun mapTo(type: DataOrderFileType): OrderFileType
}

class OrderFileTypeMapperImpl : OrderFileTypeMapper {

    /**
     * IndexedImage keeps its index both ways, e.g. IndexedImage(2) maps to the data
     * IndexedImage(2) and back.
     */
    override fun mapFrom(type: OrderFileType): DataOrderFileType = when (type) {
        OrderFileType.FinalImage -> DataOrderFileType.FinalImage()
        OrderFileType.VideoRecording -> DataOrderFileType.VideoRecording()
        is OrderFileType.FoldingInsideImage ->
            if (type.onServer) FoldingInsidePreview() else DataOrderFileType.FoldingInsideImage()
        is OrderFileType.FoldingSignatureImage ->
            if (type.onServer) FoldingSignaturePreview() else DataOrderFileType.FoldingSignatureImage()
        is OrderFileType.IndexedImage -> DataOrderFileType.IndexedImage(type.index)
    }

    /**
     * Any DataOrderFileType that is not of one of the seven types checked here makes mapTo throw
     * IllegalArgumentException.
     */
    override fun mapTo(type: DataOrderFileType): OrderFileType = when (type) {
        is DataOrderFileType.FinalImage -> OrderFileType.FinalImage
        is DataOrderFileType.VideoRecording -> OrderFileType.VideoRecording
        is DataOrderFileType.FoldingInsideImage -> OrderFileType.FoldingInsideImage(false)
        is FoldingInsidePreview -> OrderFileType.FoldingInsideImage(true)
        is DataOrderFileType.FoldingSignatureImage -> OrderFileType.FoldingSignatureImage(false)
        is FoldingSignaturePreview -> OrderFileType.FoldingSignatureImage(true)
        is DataOrderFileType.IndexedImage -> OrderFileType.IndexedImage(type.index)
        else -> throw IllegalArgumentException("Unknown order file type $type")
    }
}
