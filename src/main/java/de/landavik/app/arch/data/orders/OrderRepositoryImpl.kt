/*
 * Keeps orders in the local OrderDao in step with the backend and converts an order between its
 * network, stored and domain shapes. Remote calls go through request, which turns a thrown
 * exception into a Failure on the Left of an Either. Database work runs on Dispatchers.IO. Syncing
 * first removes the orders the backend lists as deleted, together with their files through the
 * OrderFileRepository, and then upserts the remaining orders by job id. The companion maps product
 * types to and from the backend's job type strings, which the conversion functions use.
 */
package de.landavik.app.arch.data.orders

import de.landavik.app.arch.data.database.OrderDao
import de.landavik.app.arch.data.database.StoredOrder
import de.landavik.app.arch.data.database.dto.OrderDataDto
import de.landavik.app.arch.data.database.dto.OrderDto
import de.landavik.app.arch.data.network.api.OrderApi
import de.landavik.app.arch.data.network.responses.NetworkOrderData
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.orders.Location
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderData
import de.landavik.app.arch.domain.model.orders.OrderEditData
import de.landavik.app.arch.domain.model.orders.OrderProperties
import de.landavik.app.arch.domain.model.orders.OrderRecipient
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.arch.domain.model.orders.OrderStatusProperties
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.repository.OrderFileRepository
import de.landavik.app.arch.domain.repository.OrderRepository
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Orders live in the OrderDao; the backend (mobile/orders.php through OrderApi) is their source
 * once they are paid.
 */
