package de.landavik.app.arch.domain.repository

import android.graphics.Bitmap
import android.net.Uri
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.OrderFile
import de.landavik.app.arch.domain.model.orders.OrderFileType

/**
 * The image and video files stored on the device for each order (by its local id).
 */
interface OrderFileRepository {
    /** Writes the bitmap as the order's file of this type; a null bitmap fails. */
    suspend fun putOrderFileByOrderId(orderId: Long, type: OrderFileType, bitmap: Bitmap?): Either<Failure, OrderFile>

    /** Copies the content behind uri as the order's file of this type. */
    suspend fun putOrderFileByOrderId(orderId: Long, type: OrderFileType, uri: Uri): Either<Failure, OrderFile>

    /** Downloads the backend's file at url and stores it as the order's file of this type. */
    suspend fun downloadOrderFile(orderId: Long, type: OrderFileType, url: String): Either<Failure, OrderFile>

    suspend fun getOrderFiles(orderId: Long): Map<OrderFileType, OrderFile>

    suspend fun deleteFile(orderId: Long, type: OrderFileType)

    suspend fun deleteAllFiles(orderId: Long)
}
