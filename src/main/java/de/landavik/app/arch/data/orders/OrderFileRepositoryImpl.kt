package de.landavik.app.arch.data.orders

import android.graphics.Bitmap
import android.net.Uri
import de.landavik.app.arch.data.orders.datasource.LocalOrderFileDataSource
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.OrderFile
import de.landavik.app.arch.domain.model.orders.OrderFileType
import de.landavik.app.arch.domain.repository.OrderFileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class OrderFileRepositoryImpl(private val local: LocalOrderFileDataSource) : OrderFileRepository {

    override suspend fun putOrderFileByOrderId(orderId: Long, type: OrderFileType, bitmap: Bitmap?): Either<Failure, OrderFile> =
        withContext(Dispatchers.IO) {
            if (bitmap == null) return@withContext Either.Left(Failure.Unknown)
            store(type) { local.write(orderId, fileName(type), bitmap) }
        }

    override suspend fun putOrderFileByOrderId(orderId: Long, type: OrderFileType, uri: Uri): Either<Failure, OrderFile> =
        withContext(Dispatchers.IO) { store(type) { local.copy(orderId, fileName(type), uri) } }

    private inline fun store(type: OrderFileType, write: () -> java.io.File): Either<Failure, OrderFile> =
        try {
            Either.Right(OrderFile(write().absolutePath, type))
        } catch (e: Exception) {
            Timber.e(e)
            Either.Left(Failure.Unknown)
        }

    override suspend fun getOrderFiles(orderId: Long): Map<OrderFileType, OrderFile> = withContext(Dispatchers.IO) {
        local.list(orderId).mapNotNull { file ->
            typeOf(file.name)?.let { it to OrderFile(file.absolutePath, it) }
        }.toMap()
    }

    override suspend fun deleteFile(orderId: Long, type: OrderFileType) = withContext(Dispatchers.IO) {
        local.delete(orderId, fileName(type))
    }

    override suspend fun deleteAllFiles(orderId: Long) = withContext(Dispatchers.IO) {
        local.deleteAll(orderId)
    }

    companion object {
        fun fileName(type: OrderFileType): String = when (type) {
            OrderFileType.FinalImage -> "final.jpg"
            OrderFileType.VideoRecording -> "video.mp4"
            is OrderFileType.FoldingInsideImage -> if (type.onServer) "inside_server.jpg" else "inside.jpg"
            is OrderFileType.FoldingSignatureImage -> if (type.onServer) "signature_server.png" else "signature.png"
            is OrderFileType.IndexedImage -> "page_${type.index}.jpg"
        }

        fun typeOf(name: String): OrderFileType? = when {
            name == "final.jpg" -> OrderFileType.FinalImage
            name == "video.mp4" -> OrderFileType.VideoRecording
            name == "inside.jpg" -> OrderFileType.FoldingInsideImage(false)
            name == "inside_server.jpg" -> OrderFileType.FoldingInsideImage(true)
            name == "signature.png" -> OrderFileType.FoldingSignatureImage(false)
            name == "signature_server.png" -> OrderFileType.FoldingSignatureImage(true)
            name.startsWith("page_") -> name.removePrefix("page_").removeSuffix(".jpg").toIntOrNull()?.let { OrderFileType.IndexedImage(it) }
            else -> null
        }
    }
}
