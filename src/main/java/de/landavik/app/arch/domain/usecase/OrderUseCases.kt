/*
 * Small use cases over the order and order-file repositories. Each interface pairs with one Impl,
 * and many Impls just delegate. Files are keyed by an order's localId, so the use cases that
 * remove or re-store orders also handle files. Sync deletes the files of orders it dropped, delete
 * removes an order's files after the order, and SaveOrderAndFiles writes files under the freshly
 * returned id. Images resolve to the stored FinalImage first, with the backend's asset url as the
 * fallback. Repository answers that aren't Either are wrapped in Either.Right.
 */
package de.landavik.app.arch.domain.usecase

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.Location
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderEditData
import de.landavik.app.arch.domain.model.orders.OrderFile
import de.landavik.app.arch.domain.model.orders.OrderFileType
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.arch.domain.repository.OrderFileRepository
import de.landavik.app.arch.domain.repository.OrderRepository
import de.landavik.app.arch.data.shared.Downloader

interface SyncOrdersRemoteUseCase {
    suspend operator fun invoke(isUserLoggedIn: Boolean, lastSync: Long): Either<Failure, Boolean>
}

/** Only a logged-in user has orders on the backend; otherwise there is nothing to sync. */
class SyncOrdersRemoteUseCaseImpl(
    private val orderRepo: OrderRepository,
    private val fileRepo: OrderFileRepository,
) : SyncOrdersRemoteUseCase {
    override suspend fun invoke(isUserLoggedIn: Boolean, lastSync: Long): Either<Failure, Boolean> {
        // Right(false) keeps the caller's sync time where it is, since the repository uses
        // Right(true) to mean it should move on.
        if (!isUserLoggedIn) return Either.Right(false)
        // Snapshot of the local ids before the sync. Comparing it with the ids afterwards shows
        // which orders the sync removed.
        val before = orderRepo.getOrdersLocal().associateBy { it.localId }
        val result = orderRepo.syncOrdersRemote(isUserLoggedIn, lastSync)
        // Files of orders the sync removed are deleted with them
        if (result is Either.Right) {
            // Example: before holds {1, 2, 3} and after holds {1, 3}, so only order 2's files are
            // deleted. On a Left, no files are touched.
            val after = orderRepo.getOrdersLocal().map { it.localId }.toSet()
            before.keys.filter { it !in after }.forEach { fileRepo.deleteAllFiles(it) }
        }
        return result
    }
}

interface SyncSingleOrderRemoteUseCase {
    suspend operator fun invoke(order: Order): Either<Failure, Order>
}

class SyncSingleOrderRemoteUseCaseImpl(private val orderRepo: OrderRepository) : SyncSingleOrderRemoteUseCase {
    override suspend fun invoke(order: Order): Either<Failure, Order> =
        // A draft exists only on the device
        if (order.status.currentStatus == OrderStatus.Draft || order.jobId.isEmpty()) Either.Right(order)
        else orderRepo.syncSingleOrderRemote(order)
}

interface GetOrdersUseCase {
    suspend operator fun invoke(): List<Order>
}

class GetOrdersUseCaseImpl(private val orderRepo: OrderRepository) : GetOrdersUseCase {
    override suspend fun invoke(): List<Order> = orderRepo.getOrdersLocal()
}

/** The stored order with the server's job id, or null. */
interface GetSingleOrderUseCase {
    suspend operator fun invoke(jobId: String): Order?
}

class GetSingleOrderUseCaseImpl(private val orderRepo: OrderRepository) : GetSingleOrderUseCase {
    /**
     * Scans every local order and returns the first whose jobId matches. A duplicate jobId yields
     * the earliest one in the list.
     */
    override suspend fun invoke(jobId: String): Order? = orderRepo.getOrdersLocal().firstOrNull { it.jobId == jobId }
}

interface UpdateOrderStatusUseCase {
    suspend operator fun invoke(order: Order, status: OrderStatus): Either<Failure, Long>
}

