/*
 * Exercises the current order archive with real use cases, repositories and DAO over an in-memory
 * fake of the order API. Tests fill FakeOrderApi.remote, sync it into the local store through
 * SyncOrdersRemoteUseCaseImpl, and then read the view model's LiveData with the imported await
 * helper. Deletion and offline behaviour go through the fake's deleted list and offline flag.
 * Billing is a proxy that reports no subscription; one test builds a second view model with a
 * paying proxy and a fixed PDF result. The map view model reads the same synced store.
 */
package de.landavik.app.orders

import de.landavik.app.AppRun.await
import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.arch.data.database.OrderDaoImpl
import de.landavik.app.arch.data.network.api.OrderApi
import de.landavik.app.arch.data.network.dto.NetworkOrderStatus
import de.landavik.app.arch.data.network.requests.OrderAddRequest
import de.landavik.app.arch.data.network.responses.NetworkOrderChanged
import de.landavik.app.arch.data.network.responses.NetworkOrderData
import de.landavik.app.arch.data.network.responses.NetworkOrderProperties
import de.landavik.app.arch.data.network.responses.OrderDeleteResponse
import de.landavik.app.arch.data.network.responses.OrderEditResponse
import de.landavik.app.arch.data.network.responses.OrderStatusResponse
import de.landavik.app.arch.data.network.responses.OrderSyncResponse
import de.landavik.app.arch.data.orders.OrderFileRepositoryImpl
import de.landavik.app.arch.data.orders.OrderRepositoryImpl
import de.landavik.app.arch.data.orders.datasource.LocalOrderFileDataSourceImpl
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.orders.Location
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderData
import de.landavik.app.arch.domain.model.orders.OrderFileType
import de.landavik.app.arch.domain.model.orders.OrderProperties
import de.landavik.app.arch.domain.model.orders.OrderRecipient
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.arch.domain.model.orders.OrderStatusProperties
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.usecase.DeleteOrderUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetAllOrderLocationsUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetAllOrdersWithImageUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetLocationOfOrderUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetOrderEditDataUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetOrderShareImageUseCaseImpl
import de.landavik.app.arch.domain.usecase.SaveOrderAndFilesUseCaseImpl
import de.landavik.app.arch.domain.usecase.SyncOrdersRemoteUseCaseImpl
import de.landavik.app.arch.domain.usecase.SyncSingleOrderRemoteUseCaseImpl
import de.landavik.app.features.order.archive.viewmodel.OrderLocationMapViewModel
import de.landavik.app.features.order.archive.viewmodel.OrderViewModel
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.data.mapper.OrderFileMapperImpl
import de.landavik.app.arch.data.mapper.OrderFileTypeMapperImpl
import de.landavik.app.arch.data.orders.datasource.RemoteOrderFileDataSourceImpl
import de.landavik.app.arch.domain.usecase.DownloadOrderPrintPDF
import de.landavik.app.arch.domain.usecase.DownloadOrderPrintPDFImpl
import de.landavik.app.arch.domain.usecase.GetAllOrderFilesUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetSingleOrderUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The backend side of mobile/orders.php, answering as the backend replacement does. */
private class FakeOrderApi : OrderApi {
    /**
     * Orders the backend holds; tests add to it and deleteOrder removes from it.
     */
    val remote = mutableListOf<NetworkOrderData>()
    /**
     * Job ids the backend reports as deleted; deleteOrder and tests both append here, and every
     * sync returns the whole list.
     */
    val deleted = mutableListOf<String>()
    /**
     * When set, only syncOrders and deleteOrder fail with IOException; the other calls ignore it.
     */
    var offline = false

    override suspend fun syncOrders(lastSync: Long, credentials: String, action: String): OrderSyncResponse {
        if (offline) throw IOException("offline")
        // Returns orders with updatedAt at or above lastSync: with lastSync 0 and the default
        // updatedAt of 100, every remote order comes back.
        return OrderSyncResponse(remote.filter { it.updatedAt >= lastSync }, deleted.map { NetworkOrderChanged(it) })
    }

    /**
     * Splits the comma list, so "J1,J3" asks for J1 and J3; unknown ids are left out of the
     * answer.
     */
    override suspend fun queryOrderStatus(jobIds: String, credentials: String, action: String) =
        OrderStatusResponse(remote.filter { it.jobId in jobIds.split(",") }.map { NetworkOrderStatus(it.jobId, it.status) })

    override suspend fun addOrders(orders: List<OrderAddRequest>) = throw UnsupportedOperationException()

    /**
     * The order is removed remotely and also logged as deleted, so a later sync reports it.
     */
    override suspend fun deleteOrder(jobId: String, credentials: String, action: String): OrderDeleteResponse {
        if (offline) throw IOException("offline")
        remote.removeAll { it.jobId == jobId }
        deleted += jobId
        return OrderDeleteResponse(true)
    }

