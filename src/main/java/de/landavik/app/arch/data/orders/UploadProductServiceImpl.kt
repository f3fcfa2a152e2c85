/*
 * Sends finished products such as stamps, calendars, postcards, cards, posters and framed prints
 * to server handler scripts as multipart uploads, and returns the server's job id or a Failure.
 * Each public method maps the domain Order to an OrderDto with domainOrderMapper and builds a
 * "text/plain" JSON part through one of the private property builders and jsonConverter. It then
 * hands that part, the handler path, the store id, the option codes and the files to
 * uploadProduct. uploadProduct turns the files into multipart parts, adds metadata parts, sends
 * the request on the IO dispatcher and folds exceptions and unsuccessful responses into
 * Either.Left.
 */
package de.landavik.app.arch.data.orders

import android.content.Context
import android.net.Uri

import de.landavik.app.arch.data.calendar.network.toNetworkCalendarOrientation
import de.landavik.app.arch.data.database.OrderDao
import de.landavik.app.arch.data.database.dto.OrderDto
import de.landavik.app.arch.data.mapper.DomainOrderMapper
import de.landavik.app.arch.data.mapper.OrderFileMapper
import de.landavik.app.arch.data.mapper.json.JsonConverter
import de.landavik.app.arch.data.network.api.UploadApi
import de.landavik.app.arch.data.network.dto.contacts.NetworkAddress
import de.landavik.app.arch.data.network.dto.contacts.toNetwork
import de.landavik.app.arch.data.network.requests.NetworkCalendarInitProperties
import de.landavik.app.arch.data.network.requests.NetworkCalendarPhotoProperties
import de.landavik.app.arch.data.network.requests.NetworkCardUploadProperties
import de.landavik.app.arch.data.network.requests.NetworkCardUploadPropertiesMultiText
import de.landavik.app.arch.data.network.requests.NetworkStampUploadProperties
import de.landavik.app.arch.data.network.requests.NetworkUmbraUploadProperties
import de.landavik.app.arch.data.network.responses.UploadProductResponse
import de.landavik.app.arch.data.orders.dto.DataOrderFile
import de.landavik.app.arch.data.utils.Connection
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.functional.flatMap
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.orders.CalendarOrder
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderFile
import de.landavik.app.arch.domain.model.orders.OrderFileType
import de.landavik.app.arch.domain.model.orders.StampOrder
import de.landavik.app.arch.domain.services.UploadProductService
import de.landavik.app.rest.utils.ContentUriRequestBody

import io.sentry.Sentry

import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.HttpException

import timber.log.Timber

/**
 * orderDao is not kept as a field; it only feeds the default DomainOrderMapper, so passing a
 * custom domainOrderMapper makes it unused. The context serves two purposes: its content resolver
 * opens upload files, and it is used to read the current connection type.
 */
