/*
 * Stores, lists and deletes the image and video files of a local order on the device, and
 * downloads them from URLs. Each write goes through store, which returns the written file as an
 * OrderFile on the Right. On any thrown exception it logs and returns Failure.Unknown instead. All
 * file work runs on Dispatchers.IO. Names are derived from the domain type through the type
 * mapper, and listing works backwards by matching each name against the known stored kinds.
 */
package de.landavik.app.arch.data.orders

import android.graphics.Bitmap
import android.net.Uri
import de.landavik.app.arch.data.mapper.OrderFileMapper
import de.landavik.app.arch.data.mapper.OrderFileTypeMapper
import de.landavik.app.arch.data.orders.datasource.LocalOrderFileDataSource
import de.landavik.app.arch.data.orders.datasource.RemoteOrderFileDataSource
import de.landavik.app.arch.data.orders.dto.DataOrderFile
import de.landavik.app.arch.data.orders.dto.DataOrderFileType
import de.landavik.app.arch.data.orders.dto.FoldingInsidePreview
import de.landavik.app.arch.data.orders.dto.FoldingSignaturePreview
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.OrderFile
import de.landavik.app.arch.domain.model.orders.OrderFileType
import de.landavik.app.arch.domain.repository.OrderFileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

/**
 * Each file lies in the order's folder under the name of its stored kind (DataOrderFileType).
 */
class OrderFileRepositoryImpl(
    private val local: LocalOrderFileDataSource,
    private val remote: RemoteOrderFileDataSource,
    private val fileMapper: OrderFileMapper,
    private val typeMapper: OrderFileTypeMapper,
) : OrderFileRepository {

    override suspend fun putOrderFileByOrderId(orderId: Long, type: OrderFileType, bitmap: Bitmap?): Either<Failure, OrderFile> =
        withContext(Dispatchers.IO) {
            // A null bitmap gives Failure.Unknown without touching the order's folder.
            if (bitmap == null) return@withContext Either.Left(Failure.Unknown)
            store(type) { local.write(orderId, fileName(type), bitmap) }
        }

    override suspend fun putOrderFileByOrderId(orderId: Long, type: OrderFileType, uri: Uri): Either<Failure, OrderFile> =
        withContext(Dispatchers.IO) { store(type) { local.copy(orderId, fileName(type), uri) } }

    override suspend fun downloadOrderFile(orderId: Long, type: OrderFileType, url: String): Either<Failure, OrderFile> =
        withContext(Dispatchers.IO) {
            // This catch only sorts download errors: HttpException becomes Failure.Server and
            // IOException becomes Failure.Network. A failure while writing the bytes is already
            // caught inside store and never reaches this catch.
            try {
                val bytes = remote.download(url)
                store(type) { local.write(orderId, fileName(type), bytes) }
            } catch (e: HttpException) {
                Either.Left(Failure.Server(e))
            } catch (e: IOException) {
                Timber.e(e)
                Either.Left(Failure.Network)
            }
        }

    private inline fun store(type: OrderFileType, write: () -> java.io.File): Either<Failure, OrderFile> =
        try {
            Either.Right(OrderFile(write().absolutePath, type))
        } catch (e: Exception) {
            Timber.e(e)
            Either.Left(Failure.Unknown)
        }

    override suspend fun getOrderFiles(orderId: Long): Map<OrderFileType, OrderFile> = withContext(Dispatchers.IO) {
        // Files whose name matches no stored kind are dropped. If two files map to the same type,
        // associateBy keeps the one listed last.
        local.list(orderId).mapNotNull { file ->
            storedType(file.name)?.let { fileMapper.mapTo(DataOrderFile(file.absolutePath, it)) }
        }.associateBy { it.type }
    }

    override suspend fun deleteFile(orderId: Long, type: OrderFileType) = withContext(Dispatchers.IO) {
        local.delete(orderId, fileName(type))
    }

    override suspend fun deleteAllFiles(orderId: Long) = withContext(Dispatchers.IO) {
        local.deleteAll(orderId)
    }

    private fun fileName(type: OrderFileType): String = typeMapper.mapFrom(type).fileName

    /** The stored kind of a file in an order's folder, null for a file of no known kind. */
    private fun storedType(name: String): DataOrderFileType? =
        listOf(
            DataOrderFileType.FinalImage(), DataOrderFileType.VideoRecording(),
            DataOrderFileType.FoldingInsideImage(), FoldingInsidePreview(),
            DataOrderFileType.FoldingSignatureImage(), FoldingSignaturePreview(),
        ).firstOrNull { it.fileName == name }
            ?: INDEXED.matchEntire(name)?.let { DataOrderFileType.IndexedImage(it.groupValues[1].toInt()) }

    private companion object {
        /**
         * Matches the default name of IndexedImage, so "indexed_image_12.jpg" yields
         * IndexedImage(12), while "indexed_image_a.jpg" matches nothing.
         */
        val INDEXED = Regex("indexed_image_(\\d+)\\.jpg")
    }
}
