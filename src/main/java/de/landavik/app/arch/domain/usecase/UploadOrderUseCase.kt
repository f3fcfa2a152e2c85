package de.landavik.app.arch.domain.usecase

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.orders.CalendarOrder
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderFile
import de.landavik.app.arch.domain.model.orders.StampOrder

/**
 * Uploads an order with its stored files and answers the server's job id. One form per kind of
 * upload, as the screens call it: cards (by the order's product type), stamps, a calendar's init
 * and a calendar's page.
 */
interface UploadOrderUseCase {

    /** A card; productCodes are the option and addon codes, recipients the recipients as JSON. */
    suspend operator fun invoke(
        order: Order,
        supportRegistered: Boolean,
        productCodes: List<String>,
        recipients: String,
        returnAddress: Address?,
    ): Either<Failure, String>

    /** A stamp order; the first of files is the preview image, else the order's stored image. */
    suspend operator fun invoke(
        order: Order,
        payment: StampOrder,
        isUserLoggedIn: Boolean,
        files: List<OrderFile>,
        jsonData: String,
        ftpServer: String?,
    ): Either<Failure, String>

    /** Starts a calendar job; its pages follow with the form below. */
    suspend operator fun invoke(
        order: Order,
        extraJobData: CalendarOrder,
        userIsLoggedIn: Boolean,
        personalizedStickers: List<String>,
        debugCalendarRecipients: String,
        mediaType: String?,
    ): Either<Failure, String>

    /** One page image (OrderFileType.IndexedImage) of the calendar job of order.jobId. */
    suspend operator fun invoke(
        order: Order,
        file: OrderFile,
        identity: Boolean,
        imageOrder: List<String>,
        tracingId: String,
        mediaType: String?,
    ): Either<Failure, String>
}
