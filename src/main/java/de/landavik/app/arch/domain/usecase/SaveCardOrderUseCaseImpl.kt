/*
 * Saves a card order and its files locally. Any stored copy of the order is deleted first, then
 * the order is inserted to get a new id. The final image and the optional inside image, signature
 * and video are written under that id. Each optional file passed as null has its stored file
 * deleted instead, so the stored files match the arguments.
 */
package de.landavik.app.arch.domain.usecase

import android.graphics.Bitmap
import android.net.Uri

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.functional.map
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderFileType
import de.landavik.app.arch.domain.repository.OrderFileRepository
import de.landavik.app.arch.domain.repository.OrderRepository

class SaveCardOrderUseCaseImpl(
    private val orderRepository: OrderRepository,
    private val orderFileRepository: OrderFileRepository
) : SaveCardOrderUseCase {

    /**
     * Returns the new local order id if the final image is stored, or that call's Failure; results
     * of the optional file writes are not checked.
     */
    override suspend operator fun invoke(
        order: Order, finalImage: Bitmap, insideImage: Bitmap?,
        signatureImage: Bitmap?, videoUri: Uri?
    ): Either<Failure, Long> {

        // Remove old order (if existing)
        if (order.localId != 0.toLong())
            // Deleting first means the put below inserts the order anew; this only runs for a
            // non-zero localId.
            orderRepository.deleteOrdersLocal(listOf(order))

        // Save order
        val orderId = orderRepository.putOrdersLocal(listOf(order))[0]

        // Final image
        val finalImageFile = orderFileRepository.putOrderFileByOrderId(
            orderId, OrderFileType.FinalImage, finalImage)

        // Inside image
        if (insideImage != null) {
            orderFileRepository.putOrderFileByOrderId(
                orderId, OrderFileType.FoldingInsideImage(onServer = false), insideImage)
        } else {
            // Removal here is keyed by the incoming order.localId, not the newly returned orderId.
            orderFileRepository.deleteFile(order.localId, OrderFileType.FoldingInsideImage(onServer = false))
        }

        // Inside signature
        if (signatureImage != null) {
            orderFileRepository.putOrderFileByOrderId(orderId,
                OrderFileType.FoldingSignatureImage(onServer = false), signatureImage)
        } else {
            orderFileRepository.deleteFile(order.localId, OrderFileType.FoldingSignatureImage(onServer = false))
        }

        // Video recording
        if (videoUri != null) {
            orderFileRepository.putOrderFileByOrderId(orderId, OrderFileType.VideoRecording, videoUri)
        } else {
            // Unlike the two image deletions, this one is keyed by the new orderId.
            orderFileRepository.deleteFile(orderId, OrderFileType.VideoRecording)
        }

        // Result
        return finalImageFile.map {orderId}
    }

}