class UpdateOrderStatusUseCaseImpl(private val orderRepo: OrderRepository) : UpdateOrderStatusUseCase {
    override suspend fun invoke(order: Order, status: OrderStatus): Either<Failure, Long> =
        Either.Right(orderRepo.putOrdersLocal(listOf(order.copy(status = order.status.copy(status = status))))[0])
}

interface SetOrderPayedUseCase {
    suspend operator fun invoke(order: Order): Either<Failure, Long>
}

/** A paid order leaves the drafts: it is processing, or scheduled when a shipping date was chosen. */
class SetOrderPayedUseCaseImpl(private val orderRepo: OrderRepository) : SetOrderPayedUseCase {
    override suspend fun invoke(order: Order): Either<Failure, Long> {
        // Example: scheduledTimestamp 1700000000 gives Scheduled. Zero or a negative value gives
        // Processing.
        val status = if (order.status.scheduledTimestamp > 0) OrderStatus.Scheduled else OrderStatus.Processing
        return Either.Right(orderRepo.putOrdersLocal(listOf(order.copy(status = order.status.copy(status = status))))[0])
    }
}

/** Stores the order (new or changed) and answers its local id. */
interface SaveOrderUseCase {
    suspend operator fun invoke(order: Order): Either<Failure, Long>
}

class SaveOrderUseCaseImpl(private val orderRepo: OrderRepository) : SaveOrderUseCase {
    override suspend fun invoke(order: Order): Either<Failure, Long> =
        Either.Right(orderRepo.putOrdersLocal(listOf(order))[0])
}

interface GetOrderEditDataUseCase {
    suspend operator fun invoke(jobId: String): Either<Failure, OrderEditData>
}

class GetOrderEditDataUseCaseImpl(private val orderRepo: OrderRepository) : GetOrderEditDataUseCase {
    override suspend fun invoke(jobId: String): Either<Failure, OrderEditData> = orderRepo.getOrderEditData(jobId)
}

interface DeleteOrderUseCase {
    suspend operator fun invoke(order: Order, isUserLoggedIn: Boolean): Either<Failure, Unit>
}

/**
 * A synced order of a logged-in user is deleted on the backend first; the local copy and its files
 * go only when that worked.
 */
class DeleteOrderUseCaseImpl(
    private val orderRepo: OrderRepository,
    private val fileRepo: OrderFileRepository,
) : DeleteOrderUseCase {
    override suspend fun invoke(order: Order, isUserLoggedIn: Boolean): Either<Failure, Unit> {
        // Needs all three conditions. A logged-out user, an order without a job id, or a draft is
        // only deleted on the device.
        if (isUserLoggedIn && order.jobId.isNotEmpty() && order.status.currentStatus != OrderStatus.Draft) {
            val remote = orderRepo.deleteOrderRemote(order.jobId)
            // Returning here keeps the local order and its files, so the deletion can be tried
            // again.
            if (remote is Either.Left) return remote
        }
        orderRepo.deleteOrdersLocal(listOf(order))
        // Files are keyed by localId, so they are removed right after the order and under the same
        // id.
        fileRepo.deleteAllFiles(order.localId)
        return Either.Right(Unit)
    }
}

interface GetAllOrderFilesUseCase {
    suspend operator fun invoke(order: Order): Either<Failure, Map<OrderFileType, OrderFile>>
}

class GetAllOrderFilesUseCaseImpl(private val fileRepo: OrderFileRepository) : GetAllOrderFilesUseCase {
    override suspend fun invoke(order: Order): Either<Failure, Map<OrderFileType, OrderFile>> =
        Either.Right(fileRepo.getOrderFiles(order.localId))
}

interface GetAllOrdersWithImageUseCase {
    suspend operator fun invoke(): List<GetAllOrdersWithImageUseCaseImpl.OrderWithImage>
}