class OrderRepositoryImpl(
    private val orderApi: OrderApi,
    private val orderDao: OrderDao,
    private val fileRepo: OrderFileRepository,
) : OrderRepository {

    /**
     * Removals run before upserts. An order named in both lists, without a deleted flag of "1", is
     * therefore removed with its files and then stored again with id 0.
     */
    override suspend fun syncOrdersRemote(isUserLoggedIn: Boolean, lastSync: Long): Either<Failure, Boolean> = request {
        val response = orderApi.syncOrders(lastSync = lastSync)
        withContext(Dispatchers.IO) {
            // A job id with no local copy is skipped; otherwise both the row and the order's file
            // folder are dropped by local id.
            response.deleteList.forEach { changed ->
                orderDao.getByJobId(changed.jobId)?.let {
                    orderDao.remove(it.order.id)
                    fileRepo.deleteAllFiles(it.order.id)
                }
            }
            // Only the exact string "1" marks an entry as deleted; any other value, including an
            // empty one, is stored.
            response.orderList.filter { it.deleted != "1" }.forEach { remote ->
                // A local copy keeps its id and its files
                val localId = orderDao.getByJobId(remote.jobId)?.order?.id ?: 0L
                orderDao.put(remote.toStored(localId))
            }
        }
        true
    }

    override suspend fun syncSingleOrderRemote(order: Order): Either<Failure, Order> = request {
        // Takes the status entry whose jobid matches. When the list is empty or holds no matching
        // entry, the order is returned as it was and nothing is written.
        val remote = orderApi.queryOrderStatus(jobIds = order.jobId).statusList.firstOrNull { it.jobid == order.jobId }
        if (remote == null) {
            order
        } else {
            // Only the status changes; the row is written with the order's own localId.
            val updated = order.copy(status = order.status.copy(status = OrderStatus.fromRemote(remote.status)))
            withContext(Dispatchers.IO) { orderDao.put(updated.toStored()) }
            updated
        }
    }

    override suspend fun getOrdersLocal(): List<Order> = withContext(Dispatchers.IO) { orderDao.getAll().map { it.toOrder() } }

    override suspend fun putOrdersLocal(orders: List<Order>): List<Long> = withContext(Dispatchers.IO) {
        // Returns what orderDao.put returns for each order, in the order of the input list.
        orders.map { orderDao.put(it.toStored()) }
    }

    override suspend fun deleteOrdersLocal(orders: List<Order>) = withContext(Dispatchers.IO) {
        orders.forEach { orderDao.remove(it.localId) }
    }

    override suspend fun deleteOrderRemote(jobId: String): Either<Failure, Unit> = request {
        // A response with success false makes this throw, and request's catch for Exception turns
        // it into Left(Failure.Unknown).
        if (!orderApi.deleteOrder(jobId = jobId).success) throw IllegalStateException("delete refused")
    }

    override suspend fun getOrderEditData(jobId: String): Either<Failure, OrderEditData> = request {
        val response = orderApi.queryEditData(jobId = jobId)
        OrderEditData(response.url, response.authToken)
    }

    override suspend fun getCountByStatus(status: Array<OrderStatus>): Int = withContext(Dispatchers.IO) {
        // Statuses are compared by remoteName, the same form the conversion functions store.
        orderDao.countByStatus(status.map { it.remoteName })
    }

    /**
     * Drafts are left out. Each recipient entry of an order gives one Location, so an order with
     * three recipients adds three.
     */
    override suspend fun getOrderLocations(): List<Location> =
        getOrdersLocal().filter { it.status.currentStatus != OrderStatus.Draft }.flatMap { order -> order.data.map { it.recipient.recipientLocation } }

    /**
     * Keeps only orders with this job id, whatever their status, and gives one Location per
     * recipient entry.
     */
    override suspend fun getOrderLocations(jobId: String): List<Location> =
        getOrdersLocal().filter { it.jobId == jobId }.flatMap { order -> order.data.map { it.recipient.recipientLocation } }

    /**
     * SocketTimeoutException is an IOException, so its catch must stay before the IOException
     * catch. Otherwise timeouts would be reported as Failure.Network.
     */
    private suspend fun <T> request(call: suspend () -> T): Either<Failure, T> = try {
        Either.Right(call())
    } catch (e: SocketTimeoutException) {
        Either.Left(Failure.Timeout)
    } catch (e: IOException) {
        Either.Left(Failure.Network)
    } catch (e: HttpException) {
        Either.Left(Failure.Server(e))
    } catch (e: Exception) {
        Timber.e(e)
        Either.Left(Failure.Unknown)
    }

    companion object {
        /** The backend's job types (job_type, the upload kinds) of each product. */
        private val jobTypes = listOf(
            ProductType.Postcard to "postcards",
            ProductType.GreetingCard to "foldingcard",
            ProductType.PostcardSet to "postcard-set",
            ProductType.GreetingCardSet to "foldingcard-set",
            ProductType.SuperSize to "supersize",
            ProductType.Poster to "poster",
            ProductType.UmbraFrameA6 to "framedprint",
            ProductType.AudioCard to "soundcard",
            ProductType.VideoCard to "videocard",
            ProductType.PhotoBox to "photobox",
            ProductType.Calendar to "calendar-a4",
        )

        /**
         * An unknown job type string falls back to Postcard.
         */
        fun productType(jobType: String): ProductType =
            jobTypes.firstOrNull { it.second == jobType }?.first ?: ProductType.Postcard

        /**
         * Throws NoSuchElementException for a ProductType that is missing from jobTypes, so every
         * product that gets stored needs an entry there.
         */
        fun jobType(type: ProductType): String = jobTypes.first { it.first == type }.second
    }
}

/**
 * Order-wide fields come from the network order. uploadSecret, cardType and the front-text flag
 * come from the first recipient entry only, and become empty strings and true when there is none.
 * Numeric fields that arrive as strings fall back to 0 when they don't parse: setQuantity "3"
 * gives 3 and "" gives 0. The status is read through OrderStatus.fromRemote and stored as its
 * remoteName.
 */