    /**
     * The edit URL is built from the job id alone, whether or not the order exists here.
     */
    override suspend fun queryEditData(jobId: String, credentials: String, action: String) =
        OrderEditResponse("http://127.0.0.1/edit?jobid=$jobId", "jwt", true)

    override suspend fun downloadFile(url: String) = throw UnsupportedOperationException()
}

/**
 * Coordinates are strings defaulting to 52.5/13.4, so orders created without lat/lng share one
 * place.
 */
private fun remoteOrder(jobId: String, status: String, updatedAt: Long = 100L, lat: String = "52.5", lng: String = "13.4") = NetworkOrderData(
    jobId = jobId, orderedTimestamp = 1_000L, typeId = "1", type = "postcards", device = "Android", itemNumber = jobId,
    thumbImageAssetUrl = "http://127.0.0.1/thumb/$jobId.jpg", updatedAt = updatedAt, status = status,
    orderProperties = listOf(NetworkOrderProperties(name = "Erika Muster", addressOne = "Hauptstr. 1", zip = "10115", city = "Berlin",
        country = "Deutschland", countryiso = "DE", frame = "none", frameColor = "white", text = "Hallo", frontText = "",
        latitude = lat, longitude = lng)),
)

/**
 * A draft has localId 0 and an empty job id; the save use case hands back the id it actually
 * stored.
 */
private fun draft(name: String) = Order(
    localId = 0L, jobId = "", platform = "Android", thumbAssetUrl = "", fullAssetUrl = "",
    data = listOf(OrderData("", OrderRecipient(Address(name = name), Location()), OrderProperties(text = "Draft text"))),
    status = OrderStatusProperties(status = OrderStatus.Draft, orderedTimestamp = 0L),
    type = ProductType.Postcard, option = ProductOptionType.Standard(), addonCodes = emptyList(), uploadSecret = "s",
    setQuantity = 0, storeId = 0, templateId = 0, cardType = "", isAdjustingPositionForFrontText = true, createdLocally = true,
)