class GetAllOrdersWithImageUseCaseImpl(
    private val orderRepo: OrderRepository,
    private val fileRepo: OrderFileRepository,
) : GetAllOrdersWithImageUseCase {

    /** imageUri is the stored final image, else the backend's thumbnail url. */
    data class OrderWithImage(val order: Order, val imageUri: String)

    override suspend fun invoke(): List<OrderWithImage> = orderRepo.getOrdersLocal().map { order ->
        val local = fileRepo.getOrderFiles(order.localId)[OrderFileType.FinalImage]?.uri
        OrderWithImage(order, local ?: order.thumbAssetUrl)
    }
}

/** A shareable content uri of an order's image. */
data class OrderImageShare(val contentUri: String)

interface GetOrderShareImageUseCase {
    suspend operator fun invoke(order: Order): Either<Failure, OrderImageShare>
}

class GetOrderShareImageUseCaseImpl(private val fileRepo: OrderFileRepository) : GetOrderShareImageUseCase {
    override suspend fun invoke(order: Order): Either<Failure, OrderImageShare> {
        val file = fileRepo.getOrderFiles(order.localId)[OrderFileType.FinalImage]
        // Checked in order: the stored final image, then the backend's fullAssetUrl (not the
        // thumbnail), and Left(Failure.Unknown) only when both are missing.
        return when {
            file != null -> Either.Right(OrderImageShare(file.uri))
            order.fullAssetUrl.isNotEmpty() -> Either.Right(OrderImageShare(order.fullAssetUrl))
            else -> Either.Left(Failure.Unknown)
        }
    }
}

interface GetOrderPreviewImageUseCase {
    suspend operator fun invoke(order: Order): String?
}

class GetOrderPreviewImageUseCaseImpl(private val getOrderShareImageUseCase: GetOrderShareImageUseCase) : GetOrderPreviewImageUseCase {
    override suspend fun invoke(order: Order): String? =
        getOrderShareImageUseCase(order).fold({ null }, { it.contentUri })
}

interface GetAllOrderLocationsUseCase {
    suspend operator fun invoke(): List<Location>
}

class GetAllOrderLocationsUseCaseImpl(private val orderRepo: OrderRepository) : GetAllOrderLocationsUseCase {
    override suspend fun invoke(): List<Location> = orderRepo.getOrderLocations()
}

interface GetLocationOfOrderUseCase {
    suspend operator fun invoke(jobId: String): List<Location>
}

class GetLocationOfOrderUseCaseImpl(private val orderRepo: OrderRepository) : GetLocationOfOrderUseCase {
    override suspend fun invoke(jobId: String): List<Location> = orderRepo.getOrderLocations(jobId)
}

interface SaveOrderAndFilesUseCase {
    suspend operator fun invoke(order: Order, files: List<Pair<OrderFileType, android.graphics.Bitmap?>>): Either<Failure, Long>
}

/** Stores the order (replacing its old copy) and then its files under the new id. */
class SaveOrderAndFilesUseCaseImpl(
    private val orderRepo: OrderRepository,
    private val fileRepo: OrderFileRepository,
) : SaveOrderAndFilesUseCase {
    override suspend fun invoke(order: Order, files: List<Pair<OrderFileType, android.graphics.Bitmap?>>): Either<Failure, Long> {
        // An order stored before (localId not 0) is deleted first. Its replacement is put with
        // localId 0, and the returned id becomes the key for the files.
        if (order.localId != 0L) orderRepo.deleteOrdersLocal(listOf(order))
        val id = orderRepo.putOrdersLocal(listOf(order.copy(localId = 0L)))[0]
        files.forEach { (type, bitmap) ->
            if (bitmap != null) fileRepo.putOrderFileByOrderId(id, type, bitmap) else fileRepo.deleteFile(id, type)
        }
        return Either.Right(id)
    }
}

/** Stores the order together with its image file at fileUri and answers the order's local id. */
interface SaveOrderAndFileUriUseCase {
    suspend operator fun invoke(order: Order, fileUri: android.net.Uri): Either<Failure, Long>
}

