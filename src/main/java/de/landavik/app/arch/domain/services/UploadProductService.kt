/*
 * One upload call per product. Each call takes the order, a logged-in flag and the stored files
 * the product needs. A required file is a non-null OrderFile, and an optional one is nullable.
 * Every call answers Either, with the server's job id as the String on the Right. A calendar takes
 * two steps: initCalendar starts the job, then uploadCalendarPage sends each page under the job id
 * it returned.
 */
package de.landavik.app.arch.domain.services

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.orders.CalendarOrder
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderFile
import de.landavik.app.arch.domain.model.orders.StampOrder

/**
 * Uploads an order with its files, one call per product; each answers the server's job id.
 */
interface UploadProductService {
    /**
     * Besides the order, a stamp takes its StampOrder data, the recipients as JSON and a required
     * preview image.
     */
    suspend fun uploadStamp(
        order: Order, stampOrder: StampOrder, loggedIn: Boolean, recipientJson: String, previewImage: OrderFile
    ): Either<Failure, String>

    /**
     * Works on an existing job, so it takes that job id rather than an order. indexedImage is a
     * single page.
     */
    suspend fun uploadCalendarPage(jobId: String, indexedImage: OrderFile, loggedIn: Boolean): Either<Failure, String>

    suspend fun initCalendar(order: Order, calendarOrder: CalendarOrder, loggedIn: Boolean): Either<Failure, String>

    /**
     * Only the postcard takes a return address. It is the one card here that gets no recipients
     * JSON.
     */
    suspend fun uploadPostcard(
        order: Order, loggedIn: Boolean, optionsCodes: List<String>, returnAddress: Address?, photo: OrderFile, video: OrderFile?
    ): Either<Failure, String>

    suspend fun uploadSuperSize(
        order: Order, loggedIn: Boolean, optionsCodes: List<String>, photo: OrderFile, photoInside: OrderFile?,
        signatureInside: OrderFile?, video: OrderFile?
    ): Either<Failure, String>

    suspend fun uploadGreetingCard(
        order: Order, loggedIn: Boolean, optionsCodes: List<String>, photo: OrderFile, photoInside: OrderFile?,
        signatureInside: OrderFile?
    ): Either<Failure, String>

    suspend fun uploadAudioCard(
        order: Order, loggedIn: Boolean, optionsCodes: List<String>, photo: OrderFile, photoInside: OrderFile?,
        signatureInside: OrderFile?, audio: OrderFile?
    ): Either<Failure, String>

    /**
     * The video card takes both the recipients JSON and the inside photo, signature and video
     * files. Each of those files may be null.
     */
    suspend fun uploadVideoCard(
        order: Order, loggedIn: Boolean, optionsCodes: List<String>, recipientJson: String, photo: OrderFile,
        photoInside: OrderFile?, signatureInside: OrderFile?, video: OrderFile?
    ): Either<Failure, String>

    /**
     * The postcard set, poster and UmbraA6 calls take only the front photo, besides the option
     * codes and recipients JSON.
     */
    suspend fun uploadPostcardSet(
        order: Order, loggedIn: Boolean, optionsCodes: List<String>, recipientJson: String, photo: OrderFile
    ): Either<Failure, String>

    suspend fun uploadGreetingCardSet(
        order: Order, loggedIn: Boolean, optionsCodes: List<String>, recipientJson: String, photo: OrderFile,
        photoInside: OrderFile?, signatureInside: OrderFile?
    ): Either<Failure, String>

    suspend fun uploadPoster(
        order: Order, loggedIn: Boolean, optionsCodes: List<String>, recipientJson: String, photo: OrderFile
    ): Either<Failure, String>

    suspend fun uploadUmbraA6(
        order: Order, loggedIn: Boolean, optionsCodes: List<String>, recipientJson: String, photo: OrderFile
    ): Either<Failure, String>
}