/** A collaborator the tested path does not call. */
private inline fun <reified T> notUsed(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

/** The billing side: no subscription (the store answers "unpaid"). */
private val billing: InAppPurchaseManager =
    Proxy.newProxyInstance(InAppPurchaseManager::class.java.classLoader, arrayOf(InAppPurchaseManager::class.java)) { _, m, _ ->
        when (m.name) {
            "getSubscriptionActiveStateFlow" -> MutableStateFlow(false)
            "hasActivePremiumSubscription" -> false
            else -> throw UnsupportedOperationException(m.name)
        }
    } as InAppPurchaseManager

@RunWith(RobolectricTestRunner::class)
class OrderViewModelTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh fake API.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val api = FakeOrderApi()
    private lateinit var orderRepo: OrderRepositoryImpl
    private lateinit var fileRepo: OrderFileRepositoryImpl
    private lateinit var viewModel: OrderViewModel

    @Before
    fun setUp() {
        // Deletes orders.json in the files dir so that files left by an earlier test do not carry
        // over into this one.
        File(context.filesDir, "orders.json").delete()
        // One type mapper is shared by the file mapper and the file repository.
        val typeMapper = OrderFileTypeMapperImpl()
        fileRepo = OrderFileRepositoryImpl(
            LocalOrderFileDataSourceImpl(context), RemoteOrderFileDataSourceImpl(api), OrderFileMapperImpl(typeMapper), typeMapper
        )
        orderRepo = OrderRepositoryImpl(api, OrderDaoImpl(context), fileRepo)
        // The two notUsed arguments throw if reached; billing answers "no subscription" to both
        // methods it supports.
        viewModel = OrderViewModel(
            SyncOrdersRemoteUseCaseImpl(orderRepo, fileRepo), SyncSingleOrderRemoteUseCaseImpl(orderRepo),
            GetAllOrderFilesUseCaseImpl(fileRepo), GetAllOrdersWithImageUseCaseImpl(orderRepo, fileRepo),
            GetOrderShareImageUseCaseImpl(fileRepo), GetOrderEditDataUseCaseImpl(orderRepo), GetSingleOrderUseCaseImpl(orderRepo),
            DeleteOrderUseCaseImpl(orderRepo, fileRepo), DownloadOrderPrintPDFImpl(fileRepo, notUsed()),
            notUsed(), notUsed(), billing, context,
        )
    }

    /** Synced orders show up in the archive, split by status, and a later sync removes deleted ones. */
    @Test
    fun syncedOrdersAppearByStatus() = runBlocking<Unit> {
        api.remote += remoteOrder("J1", "posted")
        api.remote += remoteOrder("J2", "scheduled")
        api.remote += remoteOrder("J3", "printing")
        // Sync of all three orders succeeds and returns Right(true).
        assertEquals(Either.Right(true), SyncOrdersRemoteUseCaseImpl(orderRepo, fileRepo)(true, 0L))

        viewModel.queryOrders()
        // Waits until all three synced orders are listed before the tabs are read.
        viewModel.nonDraftOrders.await { it.size == 3 }
        // The backend status "posted" shows as sent, "scheduled" as scheduled and "printing" as
        // processing.
        assertEquals(listOf("J1"), viewModel.sentOrdersLiveData.await().map { it.orderWithImage.order.jobId })
        assertEquals(listOf("J2"), viewModel.scheduledOrdersLiveData.await().map { it.orderWithImage.order.jobId })
        assertEquals(listOf("J3"), viewModel.processingOrdersLiveData.await().map { it.orderWithImage.order.jobId })
        val sent = viewModel.sentOrdersLiveData.await().single()
        assertEquals("Erika Muster", sent.orderWithImage.order.data[0].recipient.address.nameOrCompany)
        // No local image exists, so the image URI is the remote thumbnail URL.
        assertEquals("http://127.0.0.1/thumb/J1.jpg", sent.orderWithImage.imageUri)

        // Mirrors a server-side delete: J2 leaves the remote list and appears among deleted ids
        // for the next sync.
        api.remote.removeAll { it.jobId == "J2" }
        api.deleted += "J2"
        SyncOrdersRemoteUseCaseImpl(orderRepo, fileRepo)(true, 0L)
        viewModel.queryOrders()
        // After the resync the archive shrinks from three orders to two.
        viewModel.nonDraftOrders.await { it.size == 2 }
        assertTrue(viewModel.scheduledOrdersLiveData.await().isEmpty())
    }

    /** Deleting a synced order asks the backend first; offline it fails and the order stays. */
    @Test
    fun deleteOrderNeedsTheBackend() = runBlocking<Unit> {
        api.remote += remoteOrder("J9", "posted")
        SyncOrdersRemoteUseCaseImpl(orderRepo, fileRepo)(true, 0L)
        val order = orderRepo.getOrdersLocal().single()
        val delete = DeleteOrderUseCaseImpl(orderRepo, fileRepo)

        api.offline = true
        // Offline the delete fails with a network failure and the local copy stays, so the backend
        // is asked before anything is removed locally.
        assertEquals(Either.Left(Failure.Network), delete(order, true))
        assertEquals(1, orderRepo.getOrdersLocal().size)

        api.offline = false
        assertEquals(Either.Right(Unit), delete(order, true))
        assertTrue(orderRepo.getOrdersLocal().isEmpty())
        // The backend got the delete for J9.
        assertEquals(listOf("J9"), api.deleted)
    }

    /** The edit link comes from the backend for the order's job id. */
    @Test
    fun editDataOfAnOrder() = runBlocking<Unit> {
        // J5 was never synced; the edit data comes straight from the API.
        val edit = GetOrderEditDataUseCaseImpl(orderRepo)("J5")
        assertEquals("http://127.0.0.1/edit?jobid=J5", (edit as Either.Right).b.url)
    }

    /** A saved draft with its image is listed among the drafts only, and can be deleted again. */
    @Test
    fun draftIsSavedListedAndDeleted() = runBlocking<Unit> {
        // A 4×4 bitmap is enough to be written as the draft's final image.
        val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Saving returns the local id assigned to the draft, which the asserts below compare
        // against.
        val id = (SaveOrderAndFilesUseCaseImpl(orderRepo, fileRepo)(draft("Max"), listOf(OrderFileType.FinalImage to image)) as Either.Right).b

        viewModel.queryOrders()
        val drafts = viewModel.draftOrders.await { it.isNotEmpty() }
        assertEquals(listOf(id), drafts.map { it.orderWithImage.order.localId })
        // The draft's image URI points at a file actually written to disk.
        assertTrue(File(drafts[0].orderWithImage.imageUri).exists())
        assertTrue(viewModel.nonDraftOrders.await().isEmpty())
        // The repository counts exactly one order with Draft status.
        assertEquals(1, orderRepo.getCountByStatus(arrayOf(OrderStatus.Draft)))

        // Deleting through the view model must remove the draft's files as well as the order.
        viewModel.deleteOrder(drafts[0].orderWithImage.order)
        viewModel.draftOrdersEmpty.await { it }
        assertTrue(fileRepo.getOrderFiles(id).isEmpty())
    }

    /** The print PDF of the selected order is for subscribers; others are offered the subscription. */
    @Test
    fun printPdfIsForSubscribers() = runBlocking<Unit> {
        api.remote += remoteOrder("J7", "posted")
        SyncOrdersRemoteUseCaseImpl(orderRepo, fileRepo)(true, 0L)
        val order = orderRepo.getOrdersLocal().single()

        var offered = false
        // The observer sets the flag on any value the LiveData emits.
        viewModel.printPdfNeedsSubscription.observeForever { offered = true }
        viewModel.showOrderDetails(order)
        viewModel.downloadSelectedOrderPrintPdf()
        // Uses selectedOrderLiveData as the value to wait on, until the subscription offer has
        // fired.
        viewModel.selectedOrderLiveData.await { offered }

        // A test sets the store's answer to "paid"; the PDF itself is drawn by the platform, written here as a file
        val paid = Proxy.newProxyInstance(InAppPurchaseManager::class.java.classLoader, arrayOf(InAppPurchaseManager::class.java)) { _, m, _ ->
            if (m.name == "hasActivePremiumSubscription") true else MutableStateFlow(true)
        } as InAppPurchaseManager
        // Only the file's URI is needed; the file is not written.
        val printed = File(context.cacheDir, "J7.pdf")
        val pdfOf = object : DownloadOrderPrintPDF {
            override suspend fun invoke(order: Order) = Either.Right(android.net.Uri.fromFile(printed))
        }
        // Identical to the setup's view model except for the fixed PDF result and the paying
        // billing proxy.
        val subscriber = OrderViewModel(
            SyncOrdersRemoteUseCaseImpl(orderRepo, fileRepo), SyncSingleOrderRemoteUseCaseImpl(orderRepo),
            GetAllOrderFilesUseCaseImpl(fileRepo), GetAllOrdersWithImageUseCaseImpl(orderRepo, fileRepo),
            GetOrderShareImageUseCaseImpl(fileRepo), GetOrderEditDataUseCaseImpl(orderRepo), GetSingleOrderUseCaseImpl(orderRepo),
            DeleteOrderUseCaseImpl(orderRepo, fileRepo), pdfOf, notUsed(), notUsed(), paid, context,
        )
        subscriber.showOrderDetails(order)
        subscriber.downloadSelectedOrderPrintPdf()
        // The subscriber gets a PDF URI; the assert below expects the file-provider form of
        // cache/J7.pdf.
        val pdf = subscriber.selectedOrderPrintPdf.await()
        // Handed to a viewer through the app's file provider
        assertEquals("content://${context.packageName}.fileprovider/cache/J7.pdf", pdf.toString())
    }

    /** Stored orders outlive the DAO instance (the app's restart). */
    @Test
    fun ordersArePersisted() = runBlocking<Unit> {
        // Writes through one DAO and reads through a second one built over the same context.
        orderRepo.putOrdersLocal(listOf(draft("Anna")))
        val reopened = OrderRepositoryImpl(api, OrderDaoImpl(context), fileRepo)
        assertEquals("Anna", reopened.getOrdersLocal().single().data[0].recipient.address.name)
    }

    /** The map shows one marker per place orders went to, with their number; unlocated ones are left out. */
    @Test
    fun orderLocationsOnTheMap() = runBlocking<Unit> {
        api.remote += remoteOrder("J1", "posted")
        api.remote += remoteOrder("J2", "posted")
        api.remote += remoteOrder("J3", "printing", lat = "48.1", lng = "11.6")
        // J1 and J2 share the default place, J3 has its own and J4 sits at 0/0. The expected
        // markers are two at 52.5, one at 48.1 and none for J4.
        api.remote += remoteOrder("J4", "posted", lat = "0.0", lng = "0.0")
        SyncOrdersRemoteUseCaseImpl(orderRepo, fileRepo)(true, 0L)

        val map = OrderLocationMapViewModel(GetAllOrderLocationsUseCaseImpl(orderRepo), GetLocationOfOrderUseCaseImpl(orderRepo))
        map.getOrderLocations()
        val markers = map.orderLocationListLiveData.await { it.isNotEmpty() }
        assertEquals(setOf(2 to 52.5, 1 to 48.1), markers.map { it.occurrences to it.position.latitude }.toSet())

        // Asking for one job's locations yields only J3's single marker.
        map.getLocationsForOrder("J3")
        assertEquals(listOf(1), map.orderLocationListLiveData.await { it.size == 1 }.map { it.occurrences })
    }

    @Test
    fun backendStatusNames() {
        // The backend name "receiving" counts as sent.
        assertEquals(OrderStatus.Sent, OrderStatus.fromRemote("receiving"))
        assertEquals(OrderStatus.Processing, OrderStatus.fromRemote("processing"))
        assertEquals(OrderStatus.Scheduled, OrderStatus.fromRemote("scheduled"))
    }
}