internal fun NetworkOrderData.toStored(localId: Long): StoredOrder {
    val first = orderProperties.firstOrNull()
    val dto = OrderDto(
        id = localId,
        jobId = jobId,
        typeId = type,
        createdLocally = false,
        platform = device,
        uploadSecret = first?.uploadSecret.orEmpty(),
        thumbAssetUrl = thumbImageAssetUrl,
        fullAssetUrl = fullProductImageAssetUrl,
        remoteUpdatedTimestamp = updatedAt,
        printTimestamp = printDate.toLongOrNull() ?: 0L,
        orderedTimestamp = orderedTimestamp,
        sentTimestamp = sentTimestamp,
        editDeadlineTimestamp = editDeadlineTimestamp,
        cardType = first?.cardtype.orEmpty(),
        isAdjustingPositionForFrontText = first?.isAdjustingPositionForFrontText ?: true,
        xxl = isXXL, xl = isXL, envelope = isEnvelope, premium = isPremium,
        addonCodes = addonCodes,
        option = optionCode,
        setQuantity = setQuantity.toIntOrNull() ?: 0,
        storeId = storeId.toIntOrNull() ?: 0,
        storeCategoryId = storeCategoryId.toIntOrNull() ?: 0,
        templateId = storeTemplateId,
        status = OrderStatus.fromRemote(status).remoteName,
    )
    // Builds one row per recipient entry. A coordinate such as "52.52" parses to 52.52 and an
    // unparsable one becomes 0.0. A missing quantity becomes 1 and a songId that doesn't parse
    // becomes 0.
    val data = orderProperties.map { p ->
        OrderDataDto(
            jobId = jobId,
            lat = p.latitude.toDoubleOrNull() ?: 0.0, lng = p.longitude.toDoubleOrNull() ?: 0.0,
            name = p.name.orEmpty(), companyName = p.companyName,
            addressOne = p.addressOne.orEmpty(), addressTwo = p.addressTwo.orEmpty(),
            zip = p.zip, city = p.city, state = p.state.orEmpty(), country = p.country, countryiso = p.countryiso.orEmpty(),
            fontName = p.fontName, fontSize = p.fontSize, frame = p.frame, frameColor = p.frameColor,
            frameColorUmbra = p.frameColorUmbra, frameColorPoster = p.frameColorPoster,
            cardBacksideBackgroundId = p.cardBacksideBackgroundId,
            text = p.text, textColor = p.textColor, frontText = p.frontText, frontTextOnImage = p.frontTextOnImage,
            frontTextColor = p.frontTextColor,
            photoBoxType = p.photoBoxType, photoBoxAmount = p.photoBoxAmount, photoBoxShippingType = p.shippingType.orEmpty(),
            songId = p.songId.toIntOrNull() ?: 0, videoUrl = p.videoUrl, qrcode_x = p.qrCodeX, qrcode_y = p.qrCodeY,
            quantity = p.quantity ?: 1,
        )
    }
    return StoredOrder(dto, data)
}

/**
 * Rebuilds the domain Order from a stored row and its recipient rows. printTimestamp becomes the
 * status's selectedTimestamp, and the option is always wrapped as ProductOptionType.Standard.
 * Nullable stored text turns into empty strings, and missing numbers turn into 0 or 0.0.
 */
