package de.landavik.app.arch.domain.usecase

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.orders.CalendarOrder
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderFile
import de.landavik.app.arch.domain.model.orders.StampOrder

/**
 * Uploads an order to the backend; every variant answers the server's job id.
 */
interface UploadOrderUseCase {
    /** Cards and their sets: the option/addon codes, the recipients as JSON and an optional return address. */
    suspend operator fun invoke(
        order: Order,
        supportRegistered: Boolean,
        productCodes: List<String>,
        recipients: String,
        returnAddress: Address?,
    ): Either<Failure, String>

    /** Stamps: the DBM order, its preview files and the recipients as JSON. */
    suspend operator fun invoke(
        order: Order,
        payment: StampOrder,
        isUserLoggedIn: Boolean,
        files: List<OrderFile>,
        jsonData: String,
        ftpServer: String?,
    ): Either<Failure, String>

    /** Calendar: creates the job that the pages are uploaded to afterwards. */
    suspend operator fun invoke(
        order: Order,
        extraJobData: CalendarOrder,
        userIsLoggedIn: Boolean,
        personalizedStickers: List<String>,
        debugCalendarRecipients: String,
        mediaType: String?,
    ): Either<Failure, String>

    /** Calendar: one page of the job order.jobId. */
    suspend operator fun invoke(
        order: Order,
        file: OrderFile,
        identity: Boolean,
        imageOrder: List<String>,
        tracingId: String,
        mediaType: String?,
    ): Either<Failure, String>
}