class UploadProductServiceImpl(
    private val context: Context,
    private val uploadApi: UploadApi,
    private val jsonConverter: JsonConverter,
    orderDao: OrderDao,
    private val orderFileMapper: OrderFileMapper,
    private val domainOrderMapper: DomainOrderMapper = DomainOrderMapper(orderDao)
) : UploadProductService {

    /**
     * The stamp JSON comes from the StampOrder's own product and price fields; the OrderDto
     * contributes only its upload secret. The store id is fixed at 0, so no origin part is sent.
     * Mapping and JSON building happen while the arguments are evaluated, before uploadProduct's
     * try block, so exceptions raised there reach the caller.
     */
    override suspend fun uploadStamp(
        order: Order,
        stampOrder: StampOrder,
        loggedIn: Boolean,
        recipientJson: String,
        previewImage: OrderFile
    ) = order.let(domainOrderMapper::mapTo).let { orderDto ->
        uploadProduct(
            handlerPath = "upload_stamps.php",
            storeId = 0,
            loggedIn = loggedIn,
            jsonDataBody = stampOrder.toUploadProperties(recipientJson, orderDto),
            photo = previewImage
        )
    }

    /**
     * The page number sent to the server is one-based: an IndexedImage with index 0 is sent as
     * photoId 1. If the file's type is not OrderFileType.IndexedImage, the cast throws before any
     * request is made. Only this method sends step "upload"; every other call uses the default
     * "init".
     */
    override suspend fun uploadCalendarPage(jobId: String, indexedImage: OrderFile, loggedIn: Boolean) =
        uploadProduct(
            handlerPath = "upload_calendar-a4.php",
            loggedIn = loggedIn,
            storeId = 0,
            jsonDataBody = createPageUploadProperties(jobId, (indexedImage.type as OrderFileType.IndexedImage).index + 1),
            step = "upload",
            photo = indexedImage
        )

    /**
     * Sends the calendar init request with only a JSON part and no files or option codes, using
     * the default step "init". The same handler script serves uploadCalendarPage, which sends
     * pages with a job id and step "upload".
     */
    override suspend fun initCalendar(order: Order, calendarOrder: CalendarOrder, loggedIn: Boolean) =
        uploadProduct(
            handlerPath = "upload_calendar-a4.php",
            loggedIn = loggedIn,
            storeId = 0,
            jsonDataBody = calendarOrder.toInitUploadProperties(domainOrderMapper.mapTo(order))
        )

    /**
     * A positive store id sends the order to the store handler, and that id also becomes the
     * origin part. For example, storeId 3 selects "upload_store.php", while 0 selects
     * "upload_postcards.php" and sends no origin part.
     */
    override suspend fun uploadPostcard(
        order: Order,
        loggedIn: Boolean,
        optionsCodes: List<String>,
        returnAddress: Address?,
        photo: OrderFile,
        video: OrderFile?
    ) = order.let(domainOrderMapper::mapTo).let { orderDto ->
        val handlerPath =
            if (orderDto.storeId > 0) "upload_store.php" else "upload_postcards.php"
        // Postcards use the multi-text JSON, which holds one entry per orderData item, each with
        // its own receipt address. The return address is set only when one was given.
        uploadProduct(
            handlerPath = handlerPath,
            storeId = orderDto.storeId,
            loggedIn = loggedIn,
            jsonDataBody = orderDto.toMultiTextProperties(returnAddress?.toNetwork()),
            optionsCodes = optionsCodes,
            scriptVersion = "12",
            photo = photo,
            video = video
        )
    }

    /**
     * Takes the same multi-text JSON as a postcard, without a return address or version. It is the
     * only upload here that can carry a cover photo, an inside photo, an inside signature and a
     * video together.
     */
    override suspend fun uploadSuperSize(
        order: Order,
        loggedIn: Boolean,
        optionsCodes: List<String>,
        photo: OrderFile,
        photoInside: OrderFile?,
        signatureInside: OrderFile?,
        video: OrderFile?
    ) = order.let(domainOrderMapper::mapTo).let { orderDto ->
        uploadProduct(
            handlerPath = "upload_supersize.php",
            storeId = orderDto.storeId,
            loggedIn = loggedIn,
            jsonDataBody = orderDto.toMultiTextProperties(),
            optionsCodes = optionsCodes,
            scriptVersion = "12",
            photo = photo,
            photoInside = photoInside,
            signatureInside = signatureInside,
            video = video
        )
    }

    /**
     * Folding cards send the multi-text JSON tagged with version "1.1" and script version "12".
     * They carry no video or audio part.
     */
    override suspend fun uploadGreetingCard(
        order: Order,
        loggedIn: Boolean,
        optionsCodes: List<String>,
        photo: OrderFile,
        photoInside: OrderFile?,
        signatureInside: OrderFile?
    ) = order.let(domainOrderMapper::mapTo).let { orderDto ->
        uploadProduct(
            handlerPath = "upload_foldingcard.php",
            storeId = orderDto.storeId,
            loggedIn = loggedIn,
            jsonDataBody = orderDto.toMultiTextProperties(version = "1.1"),
            optionsCodes = optionsCodes,
            scriptVersion = "12",
            photo = photo,
            photoInside = photoInside,
            signatureInside = signatureInside
        )
    }

    /**
     * Identical to uploadGreetingCard except for the handler script and the optional audio file,
     * which is sent as the "audiofile" part.
     */
    override suspend fun uploadAudioCard(
        order: Order,
        loggedIn: Boolean,
        optionsCodes: List<String>,
        photo: OrderFile,
        photoInside: OrderFile?,
        signatureInside: OrderFile?,
        audio: OrderFile?
    ) = order.let(domainOrderMapper::mapTo).let { orderDto ->
        uploadProduct(
            handlerPath = "upload_soundcard.php",
            storeId = orderDto.storeId,
            loggedIn = loggedIn,
            jsonDataBody = orderDto.toMultiTextProperties(version = "1.1"),
            optionsCodes = optionsCodes,
            scriptVersion = "12",
            photo = photo,
            photoInside = photoInside,
            signatureInside = signatureInside,
            audio = audio
        )
    }

    /**
     * Unlike the cards above, this sends a single-entry JSON whose recipients come from
     * recipientJson rather than from per-item addresses. No script version part is sent.
     */
    override suspend fun uploadVideoCard(
        order: Order,
        loggedIn: Boolean,
        optionsCodes: List<String>,
        recipientJson: String,
        photo: OrderFile,
        photoInside: OrderFile?,
        signatureInside: OrderFile?,
        video: OrderFile?
    ) = order.let(domainOrderMapper::mapTo).let { orderDto ->
        uploadProduct(
            handlerPath = "upload_videocard.php",
            storeId = orderDto.storeId,
            loggedIn = loggedIn,
            jsonDataBody = orderDto.toUploadProperties(recipientJson, version = "1.1"),
            optionsCodes = optionsCodes,
            photo = photo,
            photoInside = photoInside,
            signatureInside = signatureInside,
            video = video
        )
    }

    /**
     * Uses the single-entry JSON with recipientJson and the default step. Only one photo is sent.
     */
    override suspend fun uploadPostcardSet(
        order: Order,
        loggedIn: Boolean,
        optionsCodes: List<String>,
        recipientJson: String,
        photo: OrderFile
    ) =
        order.let(domainOrderMapper::mapTo).let { orderDto ->
            uploadProduct(
                handlerPath = "upload_postcard-set.php",
                storeId = orderDto.storeId,
                loggedIn = loggedIn,
                jsonDataBody = orderDto.toUploadProperties(recipientJson),
                optionsCodes = optionsCodes,
                photo = photo
            )
        }

    /**
     * Uses the single-entry JSON with version "1.1", plus optional inside photo and signature
     * parts.
     */
    override suspend fun uploadGreetingCardSet(
        order: Order,
        loggedIn: Boolean,
        optionsCodes: List<String>,
        recipientJson: String,
        photo: OrderFile,
        photoInside: OrderFile?,
        signatureInside: OrderFile?
    ) = order.let(domainOrderMapper::mapTo).let { orderDto ->
        uploadProduct(
            handlerPath = "upload_foldingcard-set.php",
            storeId = orderDto.storeId,
            loggedIn = loggedIn,
            jsonDataBody = orderDto.toUploadProperties(recipientJson, version = "1.1"),
            optionsCodes = optionsCodes,
            photo = photo,
            photoInside = photoInside,
            signatureInside = signatureInside
        )
    }

    /**
     * Uses the single-entry JSON with recipientJson and script version "7".
     */
    override suspend fun uploadPoster(
        order: Order,
        loggedIn: Boolean,
        optionsCodes: List<String>,
        recipientJson: String,
        photo: OrderFile
    ) = order.let(domainOrderMapper::mapTo).let { orderDto ->
        uploadProduct(
            handlerPath = "upload_poster.php",
            storeId = orderDto.storeId,
            loggedIn = loggedIn,
            jsonDataBody = orderDto.toUploadProperties(recipientJson),
            optionsCodes = optionsCodes,
            scriptVersion = "7",
            photo = photo
        )
    }

    /**
     * Sends the framed-print JSON with job type "16" and script version "7". Only the first
     * orderData entry's Umbra frame colour goes into it.
     */
    override suspend fun uploadUmbraA6(
        order: Order,
        loggedIn: Boolean,
        optionsCodes: List<String>,
        recipientJson: String,
        photo: OrderFile
    ): Either<Failure, String> = order.let(domainOrderMapper::mapTo).let { orderDto ->
        uploadProduct(
            handlerPath = "upload_framedprint.php",
            storeId = orderDto.storeId,
            loggedIn = loggedIn,
            jsonDataBody = orderDto.toUmbraUploadProperties(
                recipientJson = recipientJson,
                jobType = "16"
            ),
            optionsCodes = optionsCodes,
            scriptVersion = "7",
            photo = photo
        )
    }

    /**
     * Reads only orderData[0], so an empty orderData list throws IndexOutOfBoundsException. The
     * upload secret comes from the receiver OrderDto.
     */
    private fun OrderDto.toUmbraUploadProperties(recipientJson: String, jobType: String? = null): RequestBody =
        orderData[0].let { orderData ->
            NetworkUmbraUploadProperties(
                jobType = jobType,
                secret = uploadSecret,
                recipients = recipientJson,
                frameColor = orderData.frameColorUmbra
            )
        }.let {
            // Serializes the object as a single JSON object and wraps it as a "text/plain" body.
            // The same pattern appears in every builder below.
            NetworkUmbraUploadProperties::class.java
                .let { clazz -> jsonConverter.toJsonString(it, clazz) }
                .toRequestBody("text/plain".toMediaTypeOrNull())
        }

    /**
     * Builds one entry per orderData item; the card-level fields (secret, card type, template,
     * print date, front-text flag) are repeated in each. Defaults are turned into null: empty
     * frame colours, background id 0, song id 0 or below, QR coordinates 0.0 or below, template id
     * -1 and print timestamp 0 all become null. For example, templateId 0 is kept and
     * printTimestamp 1700 becomes "1700". hasReturnAddress is true when a return address exists
     * and null otherwise, never false.
     */
    private fun OrderDto.toMultiTextProperties(returnAddress: NetworkAddress? = null, version: String? = null): RequestBody =
        orderData.map { orderData ->
            NetworkCardUploadPropertiesMultiText(
                version = version,
                secret = uploadSecret,
                receipt = NetworkAddress(
                    name = orderData.name,
                    company = orderData.companyName,
                    address1 = orderData.addressOne,
                    address2 = orderData.addressTwo,
                    zip = orderData.zip,
                    city = orderData.city,
                    state = orderData.state,
                    country = orderData.country,
                    countryiso = orderData.countryiso
                ),
                returnAddress = returnAddress,
                hasReturnAddress = returnAddress?.let { true },
                cardType = cardType,
                fontName = orderData.fontName,
                fontSize = orderData.fontSize,
                frame = orderData.frame,
                frameColor = orderData.frameColor,
                frameColorUmbra = orderData.frameColorUmbra?.ifEmpty { null },
                frameColorPoster = orderData.frameColorPoster?.ifEmpty { null },
                cardBacksideBackgroundId = orderData.cardBacksideBackgroundId.takeIf { it != 0 },
                text = orderData.text,
                textColor = orderData.textColor,
                frontTextColor = orderData.frontTextColor,
                frontTextOnImage = orderData.frontTextOnImage,
                songId = orderData.songId?.takeIf { it > 0 }?.toString(),
                qrCodeX = orderData.qrcode_x?.takeIf { it > 0.0 },
                qrCodeY = orderData.qrcode_y?.takeIf { it > 0.0 },
                storeTemplateId = templateId.takeIf { it > -1 },
                printDate = printTimestamp.takeIf { it > 0L }?.toString(),
                isAdjustingPositionForFrontText = isAdjustingPositionForFrontText
            )
        }.let {
            // Uses listToJsonString, so the part is a JSON array, even when there is a single
            // item.
            NetworkCardUploadPropertiesMultiText::class.java
                .let { clazz -> jsonConverter.listToJsonString(it, clazz) }
                .toRequestBody("text/plain".toMediaTypeOrNull())
        }

    /**
     * Applies the same null-for-default rules as toMultiTextProperties but reads only
     * orderData[0], so any further items are ignored and an empty list throws. Recipients come
     * from the caller's JSON string instead of the item addresses.
     */
    private fun OrderDto.toUploadProperties(
        recipientJson: String,
        returnAddress: NetworkAddress? = null,
        version: String? = null
    ): RequestBody = orderData[0].let { orderData ->
        NetworkCardUploadProperties(
            version = version,
            secret = uploadSecret,
            recipients = recipientJson,
            returnAddress = returnAddress,
            hasReturnAddress = returnAddress?.let { true },
            cardType = cardType,
            fontName = orderData.fontName,
            fontSize = orderData.fontSize,
            frame = orderData.frame,
            frameColor = orderData.frameColor,
            frameColorUmbra = orderData.frameColorUmbra?.ifEmpty { null },
            frameColorPoster = orderData.frameColorPoster?.ifEmpty { null },
            cardBacksideBackgroundId = orderData.cardBacksideBackgroundId.takeIf { it != 0 },
            text = orderData.text,
            textColor = orderData.textColor,
            frontTextColor = orderData.frontTextColor,
            frontTextOnImage = orderData.frontTextOnImage,
            songId = orderData.songId?.takeIf { it > 0 }?.toString(),
            qrCodeX = orderData.qrcode_x?.takeIf { it > 0.0 },
            qrCodeY = orderData.qrcode_y?.takeIf { it > 0.0 },
            storeTemplateId = templateId.takeIf { it > -1 },
            printDate = printTimestamp.takeIf { it > 0L }?.toString(),
            isAdjustingPositionForFrontText = isAdjustingPositionForFrontText
        )
    }.let {
        // Serialized as a single JSON object, not an array.
        NetworkCardUploadProperties::class.java
            .let { clazz -> jsonConverter.toJsonString(it, clazz) }
            .toRequestBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * Every field except the secret comes from the StampOrder receiver. The orderDto is needed
     * only for its uploadSecret.
     */
    private fun StampOrder.toUploadProperties(recipientJson: String, orderDto: OrderDto): RequestBody =
        NetworkStampUploadProperties(
            secret = orderDto.uploadSecret,
            recipients = recipientJson,
            productName = productName,
            jobNonce = jobNonce,
            productId = productId,
            postageId = postageId,
            totalPrice = totalPrice,
            postagePrice = postagePrice
        ).let {
            // Wrapped as a "text/plain" JSON part like the other builders.
            NetworkStampUploadProperties::class.java
                .let { clazz -> jsonConverter.toJsonString(it, clazz) }
                .toRequestBody("text/plain".toMediaTypeOrNull())
        }

    /**
     * The file extension is always "jpg", whatever the uploaded page file actually is.
     */
    private fun createPageUploadProperties(jobId: String, photoId: Int): RequestBody =
        NetworkCalendarPhotoProperties(photoId, jobId, "jpg").let {
            NetworkCalendarPhotoProperties::class.java.let { clazz -> jsonConverter.toJsonString(it, clazz) }
                .toRequestBody("text/plain".toMediaTypeOrNull())
        }

    /**
     * Builds the init body in stages. Each orderData item becomes a NetworkAddress carrying its
     * quantity, the list is serialized as a JSON array string, and that string is embedded as the
     * recipients field of the init properties. The whole object is then serialized again.
     */
    private fun CalendarOrder.toInitUploadProperties(orderDto: OrderDto) =
        orderDto.orderData
            .map { orderData ->
                NetworkAddress(
                    name = orderData.name,
                    company = orderData.companyName,
                    address1 = orderData.addressOne,
                    address2 = orderData.addressTwo,
                    zip = orderData.zip,
                    city = orderData.city,
                    state = orderData.state,
                    country = orderData.country,
                    countryiso = orderData.countryiso,
                    quantity = orderData.quantity
                )
            }
            .let {
                // The result here is a String, which NetworkCalendarInitProperties takes as its
                // recipients value.
                NetworkAddress::class.java.let { clazz ->
                    jsonConverter.listToJsonString(
                        it,
                        clazz
                    )
                }
            }
            .let {
                // The orientation is converted to its network identifier with
                // toNetworkCalendarOrientation.
                NetworkCalendarInitProperties(
                    secret = orderDto.uploadSecret,
                    recipients = it,
                    designId = designId,
                    orientationIdentifier = orientation.toNetworkCalendarOrientation()
                )
            }
            .let {
                // Because recipients is already a JSON string, it ends up inside the outer JSON as
                // a string value.
                NetworkCalendarInitProperties::class.java.let { clazz -> jsonConverter.toJsonString(it, clazz) }
                    .toRequestBody("text/plain".toMediaTypeOrNull())
            }

    /**
     * Shared sender for every upload. Null file arguments produce no file part. jsonDataBody is
     * nullable, but every caller in this class passes one. The try covers only part building and
     * the network call; the flatMap that follows interprets the server response.
     */
    private suspend fun uploadProduct(
        handlerPath: String,
        storeId: Int,
        loggedIn: Boolean,
        jsonDataBody: RequestBody?,
        optionsCodes: List<String> = listOf(),
        scriptVersion: String? = null,
        step: String = "init",
        photo: OrderFile? = null,
        photoInside: OrderFile? = null,
        signatureInside: OrderFile? = null,
        video: OrderFile? = null,
        audio: OrderFile? = null
    ): Either<Failure, String> = try {
        // File mapping, content resolver access and the network call all run on Dispatchers.IO, so
        // callers can invoke the public methods from the main dispatcher.
        Either.Right(withContext(Dispatchers.IO) {
            val textMediaType = "text/plain".toMediaTypeOrNull()
            // Every file part uses "file" as its filename; the server tells the parts apart by
            // their form names: "photo", "photo_inside", "signature_inside", "videofile" and
            // "audiofile".
            val photoPart = photo?.let { orderFileMapper.mapFrom(it).toMultiBodyPart("photo", "file") }
            val photoInsidePart =
                photoInside?.let { orderFileMapper.mapFrom(it).toMultiBodyPart("photo_inside", "file") }
            val signatureInsidePart =
                signatureInside?.let { orderFileMapper.mapFrom(it).toMultiBodyPart("signature_inside", "file") }
            val videoPart = video?.let { orderFileMapper.mapFrom(it).toMultiBodyPart("videofile", "file") }
            val audioPart = audio?.let { orderFileMapper.mapFrom(it).toMultiBodyPart("audiofile", "file") }

            // Only a positive store id becomes an origin part. Both 0 and negative values yield
            // null.
            val originPart =
                storeId.takeIf { it > 0 }?.toString()?.toRequestBody(
                    textMediaType
                )
            // Each option code becomes its own text part, so an empty list adds no order items.
            val orderItems = optionsCodes.map { optionCode -> optionCode.toRequestBody(textMediaType) }
            // The connection type is read once per upload, at send time.
            val connectionType = Connection.getConnectionType(context).readableName.toRequestBody(textMediaType)
            val scriptVersionPart = scriptVersion?.toRequestBody(textMediaType)
            // A logged-out user gets null here instead of a "0" part.
            val isLoggedIn = if (loggedIn) "1".toRequestBody(textMediaType) else null
            // The step is always sent: "init" by default, "upload" for calendar pages.
            val uploadCode = step.toRequestBody(textMediaType)
            uploadApi.uploadProduct(
                originPart = originPart,
                handlerPath = handlerPath,
                step = uploadCode,
                photo = photoPart,
                photoInside = photoInsidePart,
                signatureInside = signatureInsidePart,
                videoFile = videoPart,
                audioFile = audioPart,
                jsonData = jsonDataBody,
                loggedInPart = isLoggedIn,
                orderItems = orderItems,
                connectionType = connectionType,
                scriptVersion = scriptVersionPart
            )
        })
    } catch (ex: CancellationException) {
        // Rethrown so that coroutine cancellation stops the caller instead of being reported as a
        // Failure. It must come before the Throwable catch below.
        throw ex
    } catch (t: Throwable) {
        Timber.e(t)
        // Every error is logged with Timber. The branch order matters: SocketTimeoutException is
        // an IOException, so it has to be checked first, or timeouts would be reported as
        // Failure.Network. Retrofit HttpException carries the non-2xx response into
        // Failure.Server.
        when (t) {
            is HttpException -> Either.Left(Failure.Server(t))
            is SocketTimeoutException -> Either.Left(Failure.Timeout)
            is IOException -> Either.Left(Failure.Network)
            else -> {
                // Only unexpected exception types are sent to Sentry. HTTP, timeout and IO errors
                // are just logged.
                Sentry.captureException(t)
                Either.Left(Failure.Unknown)
            }
        }
    }.flatMap { response: UploadProductResponse ->
        when {
            // A response that parses but has success false still becomes a Failure.Api carrying
            // the server's message and code. On success the job id is returned.
            response.success -> Either.Right(response.jobId)
            else -> Either.Left(Failure.Api(response.errorMessage, response.errorCode))
        }
    }

    /**
     * The DataOrderFile's uri is treated as a file path: it is wrapped in a File, turned into a
     * file Uri and read through the content resolver by ContentUriRequestBody.
     */
    private fun DataOrderFile.toMultiBodyPart(name: String, fileName: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(
            name = name,
            filename = fileName,
            body = context.contentResolver.let { ContentUriRequestBody(it, Uri.fromFile(File(uri))) }
        )
}
