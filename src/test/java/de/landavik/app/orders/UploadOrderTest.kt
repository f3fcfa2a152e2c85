/*
 * Checks UploadOrderUseCaseImpl's dispatch by product type. The upload service is a proxy that
 * logs each method name it receives and answers with a job id built from that name, so the call
 * list shows which handler ran. The save use case records the orders it gets, and MemoryFiles
 * supplies a fixed file map. The card-storing use case throws on any call, so these paths must not
 * reach it.
 */
package de.landavik.app.orders

import android.graphics.Bitmap
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.orders.Location
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderData
import de.landavik.app.arch.domain.model.orders.OrderFile
import de.landavik.app.arch.domain.model.orders.OrderFileType
import de.landavik.app.arch.domain.model.orders.OrderProperties
import de.landavik.app.arch.domain.model.orders.OrderRecipient
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.arch.domain.model.orders.OrderStatusProperties
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.repository.OrderFileRepository
import de.landavik.app.arch.domain.services.UploadProductService
import de.landavik.app.arch.domain.usecase.SaveCardOrderUseCase
import de.landavik.app.arch.domain.usecase.SaveOrderUseCase
import de.landavik.app.arch.domain.usecase.UploadOrderUseCaseImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order files as a map, as the file store answers them. */
private class MemoryFiles(val files: Map<OrderFileType, OrderFile>) : OrderFileRepository {
    /**
     * Any write or download throws; reads return the given map and deletes do nothing.
     */
    override suspend fun putOrderFileByOrderId(orderId: Long, type: OrderFileType, bitmap: Bitmap?) = throw UnsupportedOperationException()
    override suspend fun putOrderFileByOrderId(orderId: Long, type: OrderFileType, uri: android.net.Uri) = throw UnsupportedOperationException()
    override suspend fun downloadOrderFile(orderId: Long, type: OrderFileType, url: String) = throw UnsupportedOperationException()
    override suspend fun getOrderFiles(orderId: Long) = files
    override suspend fun deleteFile(orderId: Long, type: OrderFileType) = Unit
    override suspend fun deleteAllFiles(orderId: Long) = Unit
}

/**
 * Each order has localId 3, a single recipient named Max and empty order properties; only the
 * product type varies.
 */
private fun order(type: ProductType) = Order(
    localId = 3L, jobId = "", platform = "Android", thumbAssetUrl = "", fullAssetUrl = "",
    data = listOf(OrderData("", OrderRecipient(Address(name = "Max"), Location()), OrderProperties())),
    status = OrderStatusProperties(status = OrderStatus.Draft, orderedTimestamp = 0L),
    type = type, option = ProductOptionType.Standard(), addonCodes = emptyList(), uploadSecret = "s",
    setQuantity = 0, storeId = 0, templateId = 0, cardType = "", isAdjustingPositionForFrontText = true, createdLocally = true,
)

class UploadOrderTest {
    // Names of the upload service methods called, in call order.
    private val calls = mutableListOf<String>()
    private val saved = mutableListOf<Order>()

    /** The upload handlers: each answers the job id "JOB-<handler>". */
    private val service = Proxy.newProxyInstance(UploadProductService::class.java.classLoader, arrayOf(UploadProductService::class.java)) { _, m, _ ->
        calls += m.name
        // Every handler succeeds: uploadPostcard answers "JOB-uploadPostcard".
        Either.Right("JOB-${m.name}")
    } as UploadProductService

    private val save = object : SaveOrderUseCase {
        // Keeps the order it was given and returns its localId, 3.
        override suspend fun invoke(order: Order): Either<Failure, Long> { saved += order; return Either.Right(order.localId) }
    }

    /** Stores no card: these orders are stored already. */
    private val unstored = Proxy.newProxyInstance(SaveCardOrderUseCase::class.java.classLoader, arrayOf(SaveCardOrderUseCase::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as SaveCardOrderUseCase

    // The only file on offer is the final image; no inside photo exists.
    private val photo = OrderFile("/final.jpg", OrderFileType.FinalImage)

    /** A card goes through its product's handler and keeps the job id the server gave it. */
    @Test
    fun cardUploadKeepsTheJobId() = runBlocking<Unit> {
        val upload = UploadOrderUseCaseImpl(service, save, MemoryFiles(mapOf(OrderFileType.FinalImage to photo)), unstored)
        // The postcard goes to uploadPostcard, and the job id comes back as the result.
        assertEquals(Either.Right("JOB-uploadPostcard"), upload(order(ProductType.Postcard), true, listOf("P"), "[]", null))
        // The saved order carries the job id the handler returned.
        assertEquals(listOf("JOB-uploadPostcard"), saved.map { it.jobId })
    }

    /** A folded card or card set without an inside photo goes through its handler all the same. */
    @Test
    fun foldedCardGoesWithoutAnInsidePhoto() = runBlocking<Unit> {
        val onlyPhoto = UploadOrderUseCaseImpl(service, save, MemoryFiles(mapOf(OrderFileType.FinalImage to photo)), unstored)
        // Runs both folded types with only the final image present; the second argument is false
        // here.
        for (type in listOf(ProductType.GreetingCard, ProductType.GreetingCardSet)) onlyPhoto(order(type), false, emptyList(), "[]", null)
        // Each type reached its own handler, in order, even though no inside photo exists.
        assertEquals(listOf("uploadGreetingCard", "uploadGreetingCardSet"), calls)
    }
}
