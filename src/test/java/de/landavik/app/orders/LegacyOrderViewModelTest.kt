/*
 * Covers the older OrderViewModel. Each test builds it from a fixed list of four orders, one per
 * status, through hand-written use cases; every other collaborator is a proxy that throws when
 * called. The tests read its LiveData through an await helper that observes and idles the main
 * looper. The delete test also shows the real LegacyOrderDetailBottomSheet, which gets the same
 * view model from Koin, and confirms the delete in the sheet's child dialog.
 */
package de.landavik.app.orders

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.R
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.orders.Location
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderData
import de.landavik.app.arch.domain.model.orders.OrderProperties
import de.landavik.app.arch.domain.model.orders.OrderRecipient
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.arch.domain.model.orders.OrderStatusProperties
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.usecase.*
import de.landavik.app.dialogs.orders.LegacyOrderDetailBottomSheet
import de.landavik.app.viewmodels.OrderViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The old archive's view model (viewmodels.OrderViewModel): tabs and the detail sheet's fields. */
@RunWith(RobolectricTestRunner::class)
class LegacyOrderViewModelTest {

    /**
     * Derives localId from jobId.hashCode() so the four orders get different ids. It gives each
     * order a single recipient whose entry id is "<jobId>-1" and a video URL ending in the job id,
     * so "s" yields "s-1" and ".../v/s".
     */
    private fun order(jobId: String, status: OrderStatus, addonCodes: List<String> = emptyList(), storeId: Int = 0) = Order(
        localId = jobId.hashCode().toLong(), jobId = jobId, platform = "Android", thumbAssetUrl = "", fullAssetUrl = "",
        data = listOf(OrderData("$jobId-1", OrderRecipient(Address(name = "Erika Muster", city = "Berlin"), Location()),
            OrderProperties(text = "Hallo", videoUrl = "http://127.0.0.1/v/$jobId"))),
        status = OrderStatusProperties(status = status, orderedTimestamp = 1_000L), type = ProductType.GreetingCard,
        option = ProductOptionType.Standard(), addonCodes = addonCodes, uploadSecret = "s", setQuantity = 0, storeId = storeId,
        templateId = 0, cardType = "", isAdjustingPositionForFrontText = true, createdLocally = true,
    )

    /**
     * Only order "s" carries an addon code and store id 42; the detail tests select it as
     * orders[2].
     */
    private val orders = listOf(order("d", OrderStatus.Draft), order("p", OrderStatus.Printing),
        order("s", OrderStatus.Sent, listOf("FV25e"), storeId = 42), order("c", OrderStatus.Scheduled))

    /** A use case the test does not reach; calling it fails. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as T

    /**
     * Only the fourth, seventh and eighth constructor arguments are real: the order list with an
     * empty image string for each, a preview path of "/data/<jobId>.jpg", and the delete use case.
     * Any call to the other proxies throws.
     */
    private fun viewModel(delete: DeleteOrderUseCase = unused()): OrderViewModel {
        val all = object : GetAllOrdersWithImageUseCase {
            override suspend fun invoke() = orders.map { GetAllOrdersWithImageUseCaseImpl.OrderWithImage(it, "") }
        }
        val preview = object : GetOrderPreviewImageUseCase { override suspend fun invoke(order: Order): String? = "/data/${order.jobId}.jpg" }
        return OrderViewModel(unused(), unused(), unused(), all, unused(), unused(), preview, delete,
            ApplicationProvider.getApplicationContext<Context>())
    }

    /**
     * Adds a no-op observer that is never removed so that derived LiveData becomes active and
     * computes. It then idles the looper up to 100 times and returns the first non-null value.
     */
    private fun <T> LiveData<T>.await(): T {
        observeForever { }
        repeat(100) { ShadowLooper.idleMainLooper(); value?.let { return it } }
        throw AssertionError("no value")
    }

    @Test
    fun tabsSplitOrdersByStatus() {
        val vm = viewModel()
        vm.queryOrders()
        // Each tab keeps exactly one order: Draft, Printing, Sent and Scheduled each land in their
        // own list.
        assertEquals(listOf("d"), vm.draftOrders.await().map { it.orderWithImage.order.jobId })
        assertEquals(listOf("p"), vm.processingOrdersLiveData.await().map { it.orderWithImage.order.jobId })
        assertEquals(listOf("s"), vm.sentOrdersLiveData.await().map { it.orderWithImage.order.jobId })
        assertEquals(listOf("c"), vm.scheduledOrdersLiveData.await().map { it.orderWithImage.order.jobId })
    }

    @Test
    fun detailSheetShowsTheSelectedOrder() {
        val vm = viewModel()
        vm.showOrderDetails(orders[2])
        // The design id is the selected order's storeId, 42, turned into text.
        assertEquals("42", vm.selectedOrderDesignId.await())
        assertEquals("Erika Muster", vm.selectedOrderRecipients.await().single().second.recipientName)
        assertEquals("s-1", vm.selectedOrderRecipients.await().single().first)
        // The addon label for order "s"'s single addon code must contain this text.
        assertEquals(true, vm.selectedOrderAddonName.await().contains("25€"))
        assertEquals("http://127.0.0.1/v/s", vm.selectedOrderVideoUrl.await())
        assertEquals("file:///data/s.jpg", vm.selectedOrderFullImageUrl.await())
        assertEquals(OrderStatus.Sent, vm.selectedOrderStatus.await())
    }

    @Test
    fun detailSheetsDeleteRemovesTheSelectedOrder() {
        val deleted = mutableListOf<String>()
        val vm = viewModel(object : DeleteOrderUseCase {
            // Records each deleted job id and reports success, so the assertion can check which
            // order went.
            override suspend fun invoke(order: Order, isUserLoggedIn: Boolean) = Either.Right(Unit).also { deleted += order.jobId }
        })
        // Makes Koin hand the sheet this very instance, so the sheet sees the order selected on it
        // below.
        loadKoinModules(module { viewModel { vm } })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        vm.showOrderDetails(orders[2])
        val sheet = LegacyOrderDetailBottomSheet().also { it.show(host.supportFragmentManager, "orderSheet") }
        // Lets the pending fragment transaction run so the sheet is attached before its click
        // handler is used.
        ShadowLooper.idleMainLooper()
        sheet.onDeleteOrderClick()
        ShadowLooper.idleMainLooper()
        // The test expects the delete click to have added a child dialog tagged "deleteOrder"; its
        // right button confirms.
        sheet.childFragmentManager.findFragmentByTag("deleteOrder")!!.requireView().findViewById<View>(R.id.button_right).performClick()
        ShadowLooper.idleMainLooper()
        // Only the selected order "s" reaches the delete use case.
        assertEquals(listOf("s"), deleted)
    }
}