class SaveOrderAndFileUriUseCaseImpl(
    private val orderRepo: OrderRepository,
    private val fileRepo: OrderFileRepository,
) : SaveOrderAndFileUriUseCase {
    override suspend fun invoke(order: Order, fileUri: android.net.Uri): Either<Failure, Long> {
        // The order is stored before the file is copied. On a Left from the copy, the order stays
        // stored without its final image.
        val id = orderRepo.putOrdersLocal(listOf(order))[0]
        return when (val file = fileRepo.putOrderFileByOrderId(id, OrderFileType.FinalImage, fileUri)) {
            is Either.Left -> file
            is Either.Right -> Either.Right(id)
        }
    }
}


interface DownloadOrderImagesUseCase {
    suspend operator fun invoke(order: Order): Either<Failure, Map<OrderFileType, OrderFile>>
}

/**
 * Fetches the backend's full image of a synced order as its final image, unless the device already
 * has one; answers the order's files.
 */
class DownloadOrderImagesUseCaseImpl(private val fileRepo: OrderFileRepository) : DownloadOrderImagesUseCase {
    override suspend fun invoke(order: Order): Either<Failure, Map<OrderFileType, OrderFile>> {
        val files = fileRepo.getOrderFiles(order.localId)
        // Returns the stored files as they are when a final image exists or when no url is known.
        // In the second case, the map may lack FinalImage.
        if (OrderFileType.FinalImage in files || order.fullAssetUrl.isEmpty()) return Either.Right(files)
        // The downloaded file is added to the map already read instead of the files being read
        // again.
        return when (val downloaded = fileRepo.downloadOrderFile(order.localId, OrderFileType.FinalImage, order.fullAssetUrl)) {
            is Either.Left -> downloaded
            is Either.Right -> Either.Right(files + (OrderFileType.FinalImage to downloaded.b))
        }
    }
}

interface DownloadOrderPrintPDF {
    suspend operator fun invoke(order: Order): Either<Failure, android.net.Uri>
}

/**
 * A printable PDF of the order: one page the size of its final image (the stored one, else the
 * backend's full image), written to the cache as <jobId>.pdf.
 */
class DownloadOrderPrintPDFImpl(
    private val fileRepo: OrderFileRepository,
    private val downloader: Downloader,
) : DownloadOrderPrintPDF {
    /**
     * The try covers both the download and the PDF write, and an IOException from either becomes
     * Left(Failure.Network).
     */
    override suspend fun invoke(order: Order): Either<Failure, android.net.Uri> = try {
        // The stored uri is used directly as a file path. Without a stored image, the full image
        // is downloaded as <jobId>_full.jpg and its path is used.
        val image = fileRepo.getOrderFiles(order.localId)[OrderFileType.FinalImage]?.uri
            ?: downloader.downloadFile(android.net.Uri.parse(order.fullAssetUrl), "${order.jobId}_full.jpg").path
        val bitmap = android.graphics.BitmapFactory.decodeFile(image)
        // decodeFile gives null for a missing or undecodable file, which answers
        // Left(Failure.Unknown).
        if (bitmap == null) {
            Either.Left(Failure.Unknown)
        } else {
            val pdf = android.graphics.pdf.PdfDocument()
            // The page size is the bitmap's pixel size, with page number 1. Example: a 1200×1800
            // image gives a 1200×1800 page with the image drawn at 0,0.
            val page = pdf.startPage(android.graphics.pdf.PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create())
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            pdf.finishPage(page)
            // The PDF goes in the image's directory. It is named after jobId, or after localId
            // when jobId is empty: localId 42 gives 42.pdf.
            val file = java.io.File(java.io.File(image).parentFile, "${order.jobId.ifEmpty { order.localId.toString() }}.pdf")
            try {
                file.outputStream().use { pdf.writeTo(it) }
            } finally {
                pdf.close()
            }
            Either.Right(android.net.Uri.fromFile(file))
        }
    } catch (e: java.io.IOException) {
        Either.Left(Failure.Network)
    }
}
