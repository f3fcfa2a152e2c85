/*
 * Four upload forms, one for each overload. The card form makes sure the order is stored, reads
 * its files by localId and picks the service call by product type. The stamp form picks a preview
 * image. Calendar init sends the order as it is. Card, stamp and calendar-init results go through
 * saveJobId, which re-saves the order with the server's job id, so the upload always comes before
 * that save. A calendar page answers the service's result without saving the order.
 */
package de.landavik.app.arch.domain.usecase

import android.graphics.BitmapFactory
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.orders.CalendarOrder
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderFile
import de.landavik.app.arch.domain.model.orders.OrderFileType
import de.landavik.app.arch.domain.model.orders.StampOrder
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.repository.OrderFileRepository
import de.landavik.app.arch.domain.services.UploadProductService
import de.landavik.app.data.ComposeViewGenerator
import de.landavik.app.model.PostCardFactory

/**
 * Takes the order's files from the file store, uploads through the product's handler and, on
 * success, stores the order again with the job id the server gave it. An order without its final
 * image fails before anything is sent.
 */
class UploadOrderUseCaseImpl(
    private val uploadService: UploadProductService,
    private val saveOrderUseCase: SaveOrderUseCase,
    private val fileRepo: OrderFileRepository,
    private val saveCardOrder: SaveCardOrderUseCase,
) : UploadOrderUseCase {

    override suspend fun invoke(
        order: Order,
        supportRegistered: Boolean,
        productCodes: List<String>,
        recipients: String,
        returnAddress: Address?,
    ): Either<Failure, String> {
        // A card never stored (local id 0) is stored first with the final image, inside photo, signature and video of the card being made
        val order = if (order.localId == 0L) storeCard(order) ?: return Either.Left(Failure.Unknown) else order
        // Files are looked up under the local id, so a new card must be stored first for any of
        // its files to be found.
        val files = fileRepo.getOrderFiles(order.localId)
        // A missing final image answers Left(Failure.Unknown) before anything is sent.
        val photo = files[OrderFileType.FinalImage] ?: return Either.Left(Failure.Unknown)
        val video = files[OrderFileType.VideoRecording]
        // The inside photo and signature are lazy, so the map is only read for types that pass
        // them. The keys are built with false.
        val inside by lazy { files[OrderFileType.FoldingInsideImage(false)] }
        val signature by lazy { files[OrderFileType.FoldingSignatureImage(false)] }
        // Any type not listed, including a plain postcard, goes to uploadPostcard, which alone
        // gets returnAddress. recipients reach only the video card, sets, poster and UmbraFrameA6.
        // supportRegistered is handed to the service as its logged-in flag.
        val result = when (order.type) {
            ProductType.SuperSize -> uploadService.uploadSuperSize(order, supportRegistered, productCodes, photo, inside, signature, video)
            ProductType.GreetingCard -> uploadService.uploadGreetingCard(order, supportRegistered, productCodes, photo, inside, signature)
            ProductType.AudioCard -> uploadService.uploadAudioCard(order, supportRegistered, productCodes, photo, inside, signature, video)
            ProductType.VideoCard -> uploadService.uploadVideoCard(order, supportRegistered, productCodes, recipients, photo, inside, signature, video)
            ProductType.PostcardSet -> uploadService.uploadPostcardSet(order, supportRegistered, productCodes, recipients, photo)
            ProductType.GreetingCardSet -> uploadService.uploadGreetingCardSet(order, supportRegistered, productCodes, recipients, photo, inside, signature)
            ProductType.Poster -> uploadService.uploadPoster(order, supportRegistered, productCodes, recipients, photo)
            ProductType.UmbraFrameA6 -> uploadService.uploadUmbraA6(order, supportRegistered, productCodes, recipients, photo)
            else -> uploadService.uploadPostcard(order, supportRegistered, productCodes, returnAddress, photo, video)
        }
        // The job id is stored on the order only when the upload answered Right.
        return result.saveJobId(order)
    }

    override suspend fun invoke(
        order: Order,
        payment: StampOrder,
        isUserLoggedIn: Boolean,
        files: List<OrderFile>,
        jsonData: String,
        ftpServer: String?,
    ): Either<Failure, String> {
        // Example: with an empty files list and a stored final image, the stored image is the
        // preview. With neither, the answer is Left(Failure.Unknown) and nothing is sent.
        val preview = files.firstOrNull() ?: fileRepo.getOrderFiles(order.localId)[OrderFileType.FinalImage]
            ?: return Either.Left(Failure.Unknown)
        return uploadService.uploadStamp(order, payment, isUserLoggedIn, jsonData, preview).saveJobId(order)
    }

    override suspend fun invoke(
        order: Order,
        extraJobData: CalendarOrder,
        userIsLoggedIn: Boolean,
        personalizedStickers: List<String>,
        debugCalendarRecipients: String,
        mediaType: String?,
    ): Either<Failure, String> = uploadService.initCalendar(order, extraJobData, userIsLoggedIn).saveJobId(order)

    override suspend fun invoke(
        order: Order,
        file: OrderFile,
        identity: Boolean,
        imageOrder: List<String>,
        tracingId: String,
        mediaType: String?,
    ): Either<Failure, String> = uploadService.uploadCalendarPage(order.jobId, file, identity)

    /** Stores the card being made as [order] with its files; the stored order, or null when its final image can't be rendered. */
    private suspend fun storeCard(order: Order): Order? {
        // Works on the card currently held by PostCardFactory, not on anything taken from the
        // order.
        val card = PostCardFactory.getCardModel()
        // Any result other than Success gives null, which the card form turns into
        // Left(Failure.Unknown).
        val image = ComposeViewGenerator(card).generateUploadBitmapsSuspend() as? ComposeViewGenerator.Result.Success ?: return null
        // Null when the card has no signature uri or the file can't be decoded.
        val signature = card.signatureData.finalSignatureUri?.path?.let(BitmapFactory::decodeFile)
        // A second generator renders the inside image. The video is passed on as its uri, which
        // may be null.
        val stored = saveCardOrder(order, image.uploadBitmap, ComposeViewGenerator(card).generateInsideBitmapSuspend(), signature, card.videoData?.uri)
        // A Right carries the new local id, which goes onto a copy of the order. A Left gives
        // null.
        return (stored as? Either.Right)?.b?.let { order.copy(localId = it) }
    }

    private suspend fun Either<Failure, String>.saveJobId(order: Order): Either<Failure, String> {
        if (this is Either.Right) {
            // A failed save replaces the upload's Right with that Left, even though the server
            // already has the job. A Left from the upload is returned unchanged.
            val saved = saveOrderUseCase(order.updateJobId(b))
            if (saved is Either.Left) return saved
        }
        return this
    }
}