internal fun StoredOrder.toOrder(): Order = Order(
    localId = order.id,
    jobId = order.jobId,
    platform = order.platform,
    thumbAssetUrl = order.thumbAssetUrl,
    fullAssetUrl = order.fullAssetUrl,
    data = data.map { d ->
        OrderData(
            jobId = d.jobId,
            recipient = OrderRecipient(
                Address(d.name, d.companyName, d.addressOne, d.addressTwo, d.countryiso, d.country, d.zip, d.city, d.state),
                Location(d.lat, d.lng),
            ),
            properties = OrderProperties(
                fontName = d.fontName, fontSize = d.fontSize, frame = d.frame, frameColor = d.frameColor,
                frameColorUmbra = d.frameColorUmbra.orEmpty(), frameColorPoster = d.frameColorPoster.orEmpty(),
                cardBacksideBackgroundId = d.cardBacksideBackgroundId,
                text = d.text, textColor = d.textColor, frontText = d.frontText, frontTextOnImage = d.frontTextOnImage,
                frontTextColor = d.frontTextColor.orEmpty(),
                photoBoxType = d.photoBoxType, photoBoxAmount = d.photoBoxAmount, photoBoxShippingType = d.photoBoxShippingType,
                songId = d.songId ?: 0, videoUrl = d.videoUrl.orEmpty(), qrCodeX = d.qrcode_x ?: 0.0, qrCodeY = d.qrcode_y ?: 0.0,
                quantity = d.quantity,
            ),
        )
    },
    status = OrderStatusProperties(
        status = OrderStatus.fromRemote(order.status),
        orderedTimestamp = order.orderedTimestamp,
        remoteUpdatedTimestamp = order.remoteUpdatedTimestamp,
        selectedTimestamp = order.printTimestamp,
        sentTimestamp = order.sentTimestamp,
        editDeadlineTimestamp = order.editDeadlineTimestamp,
    ),
    type = OrderRepositoryImpl.productType(order.typeId),
    option = ProductOptionType.Standard(order.option.orEmpty()),
    addonCodes = order.addonCodes.orEmpty(),
    uploadSecret = order.uploadSecret,
    setQuantity = order.setQuantity,
    storeId = order.storeId,
    storeCategoryId = order.storeCategoryId,
    templateId = order.templateId,
    cardType = order.cardType,
    isAdjustingPositionForFrontText = order.isAdjustingPositionForFrontText,
    createdLocally = order.createdLocally,
)

/**
 * Converts a domain Order back to its stored row. typeId is written through jobType, so the
 * order's type must appear in jobTypes. Every recipient row takes the order's jobId rather than
 * the jobId of its own entry.
 */
internal fun Order.toStored(): StoredOrder = StoredOrder(
    OrderDto(
        id = localId, jobId = jobId, typeId = OrderRepositoryImpl.jobType(type), createdLocally = createdLocally,
        platform = platform, uploadSecret = uploadSecret, thumbAssetUrl = thumbAssetUrl, fullAssetUrl = fullAssetUrl,
        remoteUpdatedTimestamp = status.remoteUpdatedTimestamp, printTimestamp = status.scheduledTimestamp,
        orderedTimestamp = status.orderedTimestamp, sentTimestamp = status.sentTimestamp,
        editDeadlineTimestamp = status.editDeadlineTimestamp, cardType = cardType,
        isAdjustingPositionForFrontText = isAdjustingPositionForFrontText, addonCodes = addonCodes,
        option = option.optionCode, setQuantity = setQuantity, storeId = storeId, storeCategoryId = storeCategoryId,
        templateId = templateId, status = status.currentStatus.remoteName,
    ),
    data.map { d ->
        val a = d.recipient.address
        val p = d.properties
        OrderDataDto(
            jobId = jobId, lat = d.recipient.recipientLocation.lat, lng = d.recipient.recipientLocation.lng,
            name = a.name, companyName = a.companyName, addressOne = a.firstAddressLine, addressTwo = a.secondAddressLine,
            zip = a.zip, city = a.city, state = a.state, country = a.country, countryiso = a.countryIso,
            fontName = p.fontName, fontSize = p.fontSize, frame = p.frame, frameColor = p.frameColor,
            frameColorUmbra = p.frameColorUmbra, frameColorPoster = p.frameColorPoster,
            cardBacksideBackgroundId = p.cardBacksideBackgroundId, text = p.text, textColor = p.textColor,
            frontText = p.frontText, frontTextOnImage = p.frontTextOnImage, frontTextColor = p.frontTextColor,
            photoBoxType = p.photoBoxType, photoBoxAmount = p.photoBoxAmount, photoBoxShippingType = p.photoBoxShippingType,
            songId = p.songId, videoUrl = p.videoUrl, qrcode_x = p.qrCodeX, qrcode_y = p.qrCodeY, quantity = p.quantity,
        )
    },
)
